/*
 * Serializable request body carrying batch and schedule identifiers; all three fields are required
 * non-null strings with no defaults.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions.request

import kotlinx.serialization.Serializable

@Serializable
data class BookSessionUserNotifyRequestDto(
    val batchId: String,
    val batchName: String,
    val scheduleId: String
)
