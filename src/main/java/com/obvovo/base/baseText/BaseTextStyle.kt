/*
 * Declares the named text styles a theme must supply. They are grouped by size tier (d1, h1 to h4,
 * bodyReg, bodySmall, bodyTiny, sub) and by weight or decoration. Every getter is @Composable, so
 * an implementation may read composition locals when it builds a style, and callers can read these
 * only inside composition.
 */
package com.obvovo.base.baseText

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Values are provided through LocalTextStyles, with FendaVoTextStyle as the fallback when no
 * provider is present.
 */
interface BaseTextStyle {
    val d1Bold: TextStyle
        @Composable
        get
    val d1Light: TextStyle
        @Composable
        get
    val d1Medium: TextStyle
        @Composable
        get
    val d1SemiBold: TextStyle
        @Composable
        get

    /**
     * The heading tiers do not offer the same weights: h1 and h2 have Bold, Medium and SemiBold,
     * while h3 and h4 have only Bold and SemiBold.
     */
    val h1Bold: TextStyle
        @Composable
        get
    val h1Medium: TextStyle
        @Composable
        get
    val h1SemiBold: TextStyle
        @Composable
        get


    val h2Bold: TextStyle
        @Composable
        get

    val h2Medium: TextStyle
        @Composable
        get

    val h2SemiBold: TextStyle
        @Composable
        get


    val h3Bold: TextStyle
        @Composable
        get

    val h3SemiBold: TextStyle
        @Composable
        get

    val h4Bold: TextStyle
        @Composable
        get

    val h4SemiBold: TextStyle
        @Composable
        get


    /**
     * Each body tier (Reg, Small, Tiny) follows one pattern: three weights plus a Strike and an
     * UnderLine variant.
     */
    val bodyRegBold: TextStyle
        @Composable
        get

    val bodyRegMedium: TextStyle
        @Composable
        get

    val bodyRegSemiBold: TextStyle
        @Composable
        get

    val bodyRegStrike: TextStyle
        @Composable
        get

    val bodyRegUnderLine: TextStyle
        @Composable
        get


    val bodySmallBold: TextStyle
        @Composable
        get

    val bodySmallMedium: TextStyle
        @Composable
        get

    val bodySmallSemiBold: TextStyle
        @Composable
        get

    val bodySmallStrike: TextStyle
        @Composable
        get

    val bodySmallUnderLine: TextStyle
        @Composable
        get


    val bodyTinyBold: TextStyle
        @Composable
        get

    val bodyTinyMedium: TextStyle
        @Composable
        get

    val bodyTinySemiBold: TextStyle
        @Composable
        get

    val bodyTinyStrike: TextStyle
        @Composable
        get

    val bodyTinyUnderLine: TextStyle
        @Composable
        get


    /**
     * The sub tier has three weights and an underline variant but no strike variant.
     */
    val subBold: TextStyle
        @Composable
        get

    val subMedium: TextStyle
        @Composable
        get

    val subSemiBold: TextStyle
        @Composable
        get

    val subUnderline: TextStyle
        @Composable
        get
}
