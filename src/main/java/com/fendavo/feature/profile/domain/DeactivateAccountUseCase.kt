/*
 * Passes the deactivation reason and OTP straight to the user repository and returns its result
 * flow unchanged.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class DeactivateAccountUseCase(private val userRepository: UserRepository) {
   /**
    * Neither argument is checked or changed here.
    */
   operator fun invoke(
       reason:String, otp:Int
   ): Flow<Result<GeneralResponse, DataError>> = userRepository.deactivateAccount(reason=reason,otp=otp)
}
