/*
 * Provides the weekly schedule screen's back button in two forms, both drawing the shared back
 * icon. BackButtonContent sends OnBackClicked through the event callback. BackIconButton uses the
 * caller's click and modifier.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class BackButtonContent(
    private val onEvent: (WeeklyScheduleContract.Event) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on onEvent, so recompositions reuse the same click lambda until the callback
        // changes.
        val onClick = remember(onEvent) { { onEvent(WeeklyScheduleContract.Event.OnBackClicked) } }

        IconButton(
            onClick = onClick,
            content = WeeklyScheduleScreenSingletons.backIcon
        )
    }
}

/**
 * The top bar's back button: the back icon that BackButtonContent shows, with the caller's size
 * and click.
 */
@Composable
fun BackIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = WeeklyScheduleScreenSingletons.backIcon
    )
}
