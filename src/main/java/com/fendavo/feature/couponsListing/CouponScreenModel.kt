/*
 * Pairs a possibly null applied coupon with a separate applied flag.
 */
package com.fendavo.feature.couponsListing

import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon

data class CouponScreenModel(
    val appliedCoupon:AppliedCoupon?,
    val isCouponApplied:Boolean
)
