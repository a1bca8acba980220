/*
 * Lists a red scale from 900 down to 50 as composable getters over PwColors; the class is final,
 * so none of these can be overridden.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

class PwVidyapeethColor {
    val vidyapeeth900 @Composable get() = PwColors.red_5B0B1F
    val vidyapeeth800 @Composable get() = PwColors.red_A01336
    val vidyapeeth700 @Composable get() = PwColors.red_B6163E
    val vidyapeeth600 @Composable get() = PwColors.red_CD1846
    val vidyapeeth500 @Composable get() = PwColors.red_E31B4D
    val vidyapeeth400 @Composable get() = PwColors.red_E94971
    val vidyapeeth300 @Composable get() = PwColors.red_EC5F83
    val vidyapeeth200 @Composable get() = PwColors.red_EF7694
    val vidyapeeth100 @Composable get() = PwColors.red_F18DA6
    val vidyapeeth50 @Composable get() = PwColors.red_FCE8ED
    /**
     * Delegates to vidyapeeth500 instead of naming a PwColors entry, so both always resolve to the
     * same color.
     */
    val vidyapeethAA @Composable get() = vidyapeeth500
}
