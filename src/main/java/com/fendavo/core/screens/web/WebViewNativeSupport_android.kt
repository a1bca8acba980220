/*
 * Lets composables control the host Activity's window. Both functions find the Activity through
 * findActivity and do nothing when none is found. Orientation is set directly during composition,
 * while full screen is tied to the composable's lifetime through a DisposableEffect.
 */
package com.fendavo.core.screens.web

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evdaren.core.extensions.findActivity

@Composable
fun RequestOrientation(orientation: Orientation) {
    val context = LocalContext.current
    val activity = context.findActivity()

    // This runs on every recomposition, not inside an effect, and nothing puts the previous
    // orientation back when the composable leaves.
    when (orientation) {
        Orientation.PORTRAIT -> {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Orientation.LANDSCAPE -> {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}

/** Hides the status and navigation bars while the caller shows, and shows them again when it leaves. */
@Composable
fun RequestFullScreen() {
    val window = LocalContext.current.findActivity()?.window ?: return
    // Keyed on the window, so if a different window appears, the bars are shown on the old one and
    // hidden on the new one.
    DisposableEffect(window) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        onDispose { controller.show(WindowInsetsCompat.Type.systemBars()) }
    }
}
