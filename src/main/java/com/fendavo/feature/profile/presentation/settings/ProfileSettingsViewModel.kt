/*
 * Turns profile-settings screen events into state changes and one-shot effects. Navigation and
 * link events each launch a coroutine in screenModelScope to send their effect, while the
 * bottom-sheet event updates state directly. A logout event starts two independent coroutines. One
 * reads the stored user on the IO dispatcher and records an analytics event. The other runs the
 * logout use case behind a loading indicator. Neither waits for the other, so tracking can finish
 * after navigation.
 */
package com.fendavo.feature.profile.presentation.settings

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.user.domain.useCase.LogoutUseCase
import com.fendavo.feature.profile.presentation.settings.ProfileSettingsScreenContract.Effect
import com.fendavo.feature.profile.presentation.settings.ProfileSettingsScreenContract.Event
import com.fendavo.feature.profile.presentation.settings.ProfileSettingsScreenContract.State
import com.evdaren.core.utils.SessionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileSettingsViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val tracker: Tracker,
    private val dataStore: AppPreferencesDataStore
) : BaseViewModel<State, Event, Effect>() {

    override fun getInitialState(): State = State()

    override fun processEvent(event: Event) {
        when (event) {
            is Event.ChangeBottomSheetVisibility ->
                setState { copy(isLogoutBottomSheetVisible = event.isVisible) }

            Event.OnAppSettingsClicked -> this.screenModelScope.launch {
                sendEffect(Effect.NavigateToAppSettings)
            }

            Event.OnBackNavigationClicked -> this.screenModelScope.launch {
                sendEffect(Effect.NavigateBack)
            }

            Event.OnPrivacyPolicyClicked -> this.screenModelScope.launch {
                sendEffect(Effect.OpenUrlInBrowser("https://vendor.example/policies/privacy"))
            }

            is Event.Logout -> {
                // Tracking runs in its own IO coroutine so reading the data store does not delay
                // the logout call; the two are never awaited against each other.
                screenModelScope.launch(Dispatchers.IO) {
                    hitLogoutEvent(event.model)
                }
                logoutUser()
            }
            is Event.OpenDevTools -> this.screenModelScope.launch {
                sendEffect(Effect.NavigateToDevTools)
            }
        }
    }

    /**
     * Shows loading before collecting, and every emitted result hides it, so the indicator clears
     * on success and on error alike. Success navigates to onboarding and stores false for the
     * bottom-sheet status. An error is turned into text and shown in a snackbar. A result that is
     * neither only hides loading.
     */
    private fun logoutUser() {
        this.screenModelScope.launch {
            showLoading()
            logoutUseCase.invoke()
                .collect { result ->
                    hideLoading()
                    if (result is Result.Success) {
                        val logoutConfirmation = result.data
                        sendEffect(Effect.NavigateToOnBoarding)
                        SessionUtils.saveTruCallerBottomSheetStatus(false)
                    }
                    if (result is Result.Error) {
                        val snackbarMessage = result.error.asUiText().asString()
                        showSnackbar(snackbarMessage)
                    }
                }
        }
    }

    // Tracks the logout only when a stored user is present.
    suspend fun hitLogoutEvent(model: LogoutEventModel) {
        // first() suspends until the user flow emits once and takes only that value, so a null
        // user sends nothing.
        val user = dataStore.user.first()
        if (user != null) {
            tracker.logoutEvent(user.pwId, user.name, user.grade)
        }
    }
}
