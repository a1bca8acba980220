/*
 * Serializable pair of baseUrl and key strings; both are nullable, so a null in either is
 * accepted.
 */
package com.fendavo.feature.home.ui.data.remote.dto.testimonial

import kotlinx.serialization.Serializable

@Serializable
data class ImageId(
    val baseUrl: String?,
    val key: String?,
)
