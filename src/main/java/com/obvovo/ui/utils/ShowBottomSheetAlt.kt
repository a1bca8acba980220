/*
 * Suspending alias for show(), identical to showBottomSheet; call it from a coroutine.
 */
package com.obvovo.ui.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.showBottomSheetAlt() = show()
