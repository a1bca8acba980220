package com.fendavo.core.screens.recordedclass

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import com.fendavo.util.DialogNavigator

class RecordedLiveClassExtension(
    val url: String,
    private val requiresAuth: Boolean = false,
    private val scheduleId: String = "",
    private val batchId: String = "",
    // Back goes through the class page's own history before it asks to leave.
    private val canGoBack: Boolean = true,
    // The class's title and name, written into the screen's log as it loads the class.
    private val title: String = "",
    private val className: String = ""
) : Screen {

    @Composable
    override fun Content() {
        // Without a navigator in scope this screen draws nothing.
        val navigator = LocalNavigator.current ?: return
        DialogNavigator(
            properties = DialogProperties(usePlatformDefaultWidth = false),
            parentNavigator = navigator
        ) {
            // The screen gets its own Navigator nested inside the dialog.
            Navigator(
                RecordedLiveClassScreen(
                    url = url,
                    requiresAuth = requiresAuth,
                    scheduleId = scheduleId,
                    batchId = batchId,
                    canGoBack = canGoBack,
                    title = title,
                    className = className
                )
            )
        }
    }
}
