/*
 * Holds one plan entry from a checkout plans response, decoded with kotlinx.serialization; each
 * property matches a JSON key of the same name, except that "_id" maps to id and "__v" maps to v.
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import com.fendavo.core.user.domain.model.Offerings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or a nullable type, so decoding fails if any key is missing or null,
 * unless the Json instance is configured otherwise. The Offerings and PlanImages types must be
 * serializable themselves.
 */
@Serializable
data class Data(
    val batchId: String,
    val createdAt: String,
    val description: String,
    val discount: Double,
    val displayOrder: Int,
    val duration: Int,
    val durationType: String,
    @SerialName("_id")
    val id: String,
    val isAvailableFromPoints: Boolean,
    val isBest: Boolean,
    val isHighest: Boolean,
    val isPlanPurchased: Boolean,
    val isRecommended: Boolean,
    val isStoreItemApplicable: Boolean,
    val itemsTotal: Int,
    val marketingCutPrice: Int,
    val maxWalletPoints: Int,
    val offerings: Offerings,
    val organizationId: String,
    val planImages: PlanImages,
    val planPurchaseState: String,
    val price: Int,
    val status: String,
    val title: String,
    val type: String,
    val updatedAt: String,
    @SerialName("__v")
    val v: Int
)
