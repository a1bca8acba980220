/*
 * Exposes the user repository's current-user flow as is, and emitted values may be null.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.Flow

class GetCurrentUserUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<User?> = userRepository.getCurrentUser()
}
