/*
 * Defines the dashboard's UI contract: state holding login status, one event asking to check
 * login, and two navigation effects.
 */
package com.fendavo.feature.dashbaord

import androidx.compose.runtime.Stable

interface DashboardContract {

    @Stable
    data class State(
        val isLoggedIn: Boolean = false
    )

    sealed class Event {
        @Stable
        data object CheckForLogin : Event()
    }

    sealed class Effect {
        @Stable
        data object NavigateToOnBoardingScreen : Effect()

        @Stable
        data object NavigateToHomeScreen: Effect()
    }
}
