package com.obvovo.ui.inputfields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Empty content for an AnimatedVisibility block.
internal val accordianEmptyContent: (@Composable AnimatedVisibilityScope.() -> Unit) = {}
