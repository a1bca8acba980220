/*
 * Exposes the user repository's phone-number existence check as a callable use case returning a
 * flow of booleans.
 */
package com.fendavo.feature.profile.domain.model

import com.fendavo.core.user.data.repository.UserRepository

import kotlinx.coroutines.flow.Flow

class CheckUserExistingUseCase(private val userRepository: UserRepository) {
    operator fun invoke(phoneNumber: String): Flow<Boolean> {
        return userRepository.isUserExisting(phoneNumber = phoneNumber)
    }
}
