/*
 * Defines the catalogue of text styles, grouped by size level and weight, that composables read
 * from LocalTextStyles, which falls back to PwTextStyle when nothing is provided. Every style is a
 * composable getter, so implementations can resolve fonts or other composition-dependent values at
 * read time. Callers reach the current set through lTexts or its JVM-named alias LTexts.
 */
package com.evdaren.core.ui.values.fontstyles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle

import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle

/**
 * Implementations must supply every style below, and levels differ in which weights they offer: h3
 * has no Medium, sub has no Regular, and only d1, d2 and the three body levels offer Light.
 */
interface BaseTextStyle {

    val d1Bold: TextStyle @Composable get
    val d1SemiBold: TextStyle @Composable get
    val d1Regular: TextStyle @Composable get
    val d1Medium: TextStyle @Composable get
    val d1Light: TextStyle @Composable get

    val d2Bold: TextStyle @Composable get
    val d2SemiBold: TextStyle @Composable get
    val d2Regular: TextStyle @Composable get
    val d2Medium: TextStyle @Composable get
    val d2Light: TextStyle @Composable get

    val h1Bold: TextStyle @Composable get
    val h1SemiBold: TextStyle @Composable get
    val h1Regular: TextStyle @Composable get
    val h1Medium: TextStyle @Composable get

    val h2Bold: TextStyle @Composable get
    val h2SemiBold: TextStyle @Composable get
    val h2Regular: TextStyle @Composable get
    val h2Medium: TextStyle @Composable get

    val h3Bold: TextStyle @Composable get
    val h3Regular: TextStyle @Composable get
    val h3SemiBold: TextStyle @Composable get

    val h4Bold: TextStyle @Composable get
    val h4Regular: TextStyle @Composable get
    val h4Medium: TextStyle @Composable get
    val h4SemiBold: TextStyle @Composable get

    val subBold: TextStyle @Composable get
    val subMedium: TextStyle @Composable get
    val subSemiBold: TextStyle @Composable get
    val subUnderline: TextStyle @Composable get

    val bodyRegBold: TextStyle @Composable get
    val bodyRegSemiBold: TextStyle @Composable get
    val bodyRegRegular: TextStyle @Composable get
    val bodyRegMedium: TextStyle @Composable get
    val bodyLight: TextStyle @Composable get
    val bodyRegUnderLine: TextStyle @Composable get
    val bodyRegStrike: TextStyle @Composable get

    val bodySmallBold: TextStyle @Composable get
    val bodySmallSemiBold: TextStyle @Composable get
    val bodySmallRegular: TextStyle @Composable get
    val bodySmallLight: TextStyle @Composable get
    val bodySmallUnderLine: TextStyle @Composable get
    val bodySmallMedium: TextStyle @Composable get
    val bodySmallStrike: TextStyle @Composable get

    val bodyTinyBold: TextStyle @Composable get
    val bodyTinySemiBold: TextStyle @Composable get
    val bodyTinyRegular: TextStyle @Composable get
    val bodyTinyMedium: TextStyle @Composable get
    val bodyTinyLight: TextStyle @Composable get
    val bodyTinyUnderLine: TextStyle @Composable get
    val bodyTinyStrike: TextStyle @Composable get
}

/**
 * Dynamic composition local, so providing a different style set recomposes only the composables
 * that read it.
 */
val LocalTextStyles = compositionLocalOf<BaseTextStyle> { PwTextStyle }

val lTexts: BaseTextStyle @Composable get() = LocalTextStyles.current

/**
 * Exposes the local itself under a fixed JVM name so callers can provide a replacement style set.
 */
val localTextStyles @JvmName("localTextStyles") get() = LocalTextStyles

val LTexts: BaseTextStyle @JvmName("LTexts") @Composable get() = lTexts
