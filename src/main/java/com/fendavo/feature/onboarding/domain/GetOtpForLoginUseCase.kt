/*
 * Forwards a login OTP request to OnBoardingRepository.getOtpForLogin with mobile number, country
 * code and smsType in that order, and returns that flow unchanged; smsType is passed through
 * without checks.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class GetOtpForLoginUseCase(
    private val onBoardingRepository: OnBoardingRepository
) {
    operator fun invoke(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>> {
        return onBoardingRepository.getOtpForLogin(mobileNumber, countryCode, smsType)
    }
}
