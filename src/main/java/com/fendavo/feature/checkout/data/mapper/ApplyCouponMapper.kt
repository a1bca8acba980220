/*
 * Flattens an apply-coupon response into an AppliedCoupon: the coupon's id, name and code, then
 * the total, discounted and final amounts, passed by position.
 */
package com.fendavo.feature.checkout.data.mapper

import com.fendavo.feature.checkout.data.remote.dto.applyCoupon.response.ApplyCouponDto
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon

fun ApplyCouponDto.toApplyCoupon(): AppliedCoupon {

    return AppliedCoupon(
        data.coupon.id,
        data.coupon.name,
        data.coupon.couponCode,
        data.totalAmount,
        data.discountedAmount,
        data.finalAmount
    )
}
