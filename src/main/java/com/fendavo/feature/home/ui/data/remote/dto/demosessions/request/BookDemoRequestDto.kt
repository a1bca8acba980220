/*
 * Serializable request body for booking a demo session; all five fields are nullable but have no
 * defaults, so each must be passed.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions.request

import kotlinx.serialization.Serializable

@Serializable
data class BookDemoRequestDto(
    val batchId: String?,
    val endTime: String?,
    val metadata: Metadata?,
    val sessionId: String?,
    val startTime: String?
)
