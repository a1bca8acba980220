/*
 * Maps a numbered warning shade scale onto fixed yellow constants from PwColors. Each shade is an
 * open Composable getter, so a theme can subclass this and replace some shades while inheriting
 * the rest.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Open, with open getters, so a subclass can change a single shade without redeclaring the others.
 */
open class PwWarningColors {
    @get:Composable
    open val warning_900: Color
        get() = PwColors.yellow_543D11

    @get:Composable
    open val warning_800: Color
        get() = PwColors.yellow_7A5818

    @get:Composable
    open val warning_700: Color
        get() = PwColors.yellow_9F741F

    @get:Composable
    open val warning_600: Color
        get() = PwColors.yellow_C58F27

    @get:Composable
    open val warning_500: Color
        get() = PwColors.yellow_EAAA2E

    @get:Composable
    open val warning_400: Color
        get() = PwColors.yellow_EDB84F

    @get:Composable
    open val warning_300: Color
        get() = PwColors.yellow_F1C571

    @get:Composable
    open val warning_200: Color
        get() = PwColors.yellow_F4D392

    @get:Composable
    open val warning_100: Color
        get() = PwColors.yellow_F7E0B4

    @get:Composable
    open val warning_10: Color
        get() = PwColors.yellow_FFF6E5

    /**
     * Returns the same PwColors constant as warning_500, but the two are separate overrides, so
     * changing one in a subclass leaves the other as it was.
     */
    @get:Composable
    open val warning_AA: Color
        get() = PwColors.yellow_EAAA2E
}
