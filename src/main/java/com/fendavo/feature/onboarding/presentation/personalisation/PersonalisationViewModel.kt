/*
 * Drives the onboarding personalisation screens. UI events update one state object, and its
 * currentScreenIndex moves between steps: goal selection sets it to 1 and class selection sets it
 * to 2. Cohorts are loaded into state on request. Continue sends the collected name, class and
 * cohort to the profile update use case. On success, the user is marked onboarded in preferences,
 * the details go to the tracker, and AccountCreated is emitted. Selection analytics run in
 * separate IO coroutines that read the stored user, so they do not delay the state change.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.GetAllCohortsUseCase
import com.fendavo.feature.onboarding.domain.UpdateProfileUseCase
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationScreenContract.Effect
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationScreenContract.Event
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class PersonalisationViewModel(
    private val getAllCohortsUseCase: GetAllCohortsUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker
) : BaseViewModel<PersonalisationScreenContract.State, PersonalisationScreenContract.Event, PersonalisationScreenContract.Effect>() {

    /**
     * Starts false and changes only through verifyOtpWithPriraDor.
     */
    private var verifyWithPriraDor = false

    override fun getInitialState(): PersonalisationScreenContract.State {
        return PersonalisationScreenContract.State()
    }

    override fun processEvent(event: PersonalisationScreenContract.Event) {
        when (event) {
            // Steps back one screen by decrementing the index, so 2 becomes 1.
            Event.BackClick -> setState { copy(currentScreenIndex = currentScreenIndex - 1) }
            is Event.ClassSelected -> {
                setState {
                    copy(
                        selectedClass = event.userClass,
                        currentScreenIndex = 2
                    )
                }
                // Tracking runs on its own IO coroutine after the state update, so the screen
                // advances without waiting for the stored user to be read.
                screenModelScope.launch(Dispatchers.IO) {
                    classSelectedEvent(
                        userClass = event.userClass
                    )
                }
            }
            Event.ContinueClicked -> handleContinueClicked()
            is Event.GoalSelected -> {
                Napier.d("goal selected")
                // The tracker gets the event's goal string, while state keeps the cohort's id and
                // name.
                screenModelScope.launch(Dispatchers.IO) {
                    goalSelectedEvent(goal = event.goal)
                }
                setState {
                    copy(
                        selectedCohortId = event.cohort.id,
                        currentScreenIndex = 1,
                        selectedCohortName = event.cohort.name,
                    )
                }
            }
            is Event.NameEntered -> setState { copy(userName = event.name) }
            Event.GetAllCohorts -> fetchAllCohorts()
        }
    }

    private fun fetchAllCohorts() {
        screenModelScope.launch {

            showLoading()

            // hideLoading runs on every emission before the result is handled, so the indicator
            // clears on both success and error.
            getAllCohortsUseCase().collect { resultFlow ->
                hideLoading()
                when (resultFlow) {
                    is Result.Success -> {
                        setState {
                            copy(
                                allCohorts = resultFlow.data
                            )
                        }
                    }

                    is Result.Error -> {
                        // NO_INTERNET and UNKNOWN network errors go to the full UI error display;
                        // every other error becomes a snackbar showing its text.
                        when (resultFlow.error) {
                            is DataError.Network.NO_INTERNET,
                            is DataError.Network.UNKNOWN ->
                                showUiError(resultFlow.error.asUiError())

                            else -> {
                                showSnackbar(resultFlow.error.asUiText().asString())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleContinueClicked(){
        screenModelScope.launch {
            showLoading()
            // State is read once when the coroutine starts, so edits made while the request is in
            // flight are not sent. The name is trimmed, so " abc " is sent as "abc".
            val state = uiState.value
            updateProfileUseCase(
                name = state.userName.trim(),
                grade = state.selectedClass,
                cohortId = state.selectedCohortId
            ).collect { resultFlow ->
                hideLoading()

                when (resultFlow) {
                    is Result.Success -> {
                        // The onboarded flag is saved before tracking and before AccountCreated is
                        // emitted, so whatever reacts to the effect runs after the save.
                        dataStore.saveUserOnBoarded(true)

                        // Tracked values come from the profile returned by the use case, not from
                        // screen state.
                        tracker.trackOnBoardingDetailsFilled(
                            userId = resultFlow.data.pwId,
                            userName = resultFlow.data.name,
                            userClass = resultFlow.data.grade,
                            userCohort = resultFlow.data.cohortId
                        )

                        sendEffect(Effect.AccountCreated)
                    }

                    is Result.Error -> {
                        when (resultFlow.error) {
                            is DataError.Network.NO_INTERNET,
                            is DataError.Network.UNKNOWN ->
                                showUiError(resultFlow.error.asUiError())

                            else -> {
                                showSnackbar(resultFlow.error.asUiText().asString())
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun goalSelectedEvent(
        goal: String
    ) {
        // first() takes the current stored user and stops collecting. When the user is null, the
        // event is sent with an empty user id.
        val user = dataStore.user.first()

        val userId = user?.pwId ?: ""

        tracker.goalSelectedEvent(
            userId = userId,
            userGoal = goal
        )
    }

    private suspend fun classSelectedEvent(
        userClass: String
    ) {
        // Same lookup as goalSelectedEvent, with the same empty id fallback when no user is
        // stored.
        val user = dataStore.user.first()

        val userId = user?.pwId ?: ""

        tracker.classSelectedEvent(
            userId = userId,
            userClass = userClass
        )

    }

    /**
     * Called from outside to set verifyWithPriraDor; it processes no event and leaves the state
     * untouched.
     */
    fun verifyOtpWithPriraDor(value: Boolean) {
        verifyWithPriraDor = value
    }
}
