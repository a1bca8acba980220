/*
 * Defines a flat palette of Compose colors for the UI theme. The palette is grouped into named hue
 * ramps, a numbered grey scale and a few semantic text and stroke names. Every entry is a
 * read-only property whose @Composable getter builds a new Color from a hexadecimal ARGB literal
 * on each read. The object therefore keeps no state and has no initialization order to respect.
 * Many names resolve to the same value, so a maintainer retheming a color must update each alias
 * that callers rely on.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PwColors {
    /**
     * Neutral dark greys whose suffix repeats the RGB digits of the value, so the name alone tells
     * a maintainer what the getter returns.
     */
    val black_2C2C2C
        @Composable get() = Color(0xFF2C2C2C)
    val black_363636
        @Composable get() = Color(0xFF363636)
    val black_505050
        @Composable get() = Color(0xFF505050)
    val black_1B2124
        @Composable get() = Color(0xFF1B2124)
    /**
     * Same value as grey_6. Color compares by value, so grey_F8F8F8 == grey_6 is true, but editing
     * one literal leaves the other unchanged.
     */
    val grey_F8F8F8
        @Composable get() = Color(0xFFF8F8F8)
    val grey_D2D2D2
        @Composable get() = Color(0xFFD2D2D2)
    /**
     * color_white and colorWhite return identical values, as do color_black and colorBlack below;
     * a change to one spelling does not carry over to the other.
     */
    val color_white
        @Composable get() = Color(0xFFFFFFFF)
    val color_black
        @Composable get() = Color(0xFF000000)
    val colorWhite
        @Composable get() = Color(0xFFFFFFFF)
    val colorBlack
        @Composable get() = Color(0xFF000000)
    /**
     * Lowercase hex here gives the same color as black_1B2124, grey_900 and text_heading.
     */
    val color_1B2124
        @Composable get() = Color(0xFF1b2124)
    /**
     * Same value as text_body_3D3D3D.
     */
    val black_3D3D3D
        @Composable get() = Color(0xFF3d3d3d)
    /**
     * Ten-step ramp declared from the dark 140D52 to the near-white F1EFFF. Each step is lighter
     * than the one before it, so a darker shade sits earlier in the list.
     */
    val blue_140D52
        @Composable get() = Color(0xFF140d52)
    val blue_211774
        @Composable get() = Color(0xFF211774)
    val blue_312596
        @Composable get() = Color(0xFF312596)
    val blue_4437B8
        @Composable get() = Color(0xFF4437b8)
    val blue_5A4BDA
        @Composable get() = Color(0xFF5a4bda)
    val blue_7363FC
        @Composable get() = Color(0xFF7363fc)
    val blue_9387FF
        @Composable get() = Color(0xFF9387ff)
    val blue_B2A9FF
        @Composable get() = Color(0xFFb2a9ff)
    val blue_D2CCFF
        @Composable get() = Color(0xFFd2ccff)
    val blue_F1EFFF
        @Composable get() = Color(0xFFf1efff)
    /**
     * Second ten-step blue ramp, from 012D45 to E3F4FE in the same dark-to-light order.
     * blue_037CBF in this run equals text_body_037CBF.
     */
    val blue_012D45
        @Composable get() = Color(0xFF012d45)
    val blue_024063
        @Composable get() = Color(0xFF024063)
    val blue_025482
        @Composable get() = Color(0xFF025482)
    val blue_0368A0
        @Composable get() = Color(0xFF0368a0)
    val blue_037CBF
        @Composable get() = Color(0xFF037cbf)
    val blue_2B91C9
        @Composable get() = Color(0xFF2b91c9)
    val blue_54A6D3
        @Composable get() = Color(0xFF54a6d3)
    val blue_7CBBDE
        @Composable get() = Color(0xFF7cbbde)
    val blue_A4D0E8
        @Composable get() = Color(0xFFa4d0e8)
    val blue_E3F4FE
        @Composable get() = Color(0xFFe3f4fe)
    /**
     * Four single blue tints that follow no ramp order: 81B6E4, DDEBF8, F1F5FE and BCD8F1.
     * blue_EDEBFF after them is also a single entry.
     */
    val blue_81B6E4
        @Composable get() = Color(0xFF81b6e4)
    val blue_DDEBF8
        @Composable get() = Color(0xFFddebf8)
    val blue_F1F5FE
        @Composable get() = Color(0xFFf1f5fe)
    val blue_BCD8F1
        @Composable get() = Color(0xFFbcd8f1)
    val blue_EDEBFF
        @Composable get() = Color(0xFFedebff)
    /**
     * Ten-step ramp from 1D2E5B to F2F6FF, again ordered from dark to light.
     */
    val blue_1D2E5B
        @Composable get() = Color(0xFF1d2e5b)
    val blue_2A4078
        @Composable get() = Color(0xFF2a4078)
    val blue_395396
        @Composable get() = Color(0xFF395396)
    val blue_4967B3
        @Composable get() = Color(0xFF4967b3)
    val blue_5C7CD0
        @Composable get() = Color(0xFF5c7cd0)
    val blue_7093ED
        @Composable get() = Color(0xFF7093ed)
    val blue_80A4FF
        @Composable get() = Color(0xFF80a4ff)
    val blue_A6BFFF
        @Composable get() = Color(0xFFa6bfff)
    val blue_CCDAFF
        @Composable get() = Color(0xFFccdaff)
    val blue_F2F6FF
        @Composable get() = Color(0xFFf2f6ff)
    /**
     * Single saturated blue that matches no other entry.
     */
    val blue_1570EF
        @Composable get() = Color(0xFF1570ef)
    /**
     * Numbered grey scale where a larger number is darker. grey_900 is 1B2124, and each lower
     * number lightens, down to grey_6 at F8F8F8. grey_300 equals grey_C1C6CE, grey_100 equals
     * stroke_50, and grey_900 equals text_heading.
     */
    val grey_900
        @Composable get() = Color(0xFF1B2124)
    val grey_800
        @Composable get() = Color(0xFF414347)
    val grey_700
        @Composable get() = Color(0xFF5E6166)
    val grey_600
        @Composable get() = Color(0xFF7B7F86)
    val grey_500
        @Composable get() = Color(0xFF989DA5)
    val grey_400
        @Composable get() = Color(0xFFB5BBC5)
    val grey_300
        @Composable get() = Color(0xFFC1C6CE)
    val grey_200
        @Composable get() = Color(0xFFCDD1D8)
    val grey_100
        @Composable get() = Color(0xFFD9DCE1)
    val grey_50
        @Composable get() = Color(0xFFE4E7EA)
    val grey_10
        @Composable get() = Color(0xFFEAECEF)
    val grey_6
        @Composable get() = Color(0xFFF8F8F8)
    /**
     * grey_A is outside the numeric order. At F3F4F6 it falls in lightness between grey_10
     * (EAECEF) and grey_6 (F8F8F8).
     */
    val grey_A
        @Composable get() = Color(0xFFF3F4F6)
    /**
     * Ten-step ramp from 664D3B to FFFAF7, ordered dark to light like the hue ramps.
     */
    val grey_664D3B
        @Composable get() = Color(0xFF664D3B)
    val grey_80624C
        @Composable get() = Color(0xFF80624C)
    val grey_99775F
        @Composable get() = Color(0xFF99775F)
    val grey_B28D72
        @Composable get() = Color(0xFFB28D72)
    val grey_CCA386
        @Composable get() = Color(0xFFCCA386)
    val grey_E5BA9C
        @Composable get() = Color(0xFFE5BA9C)
    val grey_FFD2B2
        @Composable get() = Color(0xFFFFD2B2)
    val grey_FFE6D4
        @Composable get() = Color(0xFFFFE6D4)
    val grey_FEF3EB
        @Composable get() = Color(0xFFFEF3EB)
    val grey_FFFAF7
        @Composable get() = Color(0xFFFFFAF7)
    /**
     * Same value as stroke_75.
     */
    val grey_B7B7B7
        @Composable get() = Color(0xFFB7B7B7)
    /**
     * Same value as grey_300; changing either literal leaves the other as it is.
     */
    val grey_C1C6CE
        @Composable get() = Color(0xFFC1C6CE)
    // Only the low 32 bits are used, giving ARGB 0x40000000
    val grey_40000000
        /**
         * Alpha 0x40 is 64 of 255, or about 25 percent opacity. This is the only entry in the
         * object that is not fully opaque, so the result on screen depends on what is drawn
         * beneath it.
         */
        @Composable get() = Color(0xFF40000000)

    // Semantic colors
    val text_heading
        /**
         * Same value as grey_900, black_1B2124 and color_1B2124.
         */
        @Composable get() = Color(0xFF1B2124)
    /**
     * Same value as black_3D3D3D.
     */
    val text_body_3D3D3D
        @Composable get() = Color(0xFF3d3d3d)
    /**
     * Same value as stroke_100.
     */
    val text_body_757575
        @Composable get() = Color(0xFF757575)
    /**
     * Same value as blue_037CBF.
     */
    val text_body_037CBF
        @Composable get() = Color(0xFF037cbf)
    /**
     * A0A3A4-range grey whose value matches no other entry in the object.
     */
    val text_disabled
        @Composable get() = Color(0xFFA1A3A4)
    /**
     * The stroke names from 100 down to 25 get lighter at each step: 757575, B7B7B7, D9DCE1 and
     * EFEFEF. stroke_75 equals grey_B7B7B7, and stroke_50 equals grey_100.
     */
    val stroke_100
        @Composable get() = Color(0xFF757575)
    val stroke_75
        @Composable get() = Color(0xFFB7B7B7)
    val stroke_50
        @Composable get() = Color(0xFFD9DCE1)
    val stroke_25
        @Composable get() = Color(0xFFEFEFEF)
    val stroke_20
        @Composable get() = Color(0xFF2A2A2A)
    /**
     * Ten-step green ramp from 0A2C14 to DFF1E4, declared darkest first.
     */
    val green_0A2C14
        @Composable get() = Color(0xFF0a2c14)
    val green_0E3F1D
        @Composable get() = Color(0xFF0e3f1d)
    val green_125226
        @Composable get() = Color(0xFF125226)
    val green_17662F
        @Composable get() = Color(0xFF17662f)
    val green_1B7938
        @Composable get() = Color(0xFF1b7938)
    val green_3F8E58
        @Composable get() = Color(0xFF3f8e58)
    val green_64A478
        @Composable get() = Color(0xFF64a478)
    val green_88B998
        @Composable get() = Color(0xFF88b998)
    val green_ADCFB7
        @Composable get() = Color(0xFFadcfb7)
    val green_DFF1E4
        @Composable get() = Color(0xFFdff1e4)
    /**
     * Second ten-step green ramp, from 012F10 to EDFFF6, in the same dark-to-light order.
     */
    val green_012F10
        @Composable get() = Color(0xFF012f10)
    val green_024D1A
        @Composable get() = Color(0xFF024d1a)
    val green_08713E
        @Composable get() = Color(0xFF08713e)
    val green_169056
        @Composable get() = Color(0xFF169056)
    val green_24B770
        @Composable get() = Color(0xFF24b770)
    val green_41CB89
        @Composable get() = Color(0xFF41cb89)
    val green_68E4A9
        @Composable get() = Color(0xFF68e4a9)
    val green_9EF3CB
        @Composable get() = Color(0xFF9ef3cb)
    val green_D5FCE9
        @Composable get() = Color(0xFFd5fce9)
    val green_EDFFF6
        @Composable get() = Color(0xFFedfff6)
    /**
     * Ten-step red ramp from 450E13 to FEE7E9, darkest first.
     */
    val red_450E13
        @Composable get() = Color(0xFF450e13)
    val red_63141B
        @Composable get() = Color(0xFF63141b)
    val red_821B23
        @Composable get() = Color(0xFF821b23)
    val red_A0212C
        @Composable get() = Color(0xFFa0212c)
    val red_BF2734
        @Composable get() = Color(0xFFbf2734)
    val red_C94A54
        @Composable get() = Color(0xFFc94a54)
    val red_D36C75
        @Composable get() = Color(0xFFd36c75)
    val red_DE8F95
        @Composable get() = Color(0xFFde8f95)
    val red_E8B1B6
        @Composable get() = Color(0xFFe8b1b6)
    val red_FEE7E9
        @Composable get() = Color(0xFFfee7e9)
    /**
     * Second ten-step red ramp, from 42110B to FFF1EF.
     */
    val red_42110B
        @Composable get() = Color(0xFF42110b)
    val red_641D14
        @Composable get() = Color(0xFF641d14)
    val red_862C21
        @Composable get() = Color(0xFF862c21)
    val red_A83E31
        @Composable get() = Color(0xFFa83e31)
    val red_CA5243
        @Composable get() = Color(0xFFca5243)
    val red_EC6959
        @Composable get() = Color(0xFFec6959)
    val red_F88D80
        @Composable get() = Color(0xFFf88d80)
    val red_FFB1A7
        @Composable get() = Color(0xFFffb1a7)
    val red_FFD1CB
        @Composable get() = Color(0xFFffd1cb)
    val red_FFF1EF
        @Composable get() = Color(0xFFfff1ef)
    /**
     * Ten-step yellow ramp from 543D11 to FFF6E5, ordered dark to light.
     */
    val yellow_543D11
        @Composable get() = Color(0xFF543d11)
    val yellow_7A5818
        @Composable get() = Color(0xFF7a5818)
    val yellow_9F741F
        @Composable get() = Color(0xFF9f741f)
    val yellow_C58F27
        @Composable get() = Color(0xFFc58f27)
    val yellow_EAAA2E
        @Composable get() = Color(0xFFeaaa2e)
    val yellow_EDB84F
        @Composable get() = Color(0xFFedb84f)
    val yellow_F1C571
        @Composable get() = Color(0xFFf1c571)
    val yellow_F4D392
        @Composable get() = Color(0xFFf4d392)
    val yellow_F7E0B4
        @Composable get() = Color(0xFFf7e0b4)
    val yellow_FFF6E5
        @Composable get() = Color(0xFFfff6e5)
    /**
     * Second ten-step yellow ramp, from 5C4300 to FFFAEC.
     */
    val yellow_5C4300
        @Composable get() = Color(0xFF5c4300)
    val yellow_7E5D05
        @Composable get() = Color(0xFF7e5d05)
    val yellow_A0780F
        @Composable get() = Color(0xFFa0780f)
    val yellow_C2941D
        @Composable get() = Color(0xFFc2941d)
    val yellow_E4B22F
        @Composable get() = Color(0xFFe4b22f)
    val yellow_FFCB43
        @Composable get() = Color(0xFFffcb43)
    val yellow_FFD66D
        @Composable get() = Color(0xFFffd66d)
    val yellow_FFE297
        @Composable get() = Color(0xFFffe297)
    val yellow_FFEEC2
        @Composable get() = Color(0xFFffeec2)
    val yellow_FFFAEC
        @Composable get() = Color(0xFFfffaec)
    /**
     * Single yellow declared ahead of the nine-step ramp that follows, which runs from 6B5403 to
     * FFFAE6.
     */
    val yellow_FFC907
        @Composable get() = Color(0xFFffc907)
    val yellow_6B5403
        @Composable get() = Color(0xFF6b5403)
    val yellow_8C6F04
        @Composable get() = Color(0xFF8c6f04)
    val yellow_B58F05
        @Composable get() = Color(0xFFb58f05)
    val yellow_E8B706
        @Composable get() = Color(0xFFe8b706)
    val yellow_FFD439
        @Composable get() = Color(0xFFffd439)
    val yellow_FFDB59
        @Composable get() = Color(0xFFffdb59)
    val yellow_FFE68D
        @Composable get() = Color(0xFFffe68d)
    val yellow_FFEEB2
        @Composable get() = Color(0xFFffeeb2)
    val yellow_FFFAE6
        @Composable get() = Color(0xFFfffae6)

    /**
     * Same value as color_3700b3.
     */
    val purple_700
        @Composable get() = Color(0xFF3700b3)
    /**
     * Standalone red whose value matches no ramp entry.
     */
    val red
        @Composable get() = Color(0xFFE80505)
    val color_3700b3
        @Composable get() = Color(0xFF3700b3)
    /**
     * Ten-step orange ramp from 6B2E04 to FFF0E7, darkest first.
     */
    val orange_6B2E04
        @Composable get() = Color(0xFF6b2e04)
    val orange_8C3C06
        @Composable get() = Color(0xFF8c3c06)
    val orange_B54D07
        @Composable get() = Color(0xFFb54d07)
    val orange_E86309
        @Composable get() = Color(0xFFe86309)
    val orange_FF6D0A
        @Composable get() = Color(0xFFff6d0a)
    val orange_FF8A3B
        @Composable get() = Color(0xFFff8a3b)
    val orange_FF9D5B
        @Composable get() = Color(0xFFff9d5b)
    val orange_FFBC8E
        @Composable get() = Color(0xFFffbc8e)
    val orange_FFD2B3
        @Composable get() = Color(0xFFffd2b3)
    val orange_FFF0E7
        @Composable get() = Color(0xFFfff0e7)
    /**
     * Eleven-step yellow ramp from 542C0D to FEFDF0. It has one more step than the earlier yellow
     * ramps, so indexes do not line up between them.
     */
    val yellow_542C0D
        @Composable get() = Color(0xFF542c0d)
    val yellow_854A0E
        @Composable get() = Color(0xFF854a0e)
    val yellow_A15C07
        @Composable get() = Color(0xFFa15c07)
    val yellow_CA8504
        @Composable get() = Color(0xFFca8504)
    val yellow_EAAA08
        @Composable get() = Color(0xFFeaaa08)
    val yellow_FAC515
        @Composable get() = Color(0xFFfac515)
    val yellow_FDE272
        @Composable get() = Color(0xFFfde272)
    val yellow_FEEE95
        @Composable get() = Color(0xFFfeee95)
    val yellow_FEF7C3
        @Composable get() = Color(0xFFfef7c3)
    val yellow_FEFBE8
        @Composable get() = Color(0xFFfefbe8)
    val yellow_FEFDF0
        @Composable get() = Color(0xFFfefdf0)
    /**
     * Eleven-step orange ramp from 7E2410 to FFFAF5, in dark-to-light order.
     */
    val orange_7E2410
        @Composable get() = Color(0xFF7e2410)
    val orange_9C2A10
        @Composable get() = Color(0xFF9c2a10)
    val orange_C4320A
        @Composable get() = Color(0xFFc4320a)
    val orange_EC4A0A
        @Composable get() = Color(0xFFec4a0a)
    val orange_FB6514
        @Composable get() = Color(0xFFfb6514)
    val orange_FD853A
        @Composable get() = Color(0xFFfd853a)
    val orange_FEB273
        @Composable get() = Color(0xFFfeb273)
    val orange_FDDCAB
        @Composable get() = Color(0xFFfddcab)
    val orange_FFEAD5
        @Composable get() = Color(0xFFffead5)
    val orange_FFF6ED
        @Composable get() = Color(0xFFfff6ed)
    val orange_FFFAF5
        @Composable get() = Color(0xFFfffaf5)
    /**
     * Eleven-step red ramp from 7A271A to FFFBFA.
     */
    val red_7A271A
        @Composable get() = Color(0xFF7a271a)
    val red_912018
        @Composable get() = Color(0xFF912018)
    val red_B42318
        @Composable get() = Color(0xFFb42318)
    val red_D92D20
        @Composable get() = Color(0xFFd92d20)
    val red_F04438
        @Composable get() = Color(0xFFf04438)
    val red_F97066
        @Composable get() = Color(0xFFf97066)
    val red_FDA29B
        @Composable get() = Color(0xFFfda29b)
    val red_FECDCA
        @Composable get() = Color(0xFFfecdca)
    val red_FEE4E2
        @Composable get() = Color(0xFFfee4e2)
    val red_FEF3F2
        @Composable get() = Color(0xFFfef3f2)
    val red_FFFBFA
        @Composable get() = Color(0xFFfffbfa)
    /**
     * Eleven-step violet ramp from 3E1C96 to FAFAFF, darkest first.
     */
    val violet_3E1C96
        @Composable get() = Color(0xFF3e1c96)
    val violet_4A1FB8
        @Composable get() = Color(0xFF4a1fb8)
    val violet_5925DC
        @Composable get() = Color(0xFF5925dc)
    val violet_6938EF
        @Composable get() = Color(0xFF6938ef)
    val violet_7A5AF8
        @Composable get() = Color(0xFF7a5af8)
    val violet_9B8AFB
        @Composable get() = Color(0xFF9b8afb)
    val violet_BDB4FE
        @Composable get() = Color(0xFFbdb4fe)
    val violet_D9D6FE
        @Composable get() = Color(0xFFd9d6fe)
    val violet_EBE9FE
        @Composable get() = Color(0xFFebe9fe)
    val violet_F4F3FF
        @Composable get() = Color(0xFFf4f3ff)
    val violet_FAFAFF
        @Composable get() = Color(0xFFfafaff)
    /**
     * Ten-step blue ramp from 194185 to F5FAFF. Mixed-case literals such as 0xFF1849A9 behave the
     * same as lowercase ones.
     */
    val blue_194185
        @Composable get() = Color(0xFF194185)
    val blue_1849A9
        @Composable get() = Color(0xFF1849A9)
    val blue_175CD3
        @Composable get() = Color(0xFF175CD3)
    val blue_2E90FA
        @Composable get() = Color(0xFF2e90fa)
    val blue_53B1FD
        @Composable get() = Color(0xFF53b1fd)
    val blue_84CAFF
        @Composable get() = Color(0xFF84caff)
    val blue_B2DDFF
        @Composable get() = Color(0xFFb2ddff)
    val blue_D1E9FF
        @Composable get() = Color(0xFFd1e9ff)
    val blue_EFF8FF
        @Composable get() = Color(0xFFeff8ff)
    val blue_F5FAFF
        @Composable get() = Color(0xFFf5faff)
    /**
     * Eleven-step green ramp from 084C2E to F6FEF9, ordered dark to light.
     */
    val green_084C2E
        @Composable get() = Color(0xFF084c2e)
    val green_095C37
        @Composable get() = Color(0xFF095c37)
    val green_087443
        @Composable get() = Color(0xFF087443)
    val green_099250
        @Composable get() = Color(0xFF099250)
    val green_16B364
        @Composable get() = Color(0xFF16b364)
    val green_3CCB7F
        @Composable get() = Color(0xFF3ccb7f)
    val green_73E2A3
        @Composable get() = Color(0xFF73e2a3)
    val green_AAF0C4
        @Composable get() = Color(0xFFaaf0c4)
    val green_D3F8DF
        @Composable get() = Color(0xFFd3f8df)
    val green_EDFCF2
        @Composable get() = Color(0xFFedfcf2)
    val green_F6FEF9
        @Composable get() = Color(0xFFf6fef9)
    /**
     * Eleven-step indigo ramp from 2D3282 to F5F8FF. It is the last group in the object; a new
     * ramp added after it needs only another getter of the same form.
     */
    val indigo_2D3282
        @Composable get() = Color(0xFF2d3282)
    val indigo_2D31A6
        @Composable get() = Color(0xFF2D31A6)
    val indigo_3538CD
        @Composable get() = Color(0xFF3538cd)
    val indigo_444CE7
        @Composable get() = Color(0xFF444ce7)
    val indigo_6172F3
        @Composable get() = Color(0xFF6172f3)
    val indigo_8098F9
        @Composable get() = Color(0xFF8098f9)
    val indigo_A4BCFD
        @Composable get() = Color(0xFFa4bcfd)
    val indigo_C7D7FE
        @Composable get() = Color(0xFFc7d7fe)
    val indigo_E0EAFF
        @Composable get() = Color(0xFFe0eaff)
    val indigo_EEF4FF
        @Composable get() = Color(0xFFeef4ff)
    val indigo_F5F8FF
        @Composable get() = Color(0xFFf5f8ff)
}
