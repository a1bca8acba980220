/*
 * Supplies the dark-theme BaseColor by forwarding every color group to PwLightColor, so both
 * themes resolve to the same palettes. Each getter reads PwLightColor on every access instead of
 * keeping its own reference.
 */
package com.obvovo.ui.theme

import com.obvovo.base.baseColor.BaseColor

object PwDarkColor : BaseColor {
    override val primaryColor: PwPrimaryColor
        get() = PwLightColor.primaryColor

    /**
     * PwLightColor builds a new PwSecondaryColor on each read, so every access here also returns a
     * fresh instance; pwTalkBgColor below behaves the same way.
     */
    override val secondaryColor: PwSecondaryColor
        get() = PwLightColor.secondaryColor

    override val successColors: PwSuccessColor
        get() = PwLightColor.successColors

    override val errorColors: PwErrorColor
        get() = PwLightColor.errorColors

    override val warningColors: PwWarningColors
        get() = PwLightColor.warningColors

    override val linkColors: PwLinkColors
        get() = PwLightColor.linkColors

    override val buttonColors: PwButtonColors
        get() = PwLightColor.buttonColors

    override val greyPaletteColors: PwGreyColors
        get() = PwLightColor.greyPaletteColors

    override val textPaletteColors: PwTextColors
        get() = PwLightColor.textPaletteColors

    override val basicColor: BasicColors
        get() = PwLightColor.basicColor

    override val customColors: CustomColors
        get() = PwLightColor.customColors

    override val pwStrokeColor: PwStrokeColor
        get() = PwLightColor.pwStrokeColor

    override val pwTalkBgColor: PwTalkBgColor
        get() = PwLightColor.pwTalkBgColor
}
