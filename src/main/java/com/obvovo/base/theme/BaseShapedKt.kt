package com.obvovo.base.theme

import androidx.compose.runtime.staticCompositionLocalOf

import com.obvovo.fendavo.theme.FendaVoShapes

/**
 * Static local with FendaVoShapes as the fallback. Changing the provided value recomposes the
 * whole subtree under the provider rather than only readers.
 */
val LocalShape =
    staticCompositionLocalOf<BaseShape> { FendaVoShapes }

val localShape @JvmName("localShape") get() = LocalShape
