/*
 * Holds the result of applying a coupon: its id, name, code and three amounts.
 */
package com.fendavo.feature.checkout.domain.model.ApplyCouponModel

data class AppliedCoupon(
     val id: String,
     val name: String,
     val couponCode: String,
     val totalAmt: Double,
     val discountedAmt: Double,
     val finalAmt: Double
)
