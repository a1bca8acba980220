/*
 * Defines the light BaseColor palette. Only the primary palette is customised: one anonymous
 * PwPrimaryColor subclass maps its ten shades, primary_900 through primary_50, to fixed PwColors
 * orange constants. Every other palette comes from its default constructor, so it carries whatever
 * values those classes define.
 */
package com.obvovo.fendavo.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obvovo.base.baseColor.BaseColor
import com.obvovo.ui.theme.BasicColors
import com.obvovo.ui.theme.CustomColors
import com.obvovo.ui.theme.PwButtonColors
import com.obvovo.ui.theme.PwColors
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
 * lightThemeFendaVoColor
 *
 * This Object contains color palette in the application from the colorinterface.
 */
object lightThemeFendaVoColor : BaseColor {
    /**
     * Assigned once when the object initialises, so primaryColor is a stored value rather than a
     * getter. The anonymous subclass overrides only the shade getters listed below.
     */
    override val primaryColor: PwPrimaryColor = object : PwPrimaryColor() {

            // Each shade getter is marked @Composable. The shades can therefore be read only
            // during composition, even though each one simply returns a fixed PwColors constant.
            @get:Composable
            override val primary_900: Color
                get() = PwColors.orange_6B2E04

            @get:Composable
            override val primary_800: Color
                get() = PwColors.orange_8C3C06

            @get:Composable
            override val primary_700: Color
                get() = PwColors.orange_B54D07

            @get:Composable
            override val primary_600: Color
                get() = PwColors.orange_E86309

            @get:Composable
            override val primary_500: Color
                get() = PwColors.orange_FF6D0A

            @get:Composable
            override val primary_400: Color
                get() = PwColors.orange_FF8A3B

            @get:Composable
            override val primary_300: Color
                get() = PwColors.orange_FF9D5B

            @get:Composable
            override val primary_200: Color get() = PwColors.orange_FFBC8E

            @get:Composable
            override val primary_100: Color get() = PwColors.orange_FFD2B3

            // primary_50 is the last of the ten overridden shades. Any other member of
            // PwPrimaryColor not overridden here keeps its base class value.
            @get:Composable
            override val primary_50: Color
                get() = PwColors.orange_FFF0E7
        }
    /**
     * The remaining palettes come from default constructors with no overrides, and each read
     * builds a new instance. Custom colours for any of them must be added here, and
     * darkThemeFendaVoColor will pick them up too.
     */
    override val secondaryColor: PwSecondaryColor
        get() = PwSecondaryColor()
    override val successColors: PwSuccessColor
        get() = PwSuccessColor()
    override val errorColors: PwErrorColor
        get() = PwErrorColor()
    override val warningColors: PwWarningColors
        get() = PwWarningColors()
    override val linkColors: PwLinkColors
        get() = PwLinkColors()
    override val buttonColors: PwButtonColors
        get() = PwButtonColors()
    override val greyPaletteColors: PwGreyColors
        get() = PwGreyColors()
    override val textPaletteColors: PwTextColors
        get() = PwTextColors()
    override val basicColor: BasicColors
        get() = BasicColors()
    override val customColors: CustomColors
        get() = CustomColors()
    override val pwStrokeColor: PwStrokeColor
        get() = PwStrokeColor()
    override val pwTalkBgColor: PwTalkBgColor
        get() = PwTalkBgColor()
}
