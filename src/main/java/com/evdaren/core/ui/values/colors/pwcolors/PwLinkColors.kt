/*
 * Maps each step of the link color scale, from darkest at 900 down to 10, plus an AA entry, to a
 * fixed PwColors entry. Every getter is open and composable, so a subclass can replace any step.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

open class PwLinkColors {

    open val link_900: Color
        @Composable get() = PwColors.blue_012D45

    open val link_800: Color
        @Composable get() = PwColors.blue_024063

    open val link_700: Color
        @Composable get() = PwColors.blue_025482

    open val link_600: Color
        @Composable get() = PwColors.blue_0368A0

    open val link_500: Color
        @Composable get() = PwColors.blue_037CBF

    open val link_400: Color
        @Composable get() = PwColors.blue_2B91C9

    open val link_300: Color
        @Composable get() = PwColors.blue_81B6E4

    open val link_200: Color
        @Composable get() = PwColors.blue_BCD8F1

    open val link_100: Color
        @Composable get() = PwColors.blue_DDEBF8

    open val link_10: Color
        @Composable get() = PwColors.blue_F1F5FE

    /**
     * Reads PwColors directly instead of going through link_500, so a subclass that overrides
     * link_500 leaves this value unchanged.
     */
    open val link_AA: Color
        @Composable get() = PwColors.blue_037CBF

}
