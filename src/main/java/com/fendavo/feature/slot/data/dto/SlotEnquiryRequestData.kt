/*
 * Serializable envelope that pairs a topic string with a nested SlotEnquiryData payload.
 */
package com.fendavo.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SlotEnquiryRequestData(val topic: String, val data: SlotEnquiryData)
