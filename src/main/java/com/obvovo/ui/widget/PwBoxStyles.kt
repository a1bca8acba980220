/*
 * Defines three composable Modifier extensions for rounded boxes: filled, outlined, and both. Each
 * applies its decoration first, then insets by the theme's dp10 and clips the content to the same
 * radius. Defaults come from theme composition locals, which is why the extensions are
 * @Composable. previewBoxStyles renders each style once, plus an unstyled overlapping pair, for
 * visual comparison.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.theme.localDimensions

@Composable
fun Modifier.pwBoxFills(
    radius: Dp,
    color: Color = localThemeColors.current.greyPaletteColors.grey_10
): Modifier {
    // Modifier order matters here. The background fills the full bounds, padding then insets the
    // content by dp10, and clip rounds only that inset content area, not the painted background.
    return background(color, RoundedCornerShape(radius))
        .padding(all = localDimensions.current.dp10)
        .clip(shape = RoundedCornerShape(radius))
}

@Composable
fun Modifier.pwBoxStroke(
    radius: Dp,
    stroke: BorderStroke = BorderStroke(
        color = localThemeColors.current.greyPaletteColors.black,
        width = 0.dp
    )
): Modifier {
    // The default width of 0.dp is Compose's hairline, so the border still draws as a thin
    // one-pixel line in black.
    return border(stroke, RoundedCornerShape(radius))
        .padding(all = localDimensions.current.dp10)
        .clip(shape = RoundedCornerShape(radius))
}

@Composable
fun Modifier.pwBoxStrokeFills(
    radius: Dp,
    color: Color = localThemeColors.current.greyPaletteColors.grey_10,
    stroke: BorderStroke = BorderStroke(
        color = localThemeColors.current.greyPaletteColors.black,
        width = 0.dp
    )
): Modifier {
    // The background is laid down before the border, so the stroke draws on top of the fill. The
    // same radius is used for both so their edges coincide.
    return background(color, RoundedCornerShape(radius))
        .border(stroke, RoundedCornerShape(radius))
        .padding(all = localDimensions.current.dp10)
        .clip(shape = RoundedCornerShape(radius))
}

@Composable
fun previewBoxStyles() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = localThemeColors.current.greyPaletteColors.white
    ) {
        Column(
            modifier = Modifier.background(color = localThemeColors.current.greyPaletteColors.grey_10),
        ) {
            Text(text = "Background")

            // The outer padding spaces rows apart, and the style's own dp10 padding then insets
            // the text inside the box.
            Row(
                modifier = Modifier
                    .padding(all = localDimensions.current.dp10)
                    .pwBoxFills(radius = localDimensions.current.dp10)
            ) {
                Text(text = "Example Reference")
            }

            Row(
                modifier = Modifier
                    .padding(all = localDimensions.current.dp10)
                    .pwBoxStroke(radius = localDimensions.current.dp10)
            ) {
                Text(text = "Example Reference")
            }

            Row(
                modifier = Modifier
                    .padding(all = localDimensions.current.dp10)
                    .pwBoxStrokeFills(radius = localDimensions.current.dp10)
            ) {
                Text(text = "Example Reference")
            }

            Row(
                modifier = Modifier
                    .padding(all = localDimensions.current.dp10)
            ) {
                // Box stacks both texts at its top-start corner, so the second text draws directly
                // over the first.
                Box {
                    Text(text = "Text Reference")
                    Text(text = "Ghost Reference")
                }
            }
        }
    }
}
