package com.fendavo.core.user.domain.useCase

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.Flow

/**
 * Passes the credentials through unchanged, so any validation, trimming or error mapping must
 * happen in the repository.
 */
class LoginUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Executes the login operation using the provided credentials.
     * Returns a [Flow] that emits the result of the login operation.
     *
     * @param userName The user name of the user attempting to log in.
     * @param password The password of the user.
     * @return A [Flow] emitting [Result] indicating the outcome of the login operation.
     */
    suspend operator fun invoke(
        userName: String,
        password: String
    ): Flow<Result<User, DataError>> {
        // The repository's flow is returned as is, with no added operators.
        return userRepository.login(userName, password)
    }
}
