package com.fendavo.feature.onboarding.presentation.personalisation

import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.Cohort

interface PersonalisationScreenContract {
    /**
     * The defaults describe a fresh screen: screen index 0, no name, cohort or class chosen, no
     * cohorts loaded, and not loading.
     */
    data class State(
        val userName: String = "",
        val currentScreenIndex: Int = 0,
        val selectedCohortName: String = "",
        val selectedCohortId: String = "",
        val selectedClass: String = "",
        val allCohorts: AllCohorts = AllCohorts(emptyList()),
        val isLoading: Boolean = false
    )

    sealed class Event {
        data class GoalSelected(
            val cohort: Cohort,
            val goal: String
        ) : Event()

        data class ClassSelected(val userClass: String) : Event()
        data class NameEntered(val name: String) : Event()
        data object BackClick : Event()
        data object ContinueClicked : Event()
        data object GetAllCohorts : Event()
    }

    sealed class Effect {
        /**
         * This is the only one-off effect the contract defines.
         */
        data object AccountCreated : Effect()
    }
}
