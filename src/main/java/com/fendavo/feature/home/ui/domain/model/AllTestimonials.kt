/*
 * Wraps the testimonial list, which callers must pass because it has no default.
 */
package com.fendavo.feature.home.ui.domain.model

data class AllTestimonials(
    val testimonial : List<Testimonial>
)
