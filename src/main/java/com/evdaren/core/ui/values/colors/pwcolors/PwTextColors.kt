/*
 * Maps text roles to PwColors entries through open composable getters, so a subclass can override
 * each role on its own.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

open class PwTextColors {
    open val heading_AAA @Composable get() = PwColors.text_heading
    open val body_text_1_AAA @Composable get() = PwColors.text_body_3D3D3D
    open val body_text_2_AAA @Composable get() = PwColors.text_body_757575
    open val text_link_AAA @Composable get() = PwColors.text_body_037CBF
    /**
     * Draws from the grey range of PwColors, unlike the text_ entries above.
     */
    open val text_disabled @Composable get() = PwColors.grey_A1A3A4
}
