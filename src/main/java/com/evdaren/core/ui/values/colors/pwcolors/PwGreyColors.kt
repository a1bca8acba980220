/*
 * Maps grey shades to PwColors entries through @Composable getters, so they can be read only
 * during composition and are looked up on every read rather than stored. Palette objects such as
 * PwLightColor use it through a subclass, which can override the open members.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

open class PwGreyColors {
    open val white: Color
        @Composable get() = PwColors.colorWhite

    /**
     * black resolves to the same PwColors.grey_900 as grey_900, so overriding one of them does not
     * change the other.
     */
    open val black: Color
        @Composable get() = PwColors.grey_900

    open val grey_900: Color
        @Composable get() = PwColors.grey_900

    open val grey_800: Color
        @Composable get() = PwColors.grey_800

    open val grey_700: Color
        @Composable get() = PwColors.grey_700

    open val grey_600: Color
        @Composable get() = PwColors.grey_600

    open val grey_500: Color
        @Composable get() = PwColors.grey_500

    open val grey_400: Color
        @Composable get() = PwColors.grey_400

    open val grey_300: Color
        @Composable get() = PwColors.grey_300

    open val grey_200: Color
        @Composable get() = PwColors.grey_200

    open val grey_100: Color
        @Composable get() = PwColors.grey_100

    open val grey_50: Color
        @Composable get() = PwColors.grey_50

    open val grey_10: Color
        @Composable get() = PwColors.grey_10

    /**
     * The only member here that is not open, so every subclass keeps this mapping.
     */
    val grey_A: Color
        @Composable get() = PwColors.grey_F3F4F6

    open val grey_6: Color
        @Composable get() = PwColors.grey_6
}
