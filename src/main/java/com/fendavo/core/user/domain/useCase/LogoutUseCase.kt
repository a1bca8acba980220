package com.fendavo.core.user.domain.useCase

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

class LogoutUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Executes the logout operation.
     * Returns a [Flow] that emits the result of the logout operation.
     *
     * @return A [Flow] emitting [Result] indicating the outcome of the logout operation.
     */
    suspend operator fun invoke(): Flow<Result<GeneralResponse, DataError>> {
        // Which session is ended is decided entirely by the repository, whose flow is returned
        // unchanged.
        return userRepository.logout()
    }
}
