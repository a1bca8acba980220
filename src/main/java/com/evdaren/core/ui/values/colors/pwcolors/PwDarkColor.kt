/*
 * Supplies the dark-theme palette as a singleton implementing BaseColor, with one anonymous
 * subclass per color group: primary, success, error, warning, link, button, grey, text and stroke,
 * plus a few extras. Each group object is built once, when the singleton initializes, and is held
 * in a val. Each color is a @Composable getter that returns a fixed PwColors constant, so the
 * colors can only be read from inside a composition. Many roles point at the same constant, so
 * editing a constant in PwColors moves every role that uses it. Static colors are not defined
 * here; they are read from PwLightColor on every access.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evdaren.core.ui.values.colors.BaseColor

/**
 * As a Kotlin object there is one shared instance, and each of its group fields keeps the same
 * object for the life of the process.
 */
object PwDarkColor : BaseColor {

    /**
     * The dark primary scale is inverted: going by the hex suffixes in the PwColors names, 900 is
     * the lightest tint and 50 the darkest, so a higher step number gives a lighter color here.
     */
    override val primaryColor = object : PwPrimaryColor() {
        override val primary_900: Color
            @Composable
            get() {
                return PwColors.blue_F1EFFF
            }
        override val primary_800: Color
            @Composable
            get() {
                return PwColors.blue_E8E6FF
            }
        override val primary_700: Color
            @Composable
            get() {
                return PwColors.blue_DBD6FF
            }

        override val primary_600: Color
            @Composable
            get() {
                return PwColors.blue_D2CCFF
            }
        override val primary_500: Color
            @Composable
            get() {
                return PwColors.blue_B2A9FF
            }

        override val primary_400: Color
            @Composable
            get() {
                return PwColors.blue_8375F5
            }

        override val primary_300: Color
            @Composable
            get() {
                return PwColors.blue_5D50D3
            }

        override val primary_200: Color
            @Composable
            get() {
                return PwColors.blue_473CAA
            }

        override val primary_100: Color
            @Composable
            get() {
                return PwColors.blue_3E3588
            }

        override val primary_50: Color
            @Composable
            get() {
                return PwColors.blue_332E56
            }

        // The AA role returns the same constant as primary_500, blue_B2A9FF, written out
        // separately, so editing one getter does not change the other.
        override val primary_AA: Color
            @Composable
            get() {
                return PwColors.blue_B2A9FF
            }

    }

    /**
     * Seven numbered steps are overridden here, from 900 down to 10, and success_AA at the end
     * again reuses the constant of success_500, green_ADCFB7.
     */
    override val successColors = object : PwSuccessColor() {
        override val success_900: Color
            @Composable
            get() {
                return PwColors.green_DFF1E4
            }
        override val success_600: Color
            @Composable
            get() {
                return PwColors.green_BCDCC5
            }
        override val success_500: Color
            @Composable
            get() {
                return PwColors.green_ADCFB7
            }

        override val success_400: Color
            @Composable
            get() {
                return PwColors.green_9BCAA9
            }

        override val success_300: Color
            @Composable
            get() {
                return PwColors.green_58A76F
            }


        override val success_100: Color
            @Composable
            get() {
                return PwColors.green_114B22
            }
        override val success_10: Color
            @Composable
            get() {
                return PwColors.green_0A2C14
            }

        override val success_AA: Color
            @Composable
            get() {
                return PwColors.green_ADCFB7
            }

    }

    /**
     * The error group follows the same light-to-dark order as success across six numbered steps,
     * and error_AA reuses error_500's red_E8B1B6.
     */
    override val errorColors = object : PwErrorColor() {
        override val error_900: Color
            @Composable
            get() {
                return PwColors.red_FEE7E9
            }
        override val error_600: Color
            @Composable
            get() {
                return PwColors.red_F2CACD
            }
        override val error_500: Color
            @Composable
            get() {
                return PwColors.red_E8B1B6
            }


        override val error_200: Color
            @Composable
            get() {
                return PwColors.red_821B23
            }

        override val error_100: Color
            @Composable
            get() {
                return PwColors.red_63141B
            }
        override val error_10: Color
            @Composable
            get() {
                return PwColors.red_450E13
            }
        override val error_AA: Color
            @Composable
            get() {
                return PwColors.red_E8B1B6
            }

    }

