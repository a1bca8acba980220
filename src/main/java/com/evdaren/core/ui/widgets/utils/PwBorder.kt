/*
 * Supplies the theme's button border strokes. Each property reads the current dimensions and theme
 * colors from composition locals when it is read, and pairs the dp1 width with a color. The class
 * and every property are open, so a subclass can replace single borders. Because the getters are
 * @Composable, they can only be read inside a composition.
 */
package com.evdaren.core.ui.widgets.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions

open class PwBorder {
    /**
     * The primary and tertiary borders, active or inactive, all use basicColor.color_unspecified,
     * so these four return the same stroke.
     */
    open val primaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.basicColor.color_unspecified)
        }

    open val inactivePrimaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.basicColor.color_unspecified)
        }

    /**
     * The secondary borders show their state through the shade only: primary_500 when active and
     * primary_100 when inactive.
     */
    open val activeSecondaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.primaryColor.primary_500)
        }

    open val inactiveSecondaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.primaryColor.primary_100)
        }

    open val activeTertiaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.basicColor.color_unspecified)
        }

    open val inactiveTertiaryButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.basicColor.color_unspecified)
        }

    /**
     * The low-focus borders switch by state between strokeLight and strokeExtraLight from the
     * stroke palette.
     */
    open val activeLowFocusButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.pwStrokeColor.strokeLight)
        }

    open val inactiveLowFocusButtonBorder: BorderStroke
        @Composable
        get() {
            val dimensions = localDimensions.current
            return BorderStroke(dimensions.dp1, localThemeColors.current.pwStrokeColor.strokeExtraLight)
        }

    /**
     * This returns only a Dp width (dp0) rather than a full BorderStroke, so whoever uses it picks
     * the color.
     */
    open val stickyBorder: Dp
        @Composable
        get() {
            val dimensions = localDimensions.current
            return dimensions.dp0
        }
}
