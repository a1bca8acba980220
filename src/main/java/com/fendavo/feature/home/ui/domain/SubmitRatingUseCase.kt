/*
 * Passes feedback text, a numeric rating and a type id straight to the repository and returns its
 * flow of GeneralResponse or DataError as is. The rating's range is not checked here.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse

import kotlinx.coroutines.flow.Flow

class SubmitRatingUseCase(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(
        feedback: String,
        rating: Int,
        typeId: String
    ): Flow<Result<GeneralResponse, DataError>> {
        return homeRepository.submitRating(
            feedback,
            rating,
            typeId
        )
    }
}
