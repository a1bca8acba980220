package com.obvovo.ui.theme

import com.evdaren.core.ui.values.dimension.PwDimension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/*
* Provider used to access Dimensions, defaults to [PwDimens]
*/
val LocalDimensions: ProvidableCompositionLocal<PwDimension> = staticCompositionLocalOf<PwDimension> { PwDimens }

/**
* Composable allows to access Dimension elements inside composables
*/
val lDimens: PwDimension
    /**
     * Reads LocalDimensions.current, so it works only in composition. It yields PwDimens when no
     * provider is present.
     */
    @Composable
    get() = LocalDimensions.current

val localDimensions @JvmName("localDimensions") get() = LocalDimensions

val LDimens: PwDimension
    @JvmName("LDimens") @Composable get() = lDimens
