/*
 * Plain, non-serializable record of one testimonial: preview image, video link, title and
 * subtitle.
 */
package com.fendavo.feature.home.ui.domain.model

data class Testimonial(
    val id: String,
    val previewImageUrl: String,
    val videoUrl: String,
    val title: String,
    val subtitle: String
)
