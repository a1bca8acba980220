/*
 * On execute, asks the view model for testimonials for the selected cohort, passing null when
 * there is none.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.Cohort

class TestimonialsJob(
    private val model: HomeViewModel,
    private val currentlySelectedCohort: Cohort?,
) {
    fun execute() {
        model.getAllTestimonials(currentlySelectedCohort?.id)
    }
}
