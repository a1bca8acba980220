/*
 * Suspending shorthand that shows the modal sheet by calling show().
 */
package com.obvovo.ui.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.showBottomSheet() = show()
