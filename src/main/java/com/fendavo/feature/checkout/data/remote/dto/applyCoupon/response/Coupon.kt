/*
 * Holds one coupon decoded from JSON by kotlinx.serialization, with dates kept as raw strings.
 */
package com.fendavo.feature.checkout.data.remote.dto.applyCoupon.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails when any key is missing; the JSON
 * keys _id and __v map to id and v.
 */
@Serializable
data class Coupon(
    val couponAmount: Int,
    val couponCode: String,
    val couponKind: String,
    val createdAt: String,
    val currentUsage: Int,
    val description: String,
    val endDate: String,
    @SerialName("_id")
    val id: String,
    val maxDiscountAmount: Int,
    val maxUsage: Int,
    val metaDescription: String,
    val minPurchaseAmount: Int,
    val name: String,
    val offerType: String,
    val organization: String,
    val startDate: String,
    val status: String,
    val type: String,
    val uniqueKey: String,
    val updatedAt: String,
    val updatedBy: String,
    val usagePerCandidate: Int,
    @SerialName("__v")
    val v: Int,
    val version: Int
)
