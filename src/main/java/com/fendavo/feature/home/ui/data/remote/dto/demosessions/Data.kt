/*
 * Serializable model of one demo-session entry with batch, class, date and slots.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val batchId: String?,
    val batchName: String?,
    @SerialName("class")
    val classX: String?,
    val date: String?,
    val slots: List<Slot?>?
)
