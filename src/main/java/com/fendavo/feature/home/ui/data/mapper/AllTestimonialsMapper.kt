/*
 * Maps each testimonial in the response, in order, to a Testimonial, and null data yields an empty
 * list. The preview URL is the image base URL followed by its key. Any missing text, image part or
 * video URL becomes an empty string, while the id is passed through unchanged.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.testimonial.TestimonialsDto
import com.fendavo.feature.home.ui.domain.model.AllTestimonials
import com.fendavo.feature.home.ui.domain.model.Testimonial

fun TestimonialsDto.toAllTestimonials(): AllTestimonials {

    val testimonials = mutableListOf<Testimonial>()

    data?.testimonialsData?.forEach { individualTestimonial ->

        testimonials.add(
            Testimonial(
                id = individualTestimonial.id,
                previewImageUrl = (individualTestimonial.imageId?.baseUrl
                    ?: "") + (individualTestimonial.imageId?.key ?: ""),
                videoUrl = individualTestimonial.video?.videoUrl ?: "",
                title = individualTestimonial.name ?: "",
                subtitle = individualTestimonial.shortDescription ?: "",
            )
        )

    }

    return AllTestimonials(
        testimonial = testimonials
    )

}
