package com.fendavo.core.arch.presentation.viewmodel.extensions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.uiComponents.FullPageLoadingIndicator
import com.fendavo.core.uiComponents.Toast
import com.fendavo.core.uiComponents.ToastState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

fun BaseViewModel<*, *, *>.showLoading(isLoading: Boolean = true) {
    loading.value = isLoading
}

fun BaseViewModel<*, *, *>.hideLoading() {
    loading.value = false
}

fun BaseViewModel<*, *, *>.showSnackbar(message: String) {
    snackbarMessages.trySend(message)
}

fun BaseViewModel<*, *, *>.showUiError(error: UiError) {
    fullScreenErrors.trySend(error)
}

/**
 * Sending null clears the error shown by the screen.
 */
val BaseViewModel<*, *, *>.fullScreenErrorChannel: Channel<UiError?>
    get() = fullScreenErrors

/**
 * Each error goes to one collector only.
 */
val BaseViewModel<*, *, *>.fullScreenErrorEffect: Flow<UiError?>
    get() = fullScreenErrors.receiveAsFlow()

/**
 * Shows the loader, the snackbar messages and the full-screen errors of this view model.
 */
@Composable
fun BaseViewModel<*, *, *>.HandleBaseUiComponents(
    enableSnackBar: Boolean = false,
    enableLoader: Boolean = false,
    enableErrorDialog: Boolean = false,
) {
    if (enableLoader) {
        val isLoading by loading.collectAsState()
        FullPageLoadingIndicator(visible = isLoading)
    }
    if (enableSnackBar) {
        val toastState = remember { ToastState() }
        LaunchedEffect(this) {
            snackbarMessages.receiveAsFlow().collect { toastState.show(it, 2000L) }
        }
        Toast(toastState)
    }
    if (enableErrorDialog) {
        val scope = rememberCoroutineScope()
        val error by fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        (error as? UiError.FullScreenError)?.let {
            AlertDialog(
                onDismissRequest = { scope.launch { fullScreenErrors.send(null) } },
                confirmButton = {
                    TextButton(onClick = { scope.launch { fullScreenErrors.send(null) } }) { Text("OK") }
                },
                title = { Text(it.message) },
                text = { Text(it.subMessage) }
            )
        }
    }
}
