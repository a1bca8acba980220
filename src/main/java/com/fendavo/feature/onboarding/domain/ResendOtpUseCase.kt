/*
 * Asks for another OTP through OnBoardingRepository.resendOtp, which takes the same mobile number,
 * country code and smsType as the sign-up and login requests; the resulting flow is returned
 * without mapping.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class ResendOtpUseCase(
    private val onBoardingRepository: OnBoardingRepository
) {
    operator fun invoke(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>> {
        return onBoardingRepository.resendOtp(mobileNumber, countryCode, smsType)
    }
}
