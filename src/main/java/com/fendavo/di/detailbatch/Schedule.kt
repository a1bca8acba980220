/*
 * Decoded schedule slot for one teacher and day; every value may be null.
 */
package com.fendavo.di.detailbatch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Schedule(
    val day: String?,
    val endTime: String?,
    @SerialName("_id")
    val id: String?,
    val startTime: String?,
    val teacherId: String?
)
