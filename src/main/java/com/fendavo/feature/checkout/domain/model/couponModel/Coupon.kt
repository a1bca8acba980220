/*
 * Describes one offered coupon, with an applicability flag and two Float amounts.
 */
package com.fendavo.feature.checkout.domain.model.couponModel

data class Coupon(
    val id: String,
    val name: String,
    val description: String,
    val isApplicable: Boolean,
    val amountToAdd: Float,
    val discountAmount: Float,
    val couponCode: String
)
