/*
 * Reports that an OTP never arrived by passing name, phone and email, in that order, to
 * OnBoardingRepository.otpNotReceived and returning its GeneralResponse flow unchanged, with no
 * checks on the values.
 */
package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.data.repository.OnBoardingRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class OtpNotReceivedUseCase(
    private val onBoardingRepository: OnBoardingRepository
) {
    operator fun invoke(
        name: String,
        phone: String,
        email: String
    ): Flow<Result<GeneralResponse, DataError>> {
        return onBoardingRepository.otpNotReceived(name,phone, email)
    }
}