    override val warningColors = object : PwWarningColors() {
        override val warning_900: Color
            @Composable
            get() {
                return PwColors.yellow_FFFCF5
            }
        override val warning_800: Color
            @Composable
            get() {
                return PwColors.yellow_FFF6E5
            }
        override val warning_700: Color
            @Composable
            get() {
                return PwColors.yellow_FCEBCA
            }
        override val warning_600: Color
            @Composable
            get() {
                return PwColors.yellow_F7E0B4
            }
        override val warning_500: Color
            @Composable
            get() {
                return PwColors.yellow_F4D392
            }

        override val warning_400: Color
            @Composable
            get() {
                return PwColors.yellow_E6B556
            }

        override val warning_300: Color
            @Composable
            get() {
                return PwColors.yellow_DA992B
            }

        override val warning_200: Color
            @Composable
            get() {
                return PwColors.yellow_976D26
            }

        override val warning_100: Color
            @Composable
            get() {
                return PwColors.yellow_533C13
            }

        override val warning_10: Color
            @Composable
            get() {
                return PwColors.yellow_30240F
            }

        // Warning is the one status group whose AA role does not match step 500: warning_AA
        // returns yellow_F7E0B4, the same constant as warning_600.
        override val warning_AA: Color
            @Composable
            get() {
                return PwColors.yellow_F7E0B4
            }

    }

    /**
     * link_AA shares blue_A4D0E8 with link_500, and link_10 is the only link step that returns a
     * grey constant, grey_23292F, instead of a blue one.
     */
    override val linkColors = object : PwLinkColors() {
        override val link_600: Color
            @Composable
            get() {
                return PwColors.blue_BCDCEB
            }
        override val link_500: Color
            @Composable
            get() {
                return PwColors.blue_A4D0E8
            }

        override val link_300: Color
            @Composable
            get() {
                return PwColors.blue_5880A7
            }

        override val link_200: Color
            @Composable
            get() {
                return PwColors.blue_43607F
            }

        override val link_100: Color
            @Composable
            get() {
                return PwColors.blue_333D47
            }
        override val link_10: Color
            @Composable
            get() {
                return PwColors.grey_23292F
            }
        override val link_AA: Color
            @Composable
            get() {
                return PwColors.blue_A4D0E8
            }

    }

    /**
     * Button colors repeat other groups' constants instead of calling their getters:
     * primaryButtonColor, buttonBorderColor and secondaryButtonTextColor all return blue_D2CCFF,
     * the value of primary_600, so a change to primary_600 does not carry over to them.
     */
    override val buttonColors = object : PwButtonColors() {
        override val primaryButtonColor: Color
            @Composable
            get() {
                return PwColors.blue_D2CCFF
            }
        override val primaryDisableButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_716E89
            }
        override val primaryButtonTextColor: Color
            @Composable
            get() {
                return PwColors.grey_09090B
            }
        // Disabled primary text keeps the same grey_09090B as enabled primary text; only the
        // background changes, to grey_716E89, when the button is disabled.
        override val primaryDisabledTextColor: Color
            @Composable
            get() {
                return PwColors.grey_09090B
            }

