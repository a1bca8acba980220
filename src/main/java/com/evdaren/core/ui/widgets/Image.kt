/*
 * Lets callers draw a moko ImageResource with Compose's own Image: the resource is turned into a
 * painter on each composition, and every other argument is passed through unchanged, with scale
 * going to contentScale.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun Image(
    modifier: Modifier = Modifier,
    image : ImageResource,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null
) {
    val painter = painterResource(image)
    painter.let {
        // This resolves to the imported foundation Image rather than recursing, because this
        // wrapper has no painter parameter.
        Image(
            painter = it,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
