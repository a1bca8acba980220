/*
 * Models one decoded checkout fee record from a JSON response, mapping the server's
 * underscore-prefixed keys onto plain property names.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and the
 * nullable ones only add acceptance of explicit nulls.
 */
@Serializable
data class Data(
    val adjustmentDiscount: Int,
    val batchId: String,
    val createdAt: String,
    val currency: String,
    val discount: Double,
    val gst: Int,
    @SerialName("_id")
    val id: String,
    val installmentNumber: Int?,
    val isRenewEnabled: Boolean?,
    val paymentType: String?,
    val status: String,
    val submissionDate: String,
    val updatedAt: String,
    val userId: String,
    @SerialName("__v")
    val v: Int,
    val vat: Int
)
