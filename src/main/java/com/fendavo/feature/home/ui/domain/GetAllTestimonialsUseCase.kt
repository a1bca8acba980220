/*
 * Returns the repository's testimonials flow for the given cohort unchanged, with no filtering,
 * mapping or error handling here, so callers receive repository results directly.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.AllTestimonials

import kotlinx.coroutines.flow.Flow

class GetAllTestimonialsUseCase(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(
        cohortId: String
    ): Flow<Result<AllTestimonials, DataError>> {
        return homeRepository.getAllTestimonials(cohortId)
    }
}
