/*
 * Serializable payload of three strings; classGrade is written and read under the JSON key
 * "class", a reserved word in Kotlin.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotEnrollRequestData(
    val dummyBatchId: String,
    @SerialName("class") val classGrade: String,
    val cohortId: String
)
