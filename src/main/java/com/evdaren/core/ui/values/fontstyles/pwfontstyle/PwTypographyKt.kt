/*
 * Builds the app's typography from font resources and provides it through the pwTypography
 * composition local; composables inside PwUI read it via pwTypography.current, while reads outside
 * PwUI throw.
 */
@file:JvmName("PwTypographyKt")

package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.fontFamilyResource

/**
 * The Android forms: font padding kept (the platform's own text style) or dropped.
 */
fun originalTextPlatformStyle(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = true)
fun noFontPadding(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)
/**
 * Builds the same value as originalTextPlatformStyle.
 */
fun defaultFontPadding(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = true)

/**
 * compositionLocalOf makes readers recompose when PwUI supplies a different value.
 */
val pwTypography = compositionLocalOf<PwTypography> { error("No typography") }

@Composable
private fun getRubik() = fontFamilyResource(MR.fonts.Poppins.bold)

/**
 * Both font helpers load one Poppins resource through moko's composable fontFamilyResource, so
 * they can run only during composition.
 */
@Composable
private fun getOpenSans() = fontFamilyResource(MR.fonts.Poppins.bold)

/**
 * Makes a new instance on each call; sizes are 24 sp for h1, 16 sp for subtitle, body and button,
 * and 12 sp for caption.
 */
@Composable
fun typography() = PwTypography(
    h1 = TextStyle(fontSize =  24.sp, fontWeight = FontWeight.Normal, fontFamily = getRubik()),
    subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = getOpenSans()),
    body = TextStyle(fontSize = 16.sp,fontWeight = FontWeight.Normal, fontFamily = getOpenSans()),
    button = TextStyle(fontSize = 16.sp,fontWeight = FontWeight.Normal, fontFamily = getRubik()),
    caption = TextStyle(fontSize = 12.sp,fontWeight = FontWeight.Normal, fontFamily = getOpenSans()),
)

@Composable
fun PwUI(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        pwTypography provides typography(),
        content = content
    )
}
