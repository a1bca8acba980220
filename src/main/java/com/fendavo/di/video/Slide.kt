/*
 * Models one slide record exchanged as JSON through kotlinx.serialization, and every field is
 * nullable, so JSON null values decode without error.
 */
package com.fendavo.di.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Slide(
    @SerialName("_id")
    val id: String?,
    @SerialName("img")
    val img: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("serialNumber")
    val serialNumber: Int?,
    @SerialName("slug")
    val slug: String?,
    @SerialName("solutionVerified")
    val solutionVerified: Boolean?,
    @SerialName("status")
    val status: String?,
    @SerialName("timeStamp")
    val timeStamp: String?
)
