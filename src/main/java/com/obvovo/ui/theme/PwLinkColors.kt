/*
 * Exposes the link palette as composable getters, each reading one PwColors blue entry on every
 * access rather than storing it, so they can only be read inside composition.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * It creates [Color] based on [PwColors] colors to be used inside the UI components
 */
class PwLinkColors() {
    val link_900 @Composable get() = PwColors.blue_012D45
    val link_800 @Composable get() = PwColors.blue_024063
    val link_700 @Composable get() = PwColors.blue_025482
    val link_600 @Composable get() = PwColors.blue_0368A0
    val link_500 @Composable get() = PwColors.blue_037CBF
    val link_400 @Composable get() = PwColors.blue_2B91C9
    val link_300 @Composable get() = PwColors.blue_81B6E4
    val link_200 @Composable get() = PwColors.blue_BCD8F1
    val link_100 @Composable get() = PwColors.blue_DDEBF8
    val link_10 @Composable get() = PwColors.blue_F1F5FE
    /**
     * link_AA reads the same PwColors entry as link_500, so the two always return equal colors.
     */
    val link_AA @Composable get() = PwColors.blue_037CBF

}
