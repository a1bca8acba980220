/*
 * Renders the master-course part of a lazy list with the selected cohort's master offerings. It
 * picks the ORANGE theme when shouldShowMasterCourseInOrange is true and DARK in every other case.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State

class MasterCourseContent(
    private val state: State,
    private val onEvent: (Event) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MasterCourseSection(
            theme = if (state.shouldShowMasterCourseInOrange) MasterCourseTheme.ORANGE else MasterCourseTheme.DARK,
            batches = state.currentlySelectedCohortMasterOfferings,
            onEvent = onEvent
        )
    }
}
