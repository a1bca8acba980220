/*
 * Hosts a second Voyager navigator whose stack is rendered inside a Compose Dialog, alongside the
 * regular screen content. The composable creates one visibility flag and a result extension bound
 * to the parent navigator. It wraps these with the inner navigator in a DialogNavigator and
 * exposes that object through LocalDialogNavigator. Calling show fills the stack and opens the
 * dialog. Calling dismiss closes it and resets the stack to an empty placeholder screen.
 */
package com.fendavo.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

import com.fendavo.widgets.VoyagerResultExtension
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fendavo.widgets.rememberNavigationResultExtension

/**
 * Navigator for navigating through dialogs.
 * It saves the parentNavigator and declares methods for navigating to screens and closing the dialog itself.
 */
class DialogNavigator(
    private val navigator: Navigator,
    private val parentNavigator: VoyagerResultExtension,
    private val dialogVisibleState: MutableState<Boolean>
) : Stack<Screen> by navigator {

    val isVisible: Boolean
        get() = dialogVisibleState.value

    /**
     * Replaces the entire stack, so earlier dialog screens are dropped. Only then does it set the
     * flag that makes the composable emit the Dialog.
     */
    fun show(screen: Screen) {
        navigator.replaceAll(screen)
        dialogVisibleState.value = true
    }

    /**
     * Does nothing when the dialog is already hidden. Otherwise it resets to the placeholder, so
     * the next show starts from a single screen.
     */
    fun dismiss() {
        if (isVisible) {
            dialogVisibleState.value = false
            navigator.replaceAll(HiddenDialogScreen)
        }
    }

    /**
     * Results go to the parent navigator's result extension, not to the dialog's own stack.
     */
    fun setResult(key: String, result: Any) = parentNavigator.setResult(key, result)

    @Composable
    fun saveableState(key: String, content: @Composable () -> Unit) {
        navigator.saveableState(key, content = content)
    }
}

/**
 * Reading this outside the composable's provider throws immediately.
 */
val LocalDialogNavigator: ProvidableCompositionLocal<DialogNavigator> =
    staticCompositionLocalOf {
        error("DialogNavigator not initialized")
    }

@Composable
internal fun DialogNavigator(
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    properties: DialogProperties = DialogProperties(),
    parentNavigator: cafe.adriel.voyager.navigator.Navigator,
    dialogContent: @Composable DialogNavigator.() -> Unit = { CurrentScreen() },
    content: @Composable DialogNavigator.() -> Unit,
) {
    lateinit var dismissDialog: () -> Unit
    val value = remember { mutableStateOf(false) }
    val notifier = rememberNavigationResultExtension(parentNavigator)
    Navigator(HiddenDialogScreen, onBackPressed = null) { navigator ->
        val dialogNavigator = remember(navigator) {
            DialogNavigator(navigator, notifier, value)
        }
        dismissDialog = remember(dialogNavigator) { dialogNavigator::dismiss }
        CompositionLocalProvider(LocalDialogNavigator provides dialogNavigator) {
            // The Dialog exists in composition only while the flag is true, so show and dismiss
            // alone control its window.
            if (value.value) Dialog(
                onDismissRequest = remember(dismissOnBackPress, dialogNavigator) {
                    {
                        // onDismissRequest also fires on outside clicks when the properties allow
                        // them, so this flag gates those dismissals too.
                        if (dismissOnBackPress) dialogNavigator.dismiss()
                    }
                }, properties = properties
            ) {
                dialogNavigator.dialogContent()
            }
            // The host content is always composed, with the dialog navigator available both as
            // receiver and through the local.
            dialogNavigator.content()
        }
    }
}

// Empty root screen of the dialog navigator, shown while no dialog is open
private object HiddenDialogScreen : Screen {
    @Composable
    override fun Content() {
        Spacer(modifier = Modifier.size(0.dp))
    }
}
