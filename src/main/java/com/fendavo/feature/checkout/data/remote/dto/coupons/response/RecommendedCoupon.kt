/*
 * Describes the JSON shape of one coupon entry in a remote response, decoded by
 * kotlinx.serialization into plain fields.
 */
package com.fendavo.feature.checkout.data.remote.dto.coupons.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding fails if any key is missing or null;
 * dates stay unparsed strings, and the keys _id and __v map to id and v.
 */
@Serializable
data class RecommendedCoupon(
    val amountToAdd: Int,
    val couponAmount: Int,
    val couponCode: String,
    val couponKind: String,
    val createdAt: String,
    val createdBy: String,
    val currentUsage: Int,
    val description: String,
    val discountAmount: Int,
    val endDate: String,
    @SerialName("_id")
    val id: String,
    val isApplicable: Boolean,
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
