/*
 * Gives single named colors, such as black, white, body text, warning, error and success. Each
 * resolves to one fixed PwColors entry rather than a step of a scale, and the open composable
 * getters still let a subclass override any of them.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

open class PwStaticColor {

    open val staticBlack: Color
        @Composable get() = PwColors.grey_900

    open val staticWhite: Color
        @Composable get() = PwColors.colorWhite

    open val staticTextBody1: Color
        @Composable get() = PwColors.text_body_3D3D3D

    open val staticTextBody2: Color
        @Composable get() = PwColors.text_body_757575

    open val staticWarning: Color
        @Composable get() = PwColors.yellow_EAAA2E

    open val staticError: Color
        @Composable get() = PwColors.red_BF2734

    open val staticSuccess: Color
        @Composable get() = PwColors.green_1B7938

    /**
     * Uses the same PwColors entry as PwLinkColors.link_500 and link_AA but reads it directly, so
     * overrides there do not reach it.
     */
    open val staticLink: Color
        @Composable get() = PwColors.blue_037CBF

    open val staticTransparent: Color
        @Composable get() = PwColors.grey_00000000

    open val staticDeepBlue: Color
        @Composable get() = PwColors.blue_140D52

    open val staticGreen400: Color
        @Composable get() = PwColors.green_3F8E58

    open val staticOceanBlue: Color
        @Composable get() = PwColors.blue_005778

}
