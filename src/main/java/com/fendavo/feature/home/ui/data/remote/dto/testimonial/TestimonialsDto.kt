/*
 * Wraps a response in a success flag and its data.
 */
package com.fendavo.feature.home.ui.data.remote.dto.testimonial

import kotlinx.serialization.Serializable

/**
 * success is non-null, while data accepts null.
 */
@Serializable
data class TestimonialsDto(
    val data: Data?,
    val success: Boolean
)
