/*
 * Requests an account-deletion OTP from the user repository and hands back the repository's result
 * flow without changing it.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class GetOtpForAccountDeletionUseCase(private val userRepository: UserRepository) {
   /**
    * Always asks for a four-digit OTP; callers cannot change it.
    */
   operator fun invoke(): Flow<Result<GeneralResponse, DataError>> = userRepository.getOtpForAccountDeletion(isFourDigitOtp = true)
}
