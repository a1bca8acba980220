package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

open class PwTextColors {
    val heading_AAA @Composable get() = PwColors.text_heading
    val body_text_1_AAA @Composable get() = PwColors.text_body_3D3D3D
    val body_text_2_AAA @Composable get() = PwColors.text_body_757575
    val text_link_AAA @Composable get() = PwColors.text_body_037CBF
    val text_disabled @Composable get() = PwColors.grey_A1A3A4
}
