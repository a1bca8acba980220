/*
 * Suspending alias for hide(), with the same body as hideBottomSheet.
 */
package com.obvovo.ui.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.hideBottomSheetWithCross() = hide()
