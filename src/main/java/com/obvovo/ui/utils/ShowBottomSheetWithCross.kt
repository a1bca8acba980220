/*
 * Suspending alias for show(), with the same body as showBottomSheet and showBottomSheetAlt.
 */
package com.obvovo.ui.utils

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.showBottomSheetWithCross() = show()
