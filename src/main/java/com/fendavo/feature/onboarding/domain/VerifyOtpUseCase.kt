/*
 * Wraps onboarding OTP verification as a callable object that delegates to the repository.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import kotlinx.coroutines.flow.Flow

class VerifyOtpUseCase(
    private val onBoardingRepository: OnBoardingRepository
) {

    /**
     * Adds no checks or mapping: callers collect the repository's flow of success or DataError
     * results directly.
     */
    operator fun invoke(mobileNumber: String, otp: String): Flow<Result<VerifyOtpResponse, DataError>> {
        return onBoardingRepository.verifyOtp(mobileNumber, otp)
    }

}
