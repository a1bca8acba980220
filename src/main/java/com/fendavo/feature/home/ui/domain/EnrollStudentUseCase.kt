/*
 * Forwards a batch id to HomeRepository.enrollStudent and returns the resulting flow as is,
 * leaving collection and handling of Success or Error to the caller.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse

import kotlinx.coroutines.flow.Flow

class EnrollStudentUseCase(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(batchId: String): Flow<Result<GeneralResponse, DataError>> {
        return homeRepository.enrollStudent(batchId)
    }
}
