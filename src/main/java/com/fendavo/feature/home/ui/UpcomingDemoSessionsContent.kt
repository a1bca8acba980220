/*
 * Renders upcoming demo sessions in a lazy list item, along with the selected cohort's preview
 * video URL. A session click sends OnBookingClicked with true and the clicked value, and a join
 * click sends TrackJoinSession with its argument.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State

class UpcomingDemoSessionsContent(
    private val state: State,
    private val onEvent: (Event) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        UpcomingDemoSession(
            videoUrl = state.previewSelectedCohortUrl,
            demoSessions = state.demoSessions,
            onClick = {
                onEvent(Event.OnBookingClicked(true, it))
            },
            onJoinSession = {
                onEvent(Event.TrackJoinSession(it))
            }
        )
    }
}
