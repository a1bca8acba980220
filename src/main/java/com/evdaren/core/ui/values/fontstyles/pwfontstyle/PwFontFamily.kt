package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.fontFamilyResource

/**
 * Each read calls fontFamilyResource, so these families are only available inside composition.
 */
val PwFontFamilyBold: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.bold)

val PwFontFamilySemiBold: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.semiBold)

val PwFontFamilyRegular: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.regular)

val PwFontFamilyMedium: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.medium)
