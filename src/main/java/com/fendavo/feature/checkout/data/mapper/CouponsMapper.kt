/*
 * Converts a coupons response into AllCoupons with two lists of domain Coupon objects: a
 * recommended list of zero or one entry, and the other coupons in response order. Both paths build
 * each Coupon the same way. They copy id, name, description, applicability and code, and convert
 * the amount to add and the discount amount to Float.
 */
package com.fendavo.feature.checkout.data.mapper

import com.fendavo.feature.checkout.data.remote.dto.coupons.response.CouponsDto
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon

fun CouponsDto.toCoupons(): AllCoupons {
    val recommendedCoupon: MutableList<Coupon> = mutableListOf()
    val otherCoupons: MutableList<Coupon> = mutableListOf()

    // Only the first recommended coupon is kept
    if (data.recommendedCoupons.isNotEmpty()) {
        val recommendedCoupons = data.recommendedCoupons[0]

        recommendedCoupon.add(
            Coupon(
                recommendedCoupons.id,
                recommendedCoupons.name,
                recommendedCoupons.description,
                recommendedCoupons.isApplicable,
                recommendedCoupons.amountToAdd.toFloat(),
                recommendedCoupons.discountAmount.toFloat(),
                recommendedCoupons.couponCode
            )
        )
    }

    // Unlike the recommended path, every entry here is kept, and its code is passed through
    // toString() before being stored.
    data.otherCoupons.forEach { otherCoupon ->

        otherCoupons.add(
            Coupon(
                otherCoupon.id,
                otherCoupon.name,
                otherCoupon.description,
                otherCoupon.isApplicable,
                otherCoupon.amountToAdd.toFloat(),
                otherCoupon.discountAmount.toFloat(),
                otherCoupon.couponCode.toString()
            )
        )

    }

    return AllCoupons(
        recommendedCoupon = recommendedCoupon,
        otherCoupon = otherCoupons
    )
}
