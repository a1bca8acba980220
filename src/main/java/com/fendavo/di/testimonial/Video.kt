/*
 * Carries one nullable video URL, serialized by kotlinx.serialization under the JSON key videoUrl.
 */
package com.fendavo.di.testimonial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Video(
    @SerialName("videoUrl")
    val videoUrl: String?
)
