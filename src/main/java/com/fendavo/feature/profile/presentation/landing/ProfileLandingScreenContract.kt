/*
 * Defines the profile landing screen as three parts: a State snapshot for rendering, Events the UI
 * sends for clicks and input, and one-shot Effects for navigation, report card, store, browser and
 * share actions.
 */
package com.fendavo.feature.profile.presentation.landing

import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.core.user.domain.model.User

interface ProfileLandingScreenContract {

    /**
     * As a data class, State is replaced through copy(), so any field that is not set keeps its
     * default: a blank User, no cohorts, rating -1, an empty issue and every sheet closed.
     */
    data class State(
        val user: User = User(),
        val allCohorts: List<Cohort> = listOf(),
        val currentRating: Int = -1,
        val userIssue: String = "",
        val showRateUsBottomSheet: Boolean = false,
        val ratingStatus: RatingStatus = RatingStatus.NOT_SUBMITTED,
        val showEditProfileBottumSheet: Boolean = false,
        val isReportCardVisible: Boolean = false,
    )

    sealed class Event {
        data object OnContactUsClicked : Event()
        data object OnFacebookClicked : Event()
        data object OnYoutubeClicked : Event()
        data object OnSettingsClicked : Event()
        data object OnBackNavigationClicked : Event()
        data object OnRateUsClicked : Event()
        /**
         * One event both opens (true) and closes (false) the sheet, and OnRateUsSheetAction works
         * the same way.
         */
        data class OnEditProfileSheetAction(val shouldOpen: Boolean) : Event()
        data class OnRateUsSheetAction(val shouldOpen: Boolean) : Event()
        data object OnReportCardClicked : Event()
        data class OnIssueTyped(val issue: String) : Event()
        data class OnRatingChanged(val rating: Int) : Event()
        data object OnRatingSubmitted : Event()
        data object OnShareClicked : Event()
        data object OnEditProfileClicked : Event()
        data class OnUpdateProfileClicked(val name: String, val cohortId: String, val grade: String) :
            Event()

        /**
         * This event has the same name as Effect.OpenPlayOrAppsStore but is a different type.
         */
        data object OpenPlayOrAppsStore : Event()
        data object CheckReportCardPermission : Event()
    }

    sealed class Effect {
        data object NavigateBack : Effect()
        data object NavigateToSettings : Effect()
        data object OpenReportCard : Effect()
        data object OpenPlayOrAppsStore : Effect()
        data class OpenUrlInBrowser(val url: String) : Effect()
        data class OpenShareChooser(
            val shareText: String,
            val shareImagePath: String,
        ) : Effect()
    }
}
