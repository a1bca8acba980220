/*
 * Suspending shorthand that hides the modal sheet; call it from a coroutine.
 */
package com.obvovo.ui.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.hideBottomSheet() = hide()
