/*
 * Draws the back icon as an image that calls onClick when tapped and shows a ripple while pressed.
 */
package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back

import org.jetbrains.compose.resources.painterResource

/**
 * The back arrow of the chapter's app bar; clipped before clickable so the ripple is a circle.
 */
@Composable
fun CjrBackButton(onClick: () -> Unit) {
    // The interaction source is remembered, so its press state carries across recompositions. The
    // content description "back" is the text that accessibility services announce.
    Image(
        painter = painterResource(Res.drawable.ic_back),
        contentDescription = "back",
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
    )
}