        // Both secondary background states return grey_09090B, the constant
        // greyPaletteColors.white also uses, so enabled and disabled secondary buttons differ only
        // in their text color.
        override val secondaryButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_09090B
            }
        override val secondaryDisableButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_09090B
            }
        override val secondaryButtonTextColor: Color
            @Composable
            get() {
                return PwColors.blue_D2CCFF
            }
        override val secondaryDisabledTextColor: Color
            @Composable
            get() {
                return PwColors.grey_8481A1
            }

        override val tertiaryButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_4A4A59
            }
        override val tertiaryDisableButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_383842
            }
        override val tertiaryButtonTextColor: Color
            @Composable
            get() {
                return PwColors.grey_D9D9DA
            }
        override val tertiaryDisabledTextColor: Color
            @Composable
            get() {
                return PwColors.grey_777777
            }

        override val buttonBorderColor: Color
            @Composable
            get() {
                return PwColors.blue_D2CCFF
            }
        override val disabledButtonBorderColor: Color
            @Composable
            get() {
                return PwColors.grey_8481A1
            }
        // The low-focus roles mirror the tertiary ones constant for constant (grey_4A4A59,
        // grey_383842, grey_D9D9DA, grey_777777); keep each pair in step when editing either side.
        override val lowFocusButtonBorderColor: Color
            @Composable
            get() {
                return PwColors.grey_4A4A59
            }
        override val lowFocusDisabledBorderColor: Color
            @Composable
            get() {
                return PwColors.grey_383842
            }
        override val lowFocusButtonTextColor: Color
            @Composable
            get() {
                return PwColors.grey_D9D9DA
            }
        override val lowFocusDisabledTextColor: Color
            @Composable
            get() {
                return PwColors.grey_777777
            }

        // darkButtonColor returns grey_D9D9DA, the same constant as greyPaletteColors.black and
        // grey_900, which matches the light/dark swap in the grey palette below.
        override val darkButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_D9D9DA
            }
        override val darkDisableButtonColor: Color
            @Composable
            get() {
                return PwColors.grey_89898B
            }
    }

    /**
     * These getters use expression bodies instead of block bodies; each read still returns one
     * fixed constant, exactly as the block-bodied getters above do.
     */
    override val greyPaletteColors = object : PwGreyColors() {
        // The names keep their light-theme meaning while the values swap: white returns
        // grey_09090B and black returns grey_D9D9DA, so code that asks for white as a background
        // gets the dark background without branching on the theme.
        override val white: Color
            @Composable
            get() = PwColors.grey_09090B
        override val black: Color
            @Composable
            get() = PwColors.grey_D9D9DA
        // grey_900 returns the same constant as black, and the steps then descend by hex suffix
        // down to grey_6 at grey_101014, again putting higher numbers at the lighter end.
        override val grey_900: Color
            @Composable
            get() = PwColors.grey_D9D9DA

        override val grey_800: Color
            @Composable
            get() = PwColors.grey_B3B3BC

        override val grey_700: Color
            @Composable
            get() = PwColors.grey_787887

        override val grey_600: Color
            @Composable
            get() = PwColors.grey_676779

        override val grey_500: Color
            @Composable
            get() = PwColors.grey_4A4A59
        override val grey_400: Color
            @Composable
            get() = PwColors.grey_41414D

        override val grey_300: Color
            @Composable
            get() = PwColors.grey_383842

        override val grey_200: Color
            @Composable
            get() = PwColors.grey_31313A

        override val grey_100: Color
            @Composable
            get() = PwColors.grey_23232A

        override val grey_50: Color
            @Composable
            get() = PwColors.grey_1E1E24

        override val grey_10: Color
            @Composable
            get() = PwColors.grey_17171C

        override val grey_6: Color
            @Composable
            get() = PwColors.grey_101014
    }


    /**
     * The text roles reuse constants from other groups: heading_AAA matches
     * greyPaletteColors.black, and text_disabled matches tertiaryDisabledTextColor at grey_777777.
     */
    override val textPaletteColors = object : PwTextColors() {
        override val heading_AAA: Color
            @Composable
            get() {
                return PwColors.grey_D9D9DA
            }
        override val body_text_1_AAA: Color
            @Composable
            get() {
                return PwColors.grey_BFBFBF
            }

        // body_text_2_AAA and body_text_1_AAA both return grey_BFBFBF, so the two body text styles
        // render in the same color in this palette.
        override val body_text_2_AAA: Color
            @Composable
            get() {
                return PwColors.grey_BFBFBF
            }

        override val text_link_AAA: Color
            @Composable
            get() {
                return PwColors.blue_BCD8F1
            }

        override val text_disabled: Color
            @Composable
            get() {
                return PwColors.grey_777777
            }

    }

    /**
     * This getter has no backing field and no override object, so every read calls
     * PwLightColor.staticColor. The dark and light themes therefore share one static palette, and
     * the first read initializes the PwLightColor object if nothing else has.
     */
    override val staticColor: PwStaticColor
        get() = PwLightColor.staticColor

    /**
     * shadowLight is the one member overridden in this group, and its constant name carries eight
     * hex digits, unlike the six of most PwColors names used above.
     */
    override val basicColor = object : BasicColors() {
        override val shadowLight: Color
            @Composable
            get() {
                return PwColors.grey_14000000
            }

    }

    /**
     * transparentBottomSheet likewise points at a constant with an eight-digit suffix,
     * grey_20ffffff.
     */
    override val customColors = object : CustomColors() {
        override val transparentBottomSheet: Color
            @Composable
            get() {
                return PwColors.grey_20ffffff
            }

    }

    /**
     * The stroke weights run from strokeDark, grey_8C8CA0, down through strokeExtraLight, with a
     * different grey constant for each of the first four.
     */
    override val pwStrokeColor = object : PwStrokeColor() {
        override val strokeDark: Color
            @Composable
            get() {
                return PwColors.grey_8C8CA0
            }

        override val strokeMedium: Color
            @Composable
            get() {
                return PwColors.grey_5A5A6C
            }

        override val strokeLight: Color
            @Composable
            get() {
                return PwColors.grey_42424D
            }

        override val strokeExtraLight: Color
            @Composable
            get() {
                return PwColors.grey_3A3A46
            }

        // strokeWhite returns grey_3A3A46, the same constant as strokeExtraLight, so in this
        // palette the two strokes look the same.
        override val strokeWhite: Color
            @Composable
            get() {
                return PwColors.grey_3A3A46
            }
    }

}
