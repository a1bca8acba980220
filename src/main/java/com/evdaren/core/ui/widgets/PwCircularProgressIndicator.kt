/*
 * Shows an indeterminate primary-colored spinner that fades in and out with the visible flag.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.values.colors.LColor
import com.evdaren.core.ui.values.dimension.LDimen

/**
 * The caller's modifier styles the surrounding box, while size only sets the spinner's diameter.
 */
@Composable
fun PwCircularProgressIndicator(
    modifier: Modifier = Modifier,
    size: Dp = LDimen.dp28,
    visible: Boolean,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut()
) {
    // When visible turns false, the spinner leaves the layout once the exit transition ends.
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit
    ) {
        // fillMaxWidth is chained after the caller's modifier, so the box always spans the
        // available width.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // TopCenter overrides the box's Center alignment, keeping the spinner at the top if
            // the box is taller.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(size)
                    .align(Alignment.TopCenter),
                color = LColor.primaryColor.primary_500,
            )
        }
    }
}
