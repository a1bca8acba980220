/*
 * Builds the light-theme BaseColor, and PwDarkColor forwards to it. Most color groups are created
 * once, when the object initializes, and are then shared by every caller.
 */
package com.obvovo.ui.theme

import com.obvovo.base.baseColor.BaseColor

object PwLightColor : BaseColor {
    override val primaryColor: PwPrimaryColor = PwPrimaryColor()

    /**
     * A getter with no backing field, so each read builds a new PwSecondaryColor.
     */
    override val secondaryColor: PwSecondaryColor
        get() = PwSecondaryColor()

    override val successColors: PwSuccessColor = PwSuccessColor()

    override val errorColors: PwErrorColor = PwErrorColor()

    override val warningColors: PwWarningColors = PwWarningColors()

    override val linkColors: PwLinkColors = PwLinkColors()

    override val buttonColors: PwButtonColors = PwButtonColors()


    override val greyPaletteColors: PwGreyColors = PwGreyColors()

    override val textPaletteColors: PwTextColors = PwTextColors()

    override val basicColor: BasicColors = BasicColors()

    override val customColors: CustomColors = CustomColors()

    override val pwStrokeColor: PwStrokeColor = PwStrokeColor()

    /**
     * Like secondaryColor, this builds a new PwTalkBgColor on every read.
     */
    override val pwTalkBgColor: PwTalkBgColor
        get() = PwTalkBgColor()
}
