/*
 * Wraps verification of a PriraDor token as a callable object that delegates to the repository.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import kotlinx.coroutines.flow.Flow

class VerifyPriraDorTokenUseCase(
    private val onBoardingRepository: OnBoardingRepository
) {

    /**
     * Yields the same result type as OTP verification, so both sign-in paths can share downstream
     * handling.
     */
    operator fun invoke(token: String): Flow<Result<VerifyOtpResponse, DataError>> {
        return onBoardingRepository.verifyPriraDorToken(token)
    }

}
