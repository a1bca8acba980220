package com.fendavo.feature.onboarding.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Chains all three onboarding-profile calls in one shot so the caller sees a single
 * Result flow instead of having to sequence the calls.
 *
 * Order:
 *   1. updateProfile  – name / grade / cohortId
 *   2. updateCohort   – the selected cohort
 *   3. users(grade, firstName, lastName)
 *
 * The first error stops the chain and is emitted.
 */
class UpdateProfileUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(
        name: String,
        grade: String,
        cohortId: String
    ): Flow<Result<User, DataError>> = flow {

        // Step 1 — update profile
        val profileResult = userRepository.updateProfile(name, grade, cohortId).first()
        // first() takes only the first emission and throws NoSuchElementException if the flow
        // completes empty.
        val profile = when (profileResult) {
            is Result.Error -> { emit(Result.Error(profileResult.error)); return@flow }
            is Result.Success -> profileResult.data
        }

        // Step 2 — update cohort
        val cohortResult = userRepository.updateCohort(cohortId).first()
        // A failure here leaves step 1 already applied; nothing is rolled back.
        if (cohortResult is Result.Error) {
            emit(Result.Error(cohortResult.error)); return@flow
        }

        // Step 3 — send grade and the name split into first and last name
        val parts     = name.trim().split(" ", limit = 2)
        // Splits at the first space only: "Mary Jane Doe" gives "Mary" and "Jane Doe". A blank
        // name gives "" and "".
        val firstName = parts.getOrNull(0).orEmpty()
        // A single word like "Ada" leaves lastName as an empty string, not null.
        val lastName  = parts.getOrNull(1).orEmpty()
        val usersResult = userRepository.users(grade, firstName, lastName).first()
        // A failure here still leaves steps 1 and 2 applied.
        if (usersResult is Result.Error) {
            emit(Result.Error(usersResult.error)); return@flow
        }

        // All three steps succeeded — emit the user returned by step 1.
        emit(Result.Success(profile))
    }
}
