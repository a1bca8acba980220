package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors

// The app bar composable that wraps its content in a surface, supplying theme colours,
// elevation, padding, shape and window insets when the caller does not give them.
@Composable
fun CjrDetailedBatchAppBar(
    backgroundColor: Color = LocalThemeColors.current.basicColor.color_FFFFFF,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        end = 0.dp),
    shape: Shape = RectangleShape,
    windowInsets: WindowInsets = WindowInsets(
        left = 0.dp
    ),
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)
) {
    // Surface draws the background, elevation shadow and shape, and passes contentColor down. With
    // the default, a backgroundColor that is not a MaterialTheme colour falls back to the
    // surrounding LocalContentColor.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = shape
    ) {
        // Everything in the bar reads medium content alpha unless a child provides its own. In the
        // Row below, window insets are applied before contentPadding, so the padding adds to the
        // insets.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Lays the content out in a row inside the window insets and content padding
            Row(
                modifier = Modifier
                    .windowInsetsPadding(windowInsets)
                    .padding(contentPadding),
                content = content)
        }
    }
}
