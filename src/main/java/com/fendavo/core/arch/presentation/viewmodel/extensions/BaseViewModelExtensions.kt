package com.fendavo.core.arch.presentation.viewmodel.extensions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.uiComponents.FullPageLoadingIndicator
import com.fendavo.core.uiComponents.Toast
import com.fendavo.core.uiComponents.ToastState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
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
 * Shows the loader, the snackbar messages and the full-screen errors of this view model. Screens ask
 * for each under their own names; a name's first parameter in each group below is the one kept here.
 *
 * @param showLoader the loader while the view model loads; also [enableLoader], [handleLoading],
 * [showLoading], [showProgressIndicator], [isHandleLoaderStateEnabled], [isLoading].
 * @param loaderDelay how long (ms) loading must last before the loader shows; 0 shows it at once.
 * @param enableSnackBar the messages (snackbar/toast), on unless turned off: the chapter screen sends its own
 * snackbar and names no message flag; also [showSnackBar], [showSnackbar], [handleSnackBar],
 * [isHandleSnackBarStateEnabled], [showMessage], [showToast], [handleToast], [isSuccess].
 * @param enableErrorDialog the full-screen error as a dialog; also [handleError], [handleErrors], [showError],
 * [showErrors], [isFullScreenErrorEnabled], [handleDialog], [isError].
 * @param modifier laid on the messages it draws (a screen's Scaffold padding keeps them inside its content).
 * @param handleScaffoldManually accepted: the caller's Scaffold already holds these, its insets come in [modifier].
 * @param navigationMode accepted: the base view model has no navigation effect; screens navigate on their own.
 * @param isPopNavigationOn accepted: the base view model has no screen-exit effect; screens pop on their own.
 * @param showBackButton accepted: the screens that pass it draw their own app bar and back button.
 * @param showToolBar accepted: the screens that pass it draw their own app bar.
 * @param enableSupportButton accepted: no support button is drawn by any screen here.
 */
@Composable
fun BaseViewModel<*, *, *>.HandleBaseUiComponents(
    showLoader: Boolean = false,
    loaderDelay: Long = 0L,
    enableSnackBar: Boolean = true,
    enableErrorDialog: Boolean = false,
    enableLoader: Boolean = false,
    handleLoading: Boolean = false,
    showLoading: Boolean = false,
    showProgressIndicator: Boolean = false,
    isHandleLoaderStateEnabled: Boolean = false,
    isLoading: Boolean = false,
    showSnackBar: Boolean = false,
    showSnackbar: Boolean = false,
    handleSnackBar: Boolean = false,
    isHandleSnackBarStateEnabled: Boolean = false,
    showMessage: Boolean = false,
    showToast: Boolean = false,
    handleToast: Boolean = false,
    isSuccess: Boolean = false,
    handleError: Boolean = false,
    handleErrors: Boolean = false,
    showError: Boolean = false,
    showErrors: Boolean = false,
    isFullScreenErrorEnabled: Boolean = false,
    handleDialog: Boolean = false,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    handleScaffoldManually: Boolean = false,
    navigationMode: Boolean = false,
    isPopNavigationOn: Boolean = false,
    showBackButton: Boolean = false,
    showToolBar: Boolean = false,
    enableSupportButton: Boolean = false,
) {
    if (showLoader || enableLoader || handleLoading || showLoading || showProgressIndicator || isHandleLoaderStateEnabled || isLoading) {
        val loaderShown by loading.collectAsState()
        var delayOver by remember { mutableStateOf(loaderDelay == 0L) }
        if (loaderDelay > 0L) LaunchedEffect(loaderShown) { delayOver = false; if (loaderShown) { delay(loaderDelay); delayOver = true } }
        FullPageLoadingIndicator(visible = loaderShown && delayOver)
    }
    if (enableSnackBar || showSnackBar || showSnackbar || handleSnackBar || isHandleSnackBarStateEnabled || showMessage ||
        showToast || handleToast || isSuccess
    ) {
        val toastState = remember { ToastState() }
        LaunchedEffect(this) {
            snackbarMessages.receiveAsFlow().collect { toastState.show(it, 2000L) }
        }
        Toast(toastState, modifier)
    }
    if (enableErrorDialog || handleError || handleErrors || showError || showErrors || isFullScreenErrorEnabled || handleDialog || isError) {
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

/**
 * The same, for screens that hand the view model in first ([viewModel]) or by name ([screenModel],
 * [baseMVIViewModel]); one of the three is given.
 */
@Composable
fun HandleBaseUiComponents(
    viewModel: BaseViewModel<*, *, *>? = null,
    showLoader: Boolean = false,
    loaderDelay: Long = 0L,
    enableSnackBar: Boolean = true,
    enableErrorDialog: Boolean = false,
    enableLoader: Boolean = false,
    handleLoading: Boolean = false,
    showLoading: Boolean = false,
    showProgressIndicator: Boolean = false,
    isHandleLoaderStateEnabled: Boolean = false,
    isLoading: Boolean = false,
    showSnackBar: Boolean = false,
    showSnackbar: Boolean = false,
    handleSnackBar: Boolean = false,
    isHandleSnackBarStateEnabled: Boolean = false,
    showMessage: Boolean = false,
    showToast: Boolean = false,
    handleToast: Boolean = false,
    isSuccess: Boolean = false,
    handleError: Boolean = false,
    handleErrors: Boolean = false,
    showError: Boolean = false,
    showErrors: Boolean = false,
    isFullScreenErrorEnabled: Boolean = false,
    handleDialog: Boolean = false,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    handleScaffoldManually: Boolean = false,
    navigationMode: Boolean = false,
    isPopNavigationOn: Boolean = false,
    showBackButton: Boolean = false,
    showToolBar: Boolean = false,
    enableSupportButton: Boolean = false,
    screenModel: BaseViewModel<*, *, *>? = null,
    baseMVIViewModel: BaseViewModel<*, *, *>? = null,
) = requireNotNull(viewModel ?: screenModel ?: baseMVIViewModel).HandleBaseUiComponents(
    showLoader, loaderDelay, enableSnackBar, enableErrorDialog, enableLoader, handleLoading, showLoading, showProgressIndicator,
    isHandleLoaderStateEnabled, isLoading, showSnackBar, showSnackbar, handleSnackBar, isHandleSnackBarStateEnabled,
    showMessage, showToast, handleToast, isSuccess, handleError, handleErrors, showError, showErrors,
    isFullScreenErrorEnabled, handleDialog, isError, modifier, handleScaffoldManually, navigationMode, isPopNavigationOn,
    showBackButton, showToolBar, enableSupportButton
)
