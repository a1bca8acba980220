/*
 * Resolves each RedditSans weight to a Compose FontFamily. Each getter calls fontFamilyResource on
 * the matching MR.fonts entry and must therefore run during composition.
 */
package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.fontFamilyResource

val pwFontFamilyBold: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.bold)

val pwFontFamilySemiBold: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.semiBold)

val pwFontFamilyRegular: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.regular)

val pwFontFamilyMedium: FontFamily
    @Composable get() = fontFamilyResource(MR.fonts.RedditSans.medium)
