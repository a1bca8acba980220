package com.fendavo.core.screens.web

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evdaren.core.extensions.findActivity

@Composable
fun RequestOrientation(orientation: Orientation) {
    val context = LocalContext.current
    val activity = context.findActivity()

    when (orientation) {
        Orientation.PORTRAIT -> {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Orientation.LANDSCAPE -> {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
