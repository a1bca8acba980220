package com.obvovo.fendavo.theme

import com.obvovo.base.baseColor.BaseColor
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
 * darkThemeFendaVoColor
 *
 * This Object contains color palette in the application from the colorinterface.
 */
object darkThemeFendaVoColor : BaseColor {

    /**
     * Every palette is taken from lightThemeFendaVoColor, so the dark theme shows the same
     * colours as the light one, and any change to a light value also changes dark. primaryColor
     * resolves to the single stored light instance. The other palettes go through light's getters,
     * so each read still gets a new default object.
     */
    override val primaryColor: PwPrimaryColor
        get() = lightThemeFendaVoColor.primaryColor
    override val secondaryColor: PwSecondaryColor
        get() = lightThemeFendaVoColor.secondaryColor
    override val successColors: PwSuccessColor
        get() = lightThemeFendaVoColor.successColors
    override val errorColors: PwErrorColor
        get() = lightThemeFendaVoColor.errorColors
    override val warningColors: PwWarningColors
        get() = lightThemeFendaVoColor.warningColors
    override val linkColors: PwLinkColors
        get() = lightThemeFendaVoColor.linkColors
    override val buttonColors: PwButtonColors
        get() = lightThemeFendaVoColor.buttonColors
    override val greyPaletteColors: PwGreyColors
        get() = lightThemeFendaVoColor.greyPaletteColors
    override val textPaletteColors: PwTextColors
        get() = lightThemeFendaVoColor.textPaletteColors
    override val basicColor: BasicColors
        get() = lightThemeFendaVoColor.basicColor
    override val customColors: CustomColors
        get() = lightThemeFendaVoColor.customColors
    override val pwStrokeColor: PwStrokeColor
        get() = lightThemeFendaVoColor.pwStrokeColor
    override val pwTalkBgColor: PwTalkBgColor
        get() = lightThemeFendaVoColor.pwTalkBgColor
}
