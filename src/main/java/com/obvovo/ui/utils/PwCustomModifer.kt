/*
 * Supplies shared Compose modifiers for images, hint buttons, bordered boxes, videos, toasts and
 * bar chart outlines. Each @Composable getter builds a fresh chain on every read. It takes sizes
 * from LocalDimensions and colors from LocalThemeColors, so it must be read inside composition and
 * follows the theme provided there. Several getters return the empty Modifier.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LocalDimensions

/**
 * Open, but none of its members are open, so subclasses can add members but cannot override these.
 */
open class PwCustomModifer {
    val activeButtonModifier: Modifier
        @Composable get() = Modifier

    val inactiveButtonModifier: Modifier
        @Composable get() = Modifier

    /**
     * Clips before drawing the border and uses the same dp4 corner shape for both, so the grey_100
     * outline follows the clipped image's rounded edge.
     */
    val imageModifier: Modifier
        @Composable get() = Modifier
            .clip(RoundedCornerShape(LocalDimensions.current.dp4))
            .fillMaxWidth()
            .border(
                width = LocalDimensions.current.dp1,
                color = LocalThemeColors.current
                    .greyPaletteColors.grey_100,
                shape = RoundedCornerShape(LocalDimensions.current.dp4),
            )


    val hintButtonModifier: Modifier
        @Composable get() = Modifier.border(
            width = LocalDimensions.current.dp1,
            color = LocalThemeColors.current.pwStrokeColor.strokeLight,
            shape = RoundedCornerShape(LocalDimensions.current.dp4)
        )

    /**
     * Unlike the getters here, this is created once per instance and is not composable, so every
     * read returns the same object.
     */
    val stickyModifier: PwStickyModifiers = object : PwStickyModifiers() {}

    val accordionModifier: Modifier
        @Composable get() = Modifier

    /**
     * The two toast insets differ only in whether the dp60 offset is applied at the top or at the
     * bottom.
     */
    val toastTopPaddingModifier: Modifier
        @Composable get() = Modifier.padding(
            start = LocalDimensions.current.dp12,
            end = LocalDimensions.current.dp12,
            top = LocalDimensions.current.dp60
        )

    val toastBottomPaddingModifier: Modifier
        @Composable get() = Modifier.padding(
            start = LocalDimensions.current.dp12,
            end = LocalDimensions.current.dp12,
            bottom = LocalDimensions.current.dp60
        )

    val boxBorderModifier: Modifier
        @Composable get() = Modifier.border(
            width = LocalDimensions.current.dp1,
            color = LocalThemeColors.current
                .primaryColor.primary_600,
            shape = RoundedCornerShape(LocalDimensions.current.dp4)
        )

    val videoModifier: Modifier
        @Composable get() = Modifier
            .clip(RoundedCornerShape(LocalDimensions.current.dp4))

    // Border with rounded top corners only
    @Composable
    fun barchartBorderModifier(borderColor: Color) = Modifier.border(
        border = BorderStroke(
            LocalDimensions.current.dp1, borderColor
        ),
        shape = RoundedCornerShape(
            topStart = LocalDimensions.current.dp8, topEnd = LocalDimensions.current.dp8
        )
    )
}
