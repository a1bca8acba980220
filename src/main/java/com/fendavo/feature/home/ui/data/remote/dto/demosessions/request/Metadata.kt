/*
 * Carries three nullable strings, a batch name, join link and topic name, through kotlinx
 * serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions.request

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val batchName: String?,
    val joinLink: String?,
    val topicName: String?
)
