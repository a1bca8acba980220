/*
 * Names text roles (heading, body, link, disabled, primary, secondary) over PwColors entries; each
 * composable getter forwards to PwColors with no field of its own.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class PwTextColors {

    @get:Composable
    val heading_AAA: Color
        get() = PwColors.text_heading

    @get:Composable
    val body_text_1_AAA: Color
        get() = PwColors.text_body_3D3D3D

    @get:Composable
    val body_text_2_AAA: Color
        get() = PwColors.text_body_757575

    @get:Composable
    val text_link_AAA: Color
        get() = PwColors.text_body_037CBF

    @get:Composable
    val text_disabled: Color
        get() = PwColors.text_disabled

    /**
     * Draws from grey entries rather than the text entries used above.
     */
    @get:Composable
    val primaryText: Color
        get() = PwColors.grey_F8F8F8

    @get:Composable
    val body_text_2: Color
        get() = PwColors.grey_600

    @get:Composable
    val secondaryText: Color
        get() = PwColors.grey_D2D2D2
}
