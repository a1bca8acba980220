/*
 * Holds basic colours that do not depend on the provided palette; each getter returns a fixed
 * PwColors or Compose constant.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

open class BasicColors {
    open val color_000000
        @Composable
        get() = PwColors.colorBlack

    /**
     * Color.Unspecified lets callers fall back to a component's own default colour.
     */
    open val color_unspecified
        @Composable
        get() = Color.Unspecified

    open val shadowLight
        @Composable
        get() = PwColors.grey_B7B7B7
}
