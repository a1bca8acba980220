/*
 * Gives any modifier a press animation. Pointer input flips a remembered ButtonState between
 * Pressed and Idle, and an animated scale follows it, shrinking the element to 0.95 while pressed.
 * A clickable with a null indication is chained in, so it draws no visual indication.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.bounceClick() = composed {
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    val scale by animateFloatAsState(if (buttonState == ButtonState.Pressed) 0.95f else 1f)
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .then(
            Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
        )
        .pointerInput(buttonState) {
            awaitPointerEventScope {
                buttonState = if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    ButtonState.Idle
                } else {
                    // Passing false lets this resume even on a down that another handler already
                    // consumed.
                    awaitFirstDown(false)
                    ButtonState.Pressed
                }
            }
        }
}
