/*
 * Holds one slot record decoded from JSON by kotlinx.serialization, with every property nullable.
 */
package com.fendavo.feature.home.ui.data.remote.dto.demosessions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "_id" maps to id; other keys match their property names.
 */
@Serializable
data class Slot(
    val alreadyRegistered: Boolean?,
    @SerialName("_id")
    val id: String?,
    val startTime: String?,
    val endTime: String?,
    val topic: String?,
    val canJoin :Boolean?,
    val webinarUrl :String?
)
