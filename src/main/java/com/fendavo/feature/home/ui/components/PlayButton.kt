/*
 * Draws a 46dp round tappable button with a filled play icon centred on a tinted background. The
 * tint defaults to the theme's white colour at 30% opacity. A tap anywhere inside the circle calls
 * the caller's onClick.
 */
package com.fendavo.feature.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_play_filled

import org.jetbrains.compose.resources.painterResource

@Composable
fun PlayButton(color:Color = LocalThemeColors.current.basicColor.color_FFFFFF.copy(alpha = 0.3f), modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clip is applied before clickable so the press ripple stays inside the circle rather than
    // filling the square bounds.
    Box(
        modifier = modifier
            .background(color, CircleShape)
            .size(46.dp)
            .clip(CircleShape)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Centre alignment on the image overrides the box's TopStart content alignment.
        Image(painter = painterResource(Res.drawable.ic_play_filled), contentDescription = "play", modifier = Modifier.align(Alignment.Center))

    }
}
