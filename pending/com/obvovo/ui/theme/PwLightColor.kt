package com.obvovo.ui.theme

import com.obvovo.base.baseColor.BaseColor

object PwLightColor : BaseColor {
    /**
     * Palettes assigned with = are created once, when the object is initialized, and shared by
     * every reader.
     */
    override val primaryColor: PwPrimaryColor = object : PwPrimaryColor() {}

    /**
     * A getter, so each read creates a new PwSecondaryColor. Successive reads are never the same
     * instance.
     */
    override val secondaryColor: PwSecondaryColor
        get() = PwSecondaryColor()

    override val successColors: PwSuccessColor = object : PwSuccessColor() {}

    override val errorColors: PwErrorColor = object : PwErrorColor() {}

    override val warningColors: PwWarningColors = object : PwWarningColors() {}

    override val linkColors: PwLinkColors = object : PwLinkColors() {}

    override val buttonColors: PwButtonColors = object: PwButtonColors(){}


    override val greyPaletteColors: PwGreyColors = object : PwGreyColors(){}

    override val textPaletteColors: PwTextColors = object : PwTextColors(){}

    override val basicColor: BasicColors = object : BasicColors(){}

    override val customColors: CustomColors = object : CustomColors(){}

    override val pwStrokeColor: PwStrokeColor = object : PwStrokeColor(){}

    override val pwTalkBgColor: PwTalkBgColor
        get() = PwTalkBgColor()
}
