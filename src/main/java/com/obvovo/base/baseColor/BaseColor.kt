/*
 * Lists the thirteen color groups a theme object exposes; composables get the active one through
 * lColor or LColor, which read LocalThemeColors.
 */
package com.obvovo.base.baseColor

import com.obvovo.ui.theme.BasicColors
import com.obvovo.ui.theme.CustomColors
import com.obvovo.ui.theme.PwButtonColors
import com.obvovo.ui.theme.PwErrorColor
import com.obvovo.ui.theme.PwGreyColors
import com.obvovo.ui.theme.PwLinkColors
import com.obvovo.ui.theme.PwPrimaryColor
import com.obvovo.ui.theme.PwSecondaryColor
import com.obvovo.ui.theme.PwStrokeColor
import com.obvovo.ui.theme.PwSuccessColor
import com.obvovo.ui.theme.PwTalkBgColor
import com.obvovo.ui.theme.PwTextColors
import com.obvovo.ui.theme.PwWarningColors

/**
 * Palette contract every theme must fill completely; LocalThemeColors carries one instance,
 * defaulting to lightThemeFendaVoColor.
 */
interface BaseColor {
    /**
     * No member has a default, so adding one here breaks every existing theme until it overrides
     * the new member.
     */
    val basicColor: BasicColors
    val primaryColor: PwPrimaryColor
    val secondaryColor: PwSecondaryColor
    val errorColors: PwErrorColor
    val warningColors: PwWarningColors
    val successColors: PwSuccessColor
    val linkColors: PwLinkColors
    val textPaletteColors: PwTextColors
    val greyPaletteColors: PwGreyColors
    val customColors: CustomColors
    val buttonColors: PwButtonColors
    val pwTalkBgColor: PwTalkBgColor
    val pwStrokeColor: PwStrokeColor
}
