/*
 * Wraps the Material 3 ModalBottomSheet so callers pass only a dismiss callback, an optional
 * start-expanded flag and column content. The sheet state is created and remembered here, not by
 * the caller.
 */
package com.evdaren.core.ui.widgets.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PWCBottomSheet(
    onDismiss: () -> Unit,
    initialExpanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remember has no key, so this value is captured once. A new initialExpanded passed in a later
    // recomposition never reaches the sheet state.
    val isExpanded = remember { mutableStateOf(initialExpanded) }
    val excludeSafeArea = remember { mutableStateOf(false) }
    // The flag goes in as skipPartiallyExpanded. When it is true, the sheet opens straight to full
    // height and never stops at the half-expanded position.
    val sheetState = rememberModalBottomSheetState(isExpanded.value)
    // Computed but not handed to the sheet, which keeps its default insets
    val contentWindowInsets = if (excludeSafeArea.value) {
         WindowInsets(0, 0, 0, 0)
    } else BottomSheetDefaults.windowInsets
    // The sheet only reports a dismiss request through onDismiss; the caller has to stop composing
    // it for it to go away.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        content = content
    )
}
