/*
 * Feeds profile results into the home screen state. On success with a user, it stores the user,
 * resolves the selected cohort, may write that cohort back to the saved user, then launches four
 * loader jobs in `scope` and waits for all of them before clearing the loading flag chosen by
 * `shouldRefresh`. After that, and also when there is no user, it copies the cohort catalogue into
 * state, looked up by the selected cohort. On error it clears the same flag and shows the error.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.profile.domain.model.ProfileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class FetchDataCollector(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val shouldRefresh: Boolean
) : FlowCollector<Result<ProfileData, DataError>> {
    override suspend fun emit(value: Result<ProfileData, DataError>) {
        if (value is Result.Success) {
            val data = value.data
            data.user?.let { user ->
                viewModel.setState {
                    copy(user = user)
                }
                // `lastSelectedCohortId` wins over `cohortId`; when no cohort in the list has that
                // id, `cohort` is null.
                val cohort = data.allCohort.cohorts.find { (user.lastSelectedCohortId ?: user.cohortId) == it.id }
                val userFromDS = viewModel.dataStore.user.first()
                // Store the resolved cohort when the saved user has no selected cohort yet
                if (userFromDS?.lastSelectedCohortId.isNullOrBlank()) {
                    // When nothing matched, the saved `cohortId` is kept; when no user is stored,
                    // `updatedUser` is null and that null is encoded and saved.
                    val updatedUser = userFromDS?.copy(
                        cohortId = cohort?.id ?: userFromDS.cohortId
                    )
                    viewModel.dataStore.saveUser(Json.encodeToString(User.serializer().nullable, updatedUser))
                }
                viewModel.setState {
                    copy(currentlySelectedCohort = cohort)
                }
                // `joinAll` suspends `emit` until every job ends, so the loading flag below is
                // cleared only after all four loaders finish.
                listOf(
                    scope.launch { loadCohortDetails(viewModel, cohort) },
                    scope.launch { loadBoosterTitles(viewModel) },
                    scope.launch { loadUserData(viewModel, user) },
                    scope.launch { loadCohortSlots(viewModel, cohort, data) }
                ).joinAll()

                if (shouldRefresh) {
                    viewModel.setState { copy(isPullToRefreshLoading = false) }
                } else {
                    viewModel.setState { copy(isHomeScreenLoading = false) }
                }
            }
            // The lookups read `currentlySelectedCohort` from the state being copied, not the
            // local `cohort`, so they also work when `data.user` is null. Offerings are keyed by
            // the pair (cohort id, grade). Missing entries become an empty list or "".
            viewModel.setState {
                copy(
                    cohortList = data.allCohort.cohorts,
                    allOffering = data.allCohort.offering,
                    boosterCohortTitles = data.allCohort.boosterTitles,
                    currentlySelectedCohortOffering = data.allCohort.offering[this.currentlySelectedCohort?.id to data.user?.grade] ?: emptyList(),
                    currentlySelectedCohortBoosterHeading = data.allCohort.boosterTitles[this.currentlySelectedCohort?.id]?.heading ?: "",
                    currentlySelectedCohortBoosterSubHeading = data.allCohort.boosterTitles[this.currentlySelectedCohort?.id]?.subHeading ?: "",
                    previewVideos = data.allCohort.previewDetails,
                    previewSelectedCohortUrl = data.allCohort.previewDetails[this.currentlySelectedCohort?.id] ?: ""
                )
            }
        }
        if (value is Result.Error) {
            // Clears the same flag as the success path, so neither spinner stays on after a
            // failure.
            if (shouldRefresh) {
                viewModel.setState { copy(isPullToRefreshLoading = false) }
            } else {
                viewModel.setState { copy(isHomeScreenLoading = false) }
            }
            // The cast holds because both listed values are `DataError.Network`. Every other error
            // is shown as snackbar text.
            when (value.error) {
                DataError.Network.NO_INTERNET,
                DataError.Network.UNKNOWN -> viewModel.showUiError((value.error as DataError.Network).asUiError())

                else -> {
                    val errorText = value.error.asUiText()
                    viewModel.showSnackbar(errorText.asString())
                }
            }
        }
    }

}

/**
 * Each loader only builds one job and calls `execute`, so the four can run side by side in their
 * own coroutines.
 */
private fun loadCohortDetails(viewModel: HomeViewModel, cohort: Cohort?) = TestimonialsJob(viewModel, cohort).execute()

private fun loadBoosterTitles(viewModel: HomeViewModel) = AnimatedVideosJob(viewModel).execute()

private fun loadUserData(viewModel: HomeViewModel, user: User) = PurchasedBatchesJob(viewModel, user).execute()

private fun loadCohortSlots(viewModel: HomeViewModel, cohort: Cohort?, data: ProfileData) =
    DemoSessionJob(viewModel, cohort, data).execute()
