/*
 * Draws a resource icon inside a shaped background box, sized by one of six named styles. PWIcon
 * picks a size-and-padding modifier from PWIconDefaults and a fallback background for each
 * PWIconStyle, then passes both to makeIcon. makeIcon paints the background on a Box that wraps
 * the Icon, so the shape covers the style's full size, padding included. The three circle styles
 * use the same sizes as the plain ones and differ only in their fallback background.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.obvovo.ui.widget.EMPTY
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * An icon that is drawn with icon-preferred sizing.
 *
 * @param iconId The icon you want to draw.
 * @param style The style you want to apply to the icon.
 * @param tint The [Color] to apply to the image.
 * @param contentDescription The content description to attach to the icon.
 * @param modifier [Modifier] to apply to the icon.
 * @param background The [PWBackground] to apply to this icon.
 */
@Composable
public fun PWIcon(
    iconId: DrawableResource,
    style: PWIconStyle = PWIconStyle.Medium,
    tint: Color = LocalContentColor.current.copy(LocalContentColor.current.alpha),
    contentDescription: String? = String.EMPTY,
    modifier: Modifier = Modifier,
    background: PWBackground? = null
) {
    // The caller's modifier comes first and the style's size follows, so an explicit caller size
    // is the outer constraint and wins over the style's size.
    when (style) {
        // A 24dp square with 4dp padding on each side leaves 16dp for the drawn image; Medium
        // gives 32−12=20dp and Large gives 40−16=24dp.
        PWIconStyle.Small -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.small,
                background = background ?: PWTransparentRectangleBackground
            )
        }

        PWIconStyle.Medium -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.medium,
                background = background ?: PWTransparentRectangleBackground
            )
        }

        PWIconStyle.Large -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.large,
                background = background ?: PWTransparentRectangleBackground
            )
        }

        // A caller-supplied background replaces the fallback entirely, shape included, so passing
        // a rectangular PWBackground here draws no circle.
        PWIconStyle.CircleSmall -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.smallCircle,
                background = background ?: PWTransparentCircleBackground
            )
        }

        PWIconStyle.CircleMedium -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.mediumCircle,
                background = background ?: PWTransparentCircleBackground
            )
        }

        PWIconStyle.CircleLarge -> {
            makeIcon(
                resource = iconId,
                tint = tint,
                contentDescription = contentDescription,
                modifier = modifier then PWIconDefaults.largeCircle,
                background = background ?: PWTransparentCircleBackground
            )
        }

    }
}

@Composable
private fun makeIcon(
    resource: DrawableResource,
    tint: Color,
    contentDescription: String? = String.EMPTY,
    modifier: Modifier = Modifier,
    background: PWBackground
) {
    // The Box has no size of its own and wraps the Icon, whose modifier carries the size, so the
    // background fills the padded area behind the glyph.
    Box(
        modifier = Modifier.background(
            color = background.color,
            shape = background.shape,
        )
    ) {
        // Caller modifiers such as click handlers attach here, inside the background box, not to
        // the Box itself.
        Icon(
            painter = painterResource(resource),
            contentDescription = contentDescription,
            modifier = Modifier then modifier,
            tint = tint
        )
    }
}
