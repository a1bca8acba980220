package com.fendavo.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator

import com.fendavo.widgets.VoyagerResultExtension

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

    fun show(screen: Screen) {
        // replaceAll drops earlier dialog screens, so the new one is the only entry.
        navigator.replaceAll(screen)
        dialogVisibleState.value = true
    }

    fun dismiss() {
        if (isVisible) {
            dialogVisibleState.value = false
            // The isVisible guard makes repeated dismiss calls no-ops. Otherwise the stack is
            // reset to HiddenDialogScreen after hiding.
            navigator.replaceAll(HiddenDialogScreen)
        }
    }

    /**
     * Results go to the parent navigator, not this dialog's stack.
     */
    fun setResult(key: String, result: Any) = parentNavigator.setResult(key, result)

    @Composable
    fun saveableState(key: String, content: @Composable () -> Unit) {
        navigator.saveableState(key, content = content)
    }
}
