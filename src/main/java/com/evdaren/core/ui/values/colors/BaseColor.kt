/*
 * Defines the contract for a colour palette: one group object for each colour family, such as
 * links, primary, status, greys, text, buttons and strokes. Composables reach a palette through
 * LocalThemeColors and read a group from it. Group classes like OptionBgColor in turn look up
 * other groups on the current palette, so an implementation has to supply every group.
 */
package com.evdaren.core.ui.values.colors

import com.evdaren.core.ui.values.colors.pwcolors.BasicColors
import com.evdaren.core.ui.values.colors.pwcolors.CustomColors
import com.evdaren.core.ui.values.colors.pwcolors.PwButtonColors
import com.evdaren.core.ui.values.colors.pwcolors.PwErrorColor
import com.evdaren.core.ui.values.colors.pwcolors.PwGreyColors
import com.evdaren.core.ui.values.colors.pwcolors.PwLinkColors
import com.evdaren.core.ui.values.colors.pwcolors.PwPrimaryColor
import com.evdaren.core.ui.values.colors.pwcolors.PwStaticColor
import com.evdaren.core.ui.values.colors.pwcolors.PwStrokeColor
import com.evdaren.core.ui.values.colors.pwcolors.PwSuccessColor
import com.evdaren.core.ui.values.colors.pwcolors.PwTextColors
import com.evdaren.core.ui.values.colors.pwcolors.PwWarningColors

interface BaseColor {
    val linkColors: PwLinkColors
    val primaryColor: PwPrimaryColor
    val successColors: PwSuccessColor
    val errorColors: PwErrorColor
    val warningColors: PwWarningColors
    /**
     * Also holds white, which OptionBgColor uses for unselected backgrounds.
     */
    val greyPaletteColors: PwGreyColors
    val textPaletteColors: PwTextColors
    val buttonColors: PwButtonColors
    /**
     * Bundles component-specific groups that are built from the other families.
     */
    val customColors: CustomColors
    val basicColor: BasicColors
    val staticColor: PwStaticColor
    val pwStrokeColor: PwStrokeColor
}
