/*
 * Returns UserRepository.getPrivateProfile's flow unchanged; because invoke is a suspend function,
 * it can only be called from a coroutine, and the returned flow must still be collected.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.PrivateProfile
import kotlinx.coroutines.flow.Flow

class GetPrivateProfileUseCase(
    private val onBoardingRepository: UserRepository
) {
    suspend operator fun invoke(): Flow<Result<PrivateProfile, DataError>> {
        return onBoardingRepository.getPrivateProfile()
    }
}
