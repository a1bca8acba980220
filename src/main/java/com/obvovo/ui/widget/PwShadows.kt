/*
 * Draws soft drop shadows behind rounded rectangles through Compose modifiers. The light, medium
 * and dark presets each take their blur radius and vertical offset from LocalDimensions and their
 * default alpha from their own parameter. They pass these to advancedShadow and then clip the
 * content to the same corner radius. advancedShadow fills an invisible rounded rect that carries a
 * platform shadow layer, so only the shadow shows. A preview places the light preset on a white
 * surface.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.theme.PwColors

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Composable because its defaults and dimensions come from CompositionLocals. The clip comes after
 * the shadow in the chain, so it bounds the content drawn later but not the shadow drawn by
 * advancedShadow.
 */
@Composable
fun Modifier.boxShadowLight(
    color: Color = LocalThemeColors.current.greyPaletteColors.black,
    cornersRadius: Dp,
    alpha: Float = 0.08f,
): Modifier = this
    .advancedShadow(
        color = color, alpha = alpha,
        cornersRadius = cornersRadius, shadowBlurRadius = LocalDimensions.current.dp8, offsetY = LocalDimensions.current.dp1, offsetX = LocalDimensions.current.dp0
    ).clip(RoundedCornerShape(cornersRadius))

/**
 * Same as the light preset, but with the dp24 blur and dp8 offset and a default color from
 * PwColors rather than the theme.
 */
@Composable
fun Modifier.boxShadowMedium(
    color: Color = PwColors.colorBlack,
    cornersRadius: Dp,
    alpha: Float = 0.06f,
): Modifier = this
    .advancedShadow(
        color = color, alpha = alpha, cornersRadius = cornersRadius,
        shadowBlurRadius = LocalDimensions.current.dp24, offsetY = LocalDimensions.current.dp8, offsetX = LocalDimensions.current.dp0,
    ).clip(RoundedCornerShape(cornersRadius))

/**
 * Strongest preset: dp36 blur, dp12 downward offset and a default alpha of 0.1.
 */
@Composable
fun Modifier.boxShadowDark(
    color: Color = PwColors.colorBlack,
    cornersRadius: Dp,
    alpha: Float = 0.1f,
): Modifier = this
    .advancedShadow(
        color = color, alpha = alpha, cornersRadius = cornersRadius, shadowBlurRadius = LocalDimensions.current.dp36,
        offsetY = LocalDimensions.current.dp12, offsetX = LocalDimensions.current.dp0
    ).clip(RoundedCornerShape(cornersRadius))

@Composable
@Preview
fun previewShadows() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = PwColors.colorWhite
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "TextQuizExample",
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
            )
            Box(
                modifier = Modifier
                    .requiredSize(100.dp)
                    .padding(50.dp)
                    .boxShadowLight(cornersRadius = 10.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
            )

        }
    }
}

/**
 * Not composable, so callers pass every Dp explicitly. With all defaults it draws an opaque black
 * shadow with no blur, offset or rounding.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,

    ): Modifier = this.drawBehind {

    // The alpha argument replaces the color's own alpha rather than multiplying it; for example,
    // 0.08 on black gives an ARGB alpha of about 20 out of 255.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    // The fill is fully transparent, so the rect itself paints nothing and only its shadow layer
    // is visible.
    val transparent = color.copy(alpha = 0.0f).toArgb()

    this.drawIntoCanvas {
        val paint = Paint()
        // setShadowLayer is called on the platform paint because the Compose Paint does not expose
        // it.
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The rect spans the whole draw area from its origin, and both corner radii use the same
        // converted pixel value.
        it.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
    }
}
