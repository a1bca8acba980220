/*
 * Exposes the cohort list by returning UserRepository.getAllCohorts unchanged; the field named
 * onBoardingRepository is typed UserRepository, not OnBoardingRepository.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.AllCohorts
import kotlinx.coroutines.flow.Flow

class GetAllCohortsUseCase(
    private val onBoardingRepository: UserRepository
) {
    operator fun invoke(): Flow<Result<AllCohorts, DataError>> {
        return onBoardingRepository.getAllCohorts()
    }
}
