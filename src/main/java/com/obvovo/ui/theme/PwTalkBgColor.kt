/*
 * Names background, stroke and card roles over black PwColors entries; each getter is composable,
 * so these can be read only inside composition.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class PwTalkBgColor {
    @get:Composable
    val ctaTwo: Color
        get() = PwColors.black_2C2C2C

    @get:Composable
    val strokeColor: Color
        get() = PwColors.black_363636

    @get:Composable
    val bg: Color
        get() = PwColors.black_505050

    @get:Composable
    val textCard: Color
        get() = PwColors.black_1B2124

    /**
     * Same PwColors entry as ctaTwo.
     */
    @get:Composable
    val strokeLight: Color
        get() = PwColors.black_2C2C2C
}
