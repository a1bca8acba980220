/*
 * Defines the app settings screen's state, the two click events it accepts, and the one-off
 * navigation effects sent in response.
 */
package com.fendavo.feature.profile.presentation.appSetings

interface ProfileAppSettingsScreenContract {
    data class State(val userName: String = "")

    sealed class Event {
        data object OnBackNavigationClicked : Event()
        data object OnDeleteAccountClicked : Event()
    }

    sealed class Effect {
        data object NavigateBack : Effect()
        data object NavigateToDeleteAccount : Effect()
    }
}
