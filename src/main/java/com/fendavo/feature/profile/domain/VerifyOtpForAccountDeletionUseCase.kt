/*
 * Passes an account-deletion OTP straight to the repository and returns its flow of Result
 * unchanged, with no validation or mapping of its own.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class VerifyOtpForAccountDeletionUseCase(private val userRepository: UserRepository) {

    operator fun invoke(otp: String): Flow<Result<GeneralResponse, DataError>> {
        return userRepository.verifyOtpForAccountDeletion(otp)
    }
}
