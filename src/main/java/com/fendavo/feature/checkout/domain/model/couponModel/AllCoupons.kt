/*
 * Splits coupons into recommended and other lists, both empty by default.
 */
package com.fendavo.feature.checkout.domain.model.couponModel

data class AllCoupons(
    val recommendedCoupon : List<Coupon> = emptyList(),
    val otherCoupon : List<Coupon> = emptyList()
)
