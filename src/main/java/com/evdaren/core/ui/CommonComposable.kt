/*
 * Provides small Compose layout helpers: fixed-size vertical and horizontal gaps, and a stepper
 * marker that draws a bullet image with optional centred text on top. Each connector composable
 * only picks a bundled image through moko-resources painterResource and hands it to BaseStepper;
 * grey variants always pass a label, green variants never do.
 */
package com.evdaren.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.widgets.pwtext.PWCText

import dev.icerock.moko.resources.compose.painterResource

@Composable
fun VSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun HSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun BaseStepper(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String? = null,
    style: TextStyle = localTextStyles.current.bodyRegSemiBold
) {
    // Centre alignment stacks the text over the middle of the image; the modifier goes to the
    // Image, not the Box, so size modifiers size the image and the Box wraps it.
    Box(contentAlignment = Alignment.Center) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painter, contentDescription = null, modifier = modifier)
        // With null text only the image is drawn; an empty string still composes a PWCText.
        text?.let {
            // The text colour is always the theme's white from the grey palette, whatever colour
            // the passed style carries.
            PWCText(
                text = it,
                color = localThemeColors.current.greyPaletteColors.white,
                style = style,
            )
        }
    }
}

@Composable
fun GreyStepperUpConnector(
    modifier: Modifier = Modifier,
    text: String
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_grey_round_bullett_up),
        text = text
    )
}

@Composable
fun GreyStepperUpDownConnector(
    modifier: Modifier = Modifier,
    text: String
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_grey_round_bullett_updown),
        text = text
    )
}

@Composable
fun GreyStepperDownConnector(
    modifier: Modifier = Modifier,
    text: String
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_grey_round_bullet_down),
        text = text
    )
}
/**
 * No text is passed, so BaseStepper draws the green image alone.
 */
@Composable
fun SuccessStepperUpConnector(
    modifier: Modifier = Modifier
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_green_round_bullet_up)
    )
}

@Composable
fun SuccessStepperUpDownConnector(
    modifier: Modifier = Modifier
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_green_round_bullet_updown)
    )
}

@Composable
fun SuccessStepperDownConnector(
    modifier: Modifier = Modifier
) {
    BaseStepper(
        modifier = modifier,
        painter = painterResource(MR.images.ic_green_round_bullet_down)
    )
}
