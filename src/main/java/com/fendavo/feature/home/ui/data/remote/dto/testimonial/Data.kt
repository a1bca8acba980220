/*
 * Serializable wrapper whose only field is a list of TestimonialsData entries.
 */
package com.fendavo.feature.home.ui.data.remote.dto.testimonial

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val testimonialsData: List<TestimonialsData>,
)
