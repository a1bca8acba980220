/*
 * Shows the given content in a full-width dialog over a translucent backdrop, where pinch zooms it
 * between 1x and 5x and dragging pans it within bounds. The gesture handler writes remembered
 * scale and offset state, and the graphics layer reads it, so each gesture redraws the content
 * with the new transform. Back press, dismiss requests and taps on the outer box call onClose.
 */
package com.obvovo.ui.pwText

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.math.max
import kotlin.math.min

@Composable
fun ExpandedCell(
    content: @Composable () -> Unit,
    onClose: () -> Unit,
) {
    // Holds the product of all zoom factors, clamped to 1..5 each time it is updated.
    val scale = remember { mutableStateOf(1f) }
    // Pan offsets in pixels, each kept within plus or minus size times (scale minus 1) over 2; at
    // scale 1 that range is zero, so the next gesture snaps the offset back to 0.
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }

    // usePlatformDefaultWidth is false so the dialog is not held to the platform's default width.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        ),
    ) {
        Box(modifier = Modifier
            .clickable { onClose() },
            contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent.copy(alpha = 0.25f))
                    .pointerInput(Unit) {
                        // Rotation and centroid are ignored. Scale is updated first so the pan
                        // limit uses the new zoom: width 1000 at scale 3 gives a limit of 1000 * 2
                        // / 2 = 1000.
                        detectTransformGestures(onGesture = { _, pan, zoom, _ ->
                            scale.value = max(1.0f, min(5.0f, scale.value * zoom))
                            // Keep the pan within the area gained by the clamped zoom
                            val widthOffset =
                                size.width.toFloat() * (max(1.0f, min(5.0f, scale.value)) - 1) / 2
                            offsetX.value =
                                max(-widthOffset, min(widthOffset, offsetX.value + pan.x))
                            val heightOffset =
                                size.height.toFloat() * (max(1.0f, min(5.0f, scale.value)) - 1) / 2
                            offsetY.value =
                                max(-heightOffset, min(heightOffset, offsetY.value + pan.y))
                        })
                    }
                    .graphicsLayer(
                        scaleX = max(1.0f, min(5.0f, scale.value)),
                        scaleY = max(1.0f, min(5.0f, scale.value)),
                        translationX = offsetX.value,
                        translationY = offsetY.value,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The content sits centred in the transformed box, so zoom grows around its
                // centre.
                Box(
                    modifier = Modifier.clickable(false) {},
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        }
    }
}
