/*
 * Publishes the active PwDimension to composables and offers JVM-named aliases for non-Kotlin
 * callers.
 */
package com.evdaren.core.ui.values.dimension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local, so providing a new value recomposes the whole subtree rather than only its
 * readers.
 */
val LocalDimensions = staticCompositionLocalOf<PwDimension> { PwDimens }

val lDimen: PwDimension @Composable get() = LocalDimensions.current

val localDimensions @JvmName("localDimensions") get() = LocalDimensions

val LDimen: PwDimension
    @JvmName("LDimen") @Composable get() = lDimen
