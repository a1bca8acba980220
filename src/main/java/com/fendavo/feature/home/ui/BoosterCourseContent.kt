/*
 * Fills the booster-course part of a lazy list from the selected cohort's fields in the screen
 * state: its offering, its booster offerings, and its booster heading and subheading. The event
 * callback is passed through unchanged.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State

class BoosterCourseContent(
    private val state: State,
    private val onEvent: (Event) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        BoosterCourseSection(
            offerings = state.currentlySelectedCohortOffering,
            individualBatches = state.currentlySelectedCohortBoosterOfferings,
            boosterCourseHeading = state.currentlySelectedCohortBoosterHeading,
            boosterSubHeading = state.currentlySelectedCohortBoosterSubHeading,
            onEvent = onEvent
        )
    }
}
