/*
 * Turns raw touch events on a drawn canvas into progress callbacks: a start signal on press, live
 * updates while dragging, and one final value on release or cancel, all scaled by canvasSize
 * width.
 */
package com.obvovo

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInteropFilter

// Maps the horizontal touch position over the canvas to a progress value in 0..1.
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.pointerInteropFilters(
    onProgressChangeFinished: ((Float) -> Unit)?,
    onProgressChange: (Float) -> Unit,
    onProgressStart: () -> Unit = {},
    canvasSize: Size
): Modifier {
    return this.pointerInteropFilter {
        when (it.action) {
            // Returning true consumes the press, so the later move and release events of the
            // gesture keep arriving here.
            MotionEvent.ACTION_DOWN -> {
                onProgressStart()
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With width 200, a release at x 50 reports 0.25, at -10 it reports 0, and at 250
                // it reports 1; a null finish callback means nothing is reported.
                if (it.x in 0f..canvasSize.width) onProgressChangeFinished?.let { callback ->
                    callback(
                        (it.x / canvasSize.width)
                    )
                } else {
                    if (it.x <= 0) {
                        onProgressChangeFinished?.invoke(0f)
                    } else if (it.x >= canvasSize.width) {
                        onProgressChangeFinished?.invoke(1f)
                    }
                }
                false
            }

            // Moves outside the canvas send nothing, so the last reported progress stays in place.
            MotionEvent.ACTION_MOVE -> {
                if (it.x in 0f..canvasSize.width) onProgressChange(it.x / canvasSize.width)
                true
            }

            else -> false
        }
    }
}
