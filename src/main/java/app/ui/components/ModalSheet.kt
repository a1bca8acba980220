/*
 * Wraps a Material 3 modal bottom sheet so its content stays above the on-screen keyboard. While
 * the keyboard is visible, the caller's window insets are swapped for zero insets and the content
 * box pads itself by the keyboard height instead. When the keyboard is hidden, the supplied insets
 * pass through unchanged.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

/**
 * A wrapper for [ModalBottomSheet] that shows [content] in an IME-padded [Box]
 * and passes empty window insets to the sheet while the flag below is set.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ModalSheet(
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit,
    windowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable () -> Unit,
) {
    // Tracks whether the keyboard is currently shown.
    val imeVisible = rememberUpdatedState(WindowInsets.isImeVisible)

    // This local shadows the windowInsets parameter, and the sheet reads only this local.
    val windowInsets = if (imeVisible.value)
        WindowInsets(0)
    else
        windowInsets

    // Material 3 supplies the dismiss callback and manages the sheet state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets },
    ) {
        // imePadding adds bottom space equal to the current keyboard height, and adds none while
        // the keyboard is hidden.
        Box(
            modifier = Modifier.imePadding(),
        ) {
            content()
        }
    }
}
