/*
 * Provides four font families, each wrapping one font resource loaded through the Compose
 * resources Font call. The getters are @Composable, so a family can only be read during
 * composition, and every read builds a new FontFamily.
 */
package com.obvovo.fendavo.fendaVoText

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import live.pw.kmm_pw_ui_module.generated.resources.RedditSans_Bold
import live.pw.kmm_pw_ui_module.generated.resources.RedditSans_Medium
import live.pw.kmm_pw_ui_module.generated.resources.RedditSans_Regular
import live.pw.kmm_pw_ui_module.generated.resources.RedditSans_SemiBold
import live.pw.kmm_pw_ui_module.generated.resources.Res
import org.jetbrains.compose.resources.Font

/**
 * Each family holds a single Font, so weight matching can only ever pick this one file.
 */
val FendaVoFontFamilyBold: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.RedditSans_Bold)
    )

val FendaVoFontFamilySemiBold: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.RedditSans_SemiBold)
    )

val FendaVoFontFamilyRegular: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.RedditSans_Regular)
    )

val FendaVoFontFamilyMedium: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.RedditSans_Medium)
    )
