/*
 * Supplies the border strokes for button states, building each one from the dimension and
 * theme-color composition locals at the moment it is read, so the values follow whichever theme is
 * provided. Every member is an open composable getter, so a subclass can replace single borders
 * and leave the rest alone.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.obvovo.base.baseColor.LColor
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LDimens
import com.obvovo.ui.theme.LocalDimensions

open class PwBorder {
    /**
     * This is the same stroke as the inactive primary and both tertiary borders, so change them
     * together if they must stay identical.
     */
    @get:Composable
    open val primaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp0, LocalThemeColors.current.primaryColor.color_unspecified)

    @get:Composable
    open val inactivePrimaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp0, LocalThemeColors.current.primaryColor.color_unspecified)

    /**
     * The secondary borders differ only in shade, primary_500 when active and primary_100 when
     * inactive, both at dp1.
     */
    @get:Composable
    open val activeSecondaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp1, LocalThemeColors.current.primaryColor.primary_500)

    @get:Composable
    open val inactiveSecondaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp1, LocalThemeColors.current.primaryColor.primary_100)

    @get:Composable
    open val activeTertiaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp0, LocalThemeColors.current.primaryColor.color_unspecified)

    @get:Composable
    open val inactiveTertiaryButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp0, LocalThemeColors.current.primaryColor.color_unspecified)

    /**
     * The low-focus borders take their colors from the stroke palette instead of the primary
     * palette.
     */
    @get:Composable
    open val activeLowFocusButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp1, LocalThemeColors.current.pwStrokeColor.strokeLight)

    @get:Composable
    open val inactiveLowFocusButtonBorder: BorderStroke
        get() = BorderStroke(LocalDimensions.current.dp1, LocalThemeColors.current.pwStrokeColor.strokeExtraLight)

    /**
     * Reads LDimens and LColor directly instead of the composition locals.
     */
    @get:Composable
    open val activeSuccessButtonBorder: BorderStroke
        get() = BorderStroke(LDimens.dp0, LColor.successColors.success_600)

    /**
     * Returns a width only; the caller supplies the color.
     */
    @get:Composable
    open val stickyBorder: Dp
        get() = LocalDimensions.current.dp0
}
