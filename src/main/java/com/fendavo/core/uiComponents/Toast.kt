/*
 * Shows a white-on-black message bar centred at the bottom of the width while the given ToastState
 * holds a message, and animates it in and out. Reading toastState.message reads Compose state, so
 * this composable recomposes whenever ToastState.show sets or clears the message.
 */
package com.fendavo.core.uiComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Toast(toastState: ToastState, modifier: Modifier = Modifier) {
    // A null message hides the bar. Any non-null message shows it, even an empty one.
    AnimatedVisibility(visible = toastState.message != null) {
        // The caller's modifier comes first, then full width and 16dp of padding, so the surface
        // sits bottom-centred inside that inset.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Surface(
                modifier = Modifier
                    .wrapContentSize()
                    .background(Color.Black)
                    .padding(8.dp),
                shape = MaterialTheme.shapes.medium,
                color = Color.Black
            ) {
                // During the exit animation the message is already null, so the text falls back to
                // an empty string.
                Text(
                    text = toastState.message ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White
                )
            }
        }
    }
}
