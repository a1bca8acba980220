package com.evdaren.core.ui.common

import androidx.compose.material3.SnackbarDuration
import com.fendavo.util.error.AppSnackBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a snackbar from code outside composition, through the app's shared snackbar host state.
 */
object AppSnackBar {
    private val scope = CoroutineScope(Dispatchers.Main)

    fun showSnackBar(message: String) {
        scope.launch { AppSnackBarManager.showSnackbar(message, SnackbarDuration.Short) }
    }
}
