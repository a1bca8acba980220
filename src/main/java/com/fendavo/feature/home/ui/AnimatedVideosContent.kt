/*
 * Renders the animated-videos part of a lazy list by handing the screen state's full
 * animated-video list and the event callback to AllAnimatedVideos.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State

class AnimatedVideosContent(
    private val state: State,
    private val onEvent: (Event) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AllAnimatedVideos(
            animatedVideo = state.allAnimatedVideos,
            onEvent = onEvent
        )
    }
}
