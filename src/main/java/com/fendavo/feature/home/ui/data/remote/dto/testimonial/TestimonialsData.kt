/*
 * Holds one testimonial entry decoded from JSON with kotlinx.serialization.
 */
package com.fendavo.feature.home.ui.data.remote.dto.testimonial

import com.fendavo.di.testimonial.Video
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id, the one non-null field; every other field accepts a null value.
 */
@Serializable
data class TestimonialsData(
    @SerialName("_id") val id: String,
    val imageId: ImageId?,
    val name: String?,
    val shortDescription: String?,
    val video: Video?
)
