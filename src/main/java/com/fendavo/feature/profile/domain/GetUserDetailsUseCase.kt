/*
 * Combines the user's own profile result with the full cohort list and turns each latest pair into
 * one Result: ProfileData from the current user and cohorts when both succeed, otherwise the
 * profile error, then the cohort error.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.profile.domain.model.ProfileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class GetUserDetailsUseCase(
    private val userRepository: UserRepository
) {

    /**
     * combine emits only after both flows have emitted once, then pairs their latest values;
     * flatMapLatest cancels any unfinished inner flow when a newer pair arrives.
     */
    operator fun invoke(): Flow<Result<ProfileData, DataError>> = combine(
        userRepository.getPwUserSelfProfile(),
        userRepository.getAllCohorts()
    ) { userDetails, allCohorts ->
        userDetails to allCohorts
    }.flatMapLatest { (userDetailsResult, allCohortsResult) ->
        flow {
            when {
                userDetailsResult is Result.Success && allCohortsResult is Result.Success -> {
                    val allCohorts = allCohortsResult.data
                    // The user comes from the current-user flow's first value, not from the
                    // profile result's data.
                    var user = userRepository.getCurrentUser().first()
                    val activeCohort =
                        allCohorts.cohorts.find { it.id == user?.cohortId }
                    // A blank cohort name is filled in from the user's cohort
                    if (user?.cohortName?.isBlank() == true) {
                        // If no cohort id matches, the name becomes an empty string rather than
                        // null.
                        user = user.copy(cohortName = activeCohort?.name ?: "")
                    }
                    emit(
                        Result.Success(ProfileData(user, allCohorts))
                    )
                }

                // This is checked before the cohort error, so when both fail the profile error is
                // the one emitted.
                userDetailsResult is Result.Error -> {
                    emit(Result.Error(userDetailsResult.error))
                }

                allCohortsResult is Result.Error -> {
                    emit(Result.Error(allCohortsResult.error))
                }

                else -> error("Unexpected Result")
            }
        }
    }
}
