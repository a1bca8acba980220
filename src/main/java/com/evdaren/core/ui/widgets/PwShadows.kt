/*
 * Adds rounded drop shadows to composables. The three presets read blur and vertical offset from
 * the theme dimensions, pass them to advancedShadow, then clip the content to the same corner
 * radius. The preview renders only an empty white surface.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.localDimensions

/**
 * Must run in composition because it reads the dimension and color locals. The shadow modifier
 * comes before clip in the chain, so the clip applies only to what follows and the shadow
 * spreading past the bounds stays visible.
 */
@Composable
fun Modifier.boxShadowLight(
    color: Color = localThemeColors.current.greyPaletteColors.black,
    cornersRadius: Dp,
    alpha: Float = 0.08f
): Modifier {
    val dimen = localDimensions.current
    return this.advancedShadow(
            color = color,
            alpha = alpha,
            shadowBlurRadius = dimen.dp8,
            cornersRadius = cornersRadius,
            offsetX = dimen.dp0,
            offsetY = dimen.dp1
        ).clip(RoundedCornerShape(cornersRadius))
}

/**
 * Same chain order as the light preset, with a wider blur (dp24), a deeper downward offset (dp8)
 * and a lower default alpha of 0.06.
 */
@Composable
fun Modifier.boxShadowMedium(
    color: Color = PwColors.colorBlack,
    cornersRadius: Dp,
    alpha: Float = 0.06f
): Modifier {
    val dimen = localDimensions.current
    return this.advancedShadow(
            cornersRadius = cornersRadius,
            shadowBlurRadius = dimen.dp24,
            alpha = alpha,
            color = color,
            offsetX = dimen.dp0,
            offsetY = dimen.dp8
        ).clip(RoundedCornerShape(cornersRadius))
}

/**
 * Uses the largest blur (dp36) and offset (dp12) of the presets and the highest default alpha,
 * 0.10.
 */
@Composable
fun Modifier.boxShadowDark(
    color: Color = PwColors.colorBlack,
    cornersRadius: Dp,
    alpha: Float = 0.10f
): Modifier {
    val dimen = localDimensions.current
    return this.advancedShadow(
            cornersRadius = cornersRadius,
            shadowBlurRadius = dimen.dp36,
            alpha = alpha,
            color = color,
            offsetX = dimen.dp0,
            offsetY = dimen.dp12
        ).clip(RoundedCornerShape(cornersRadius))
}

@Preview
@Composable
fun previewShadows() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = PwColors.colorWhite,
    ) {

    }
}

/**
 * Draws a rounded rectangle behind the content, filled with the shadow color at zero alpha, so
 * only its shadow layer (color at alpha, blurred and offset) shows.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = drawBehind {

    // Alpha replaces the color's own alpha rather than multiplying it, so a half-transparent color
    // passed with alpha 0.08 ends at 0.08.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0.0f).toArgb()

    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparentColor
        // The radius and offsets are converted with the current density, so a blur of 8.dp at
        // density 2 becomes 16px. The shadow layer uses the Android framework Paint underneath.
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )

        // Covers the full layout size from the origin, with equal x and y corner radii.
        it.drawRoundRect(
            0f, 0f, size.width, size.height,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
    }
}
