package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.localDimensions

import dev.icerock.moko.resources.compose.stringResource

/**
 * Sample of all five styles using the shared dummy string. It reads pwTypography, so it must run
 * inside PwUI or it throws "No typography".
 */
@Composable
fun prev_1() {
    // Start padding comes from localDimensions here, not a literal. The modifier is applied before
    // Surface paints its color, so the 15dp start strip stays outside the white area.
    Surface(
        modifier = Modifier.padding(start = localDimensions.current.dp15).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.h1)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.subtitle)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.body)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.caption)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.button)
        }
    }
}

/**
 * Same five styles, labelled with literal text naming each style.
 */
@Composable
fun heading() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(text = "h1 Heading", style = pwTypography.current.h1)
            Text(text = "subtitle1 Heading", style = pwTypography.current.subtitle)
            Text(text = "body1 Heading", style = pwTypography.current.body)
            Text(text = "caption Heading", style = pwTypography.current.caption)
            Text(text = "button Heading", style = pwTypography.current.button)
            // PwTypography has no overline slot, so this row renders with body.
            Text(text = "overline Heading", style = pwTypography.current.body)
        }
    }
}

@Composable
fun prev_3() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            // copy replaces only platformStyle, so size, weight and family still come from the
            // theme. Rows differ from the plain styles only in platform text handling.
            Text(
                text = "h1 This is original text",
                style = pwTypography.current.h1.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "subtitle This is original text",
                style = pwTypography.current.subtitle.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "body This is original text",
                style = pwTypography.current.body.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "caption This is original text",
                style = pwTypography.current.caption.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "button This is original text",
                style = pwTypography.current.button.copy(platformStyle = originalTextPlatformStyle())
            )
        }
    }
}

/**
 * Same five styles with noFontPadding() as the platform style, for side-by-side comparison with
 * prev_5.
 */
@Composable
fun prev_4() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = noFontPadding())
            )
        }
    }
}

/**
 * Same five styles with defaultFontPadding() as the platform style.
 */
@Composable
fun prev_5() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = defaultFontPadding())
            )
        }
    }
}

/**
 * Identical to prev_5 except for the extra 15dp bottom padding, which leaves space below the
 * button row.
 */
@Composable
fun prev_6() {
    Surface(
        modifier = Modifier.padding(start = 15.dp, bottom = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = defaultFontPadding())
            )
        }
    }
}
