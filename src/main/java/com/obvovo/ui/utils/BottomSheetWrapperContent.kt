/*
 * Builds the sheet body as a ColumnScope composable that remembers one hide callback per scope and
 * state pair, then passes it to the caller's content so the content can dismiss the sheet without
 * holding the state.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sheet body for ModalBottomSheetLayout: hands the content a callback that hides the sheet.
@OptIn(ExperimentalMaterialApi::class)
internal fun bottomSheetWrapperContent(
    content: @Composable (onHide: () -> Unit) -> Unit,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
): @Composable ColumnScope.() -> Unit = {
    val onHide = remember<() -> Unit>(coroutineScope, modalBottomSheetState) {
        {
            // hide() suspends, so it is launched in the given scope; each call of the callback
            // starts a new coroutine.
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }
    content(onHide)
}
