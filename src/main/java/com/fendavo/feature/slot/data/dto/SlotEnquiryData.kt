/*
 * Serializable slot enquiry payload; classGrade is serialized under the name "class", which is a
 * Kotlin keyword.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotEnquiryData(
    val dummyBatchId: String,
    @SerialName("class") val classGrade: String,
    val cohortId: String,
    val userId: String,
)
