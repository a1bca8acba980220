/*
 * Declares the profile settings screen's state, the events the screen can send and the one-off
 * effects it can receive, grouped under one contract.
 */
package com.fendavo.feature.profile.presentation.settings

import com.fendavo.core.user.domain.model.User

interface ProfileSettingsScreenContract {

    /**
     * By default the logout sheet is hidden and the user is a default-constructed User.
     */
    data class State(
        val isLogoutBottomSheetVisible: Boolean = false,
        val user: User = User()
    )

    sealed class Event {
        /**
         * Carries the target visibility instead of toggling, so repeated events give the same
         * result.
         */
        data class ChangeBottomSheetVisibility(val isVisible: Boolean) : Event()
        data class Logout(val model: LogoutEventModel) : Event()
        data object OnAppSettingsClicked : Event()
        data object OnPrivacyPolicyClicked : Event()
        data object OpenDevTools : Event()
        data object OnBackNavigationClicked : Event()
    }

    sealed class Effect {
        data object NavigateToOnBoarding : Effect()
        data object NavigateToAppSettings : Effect()
        /**
         * Carries its own URL, so handling it needs no other state.
         */
        data class OpenUrlInBrowser(val url: String) : Effect()
        data object NavigateBack : Effect()
        data object NavigateToDevTools : Effect()
    }
}
