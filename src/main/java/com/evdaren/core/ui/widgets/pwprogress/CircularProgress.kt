/*
 * Draws a circular progress ring: a full track circle behind an arc whose sweep is progress as a
 * share of max, with the rounded percentage and an optional caption centered inside. The arc sweep
 * and the percentage each run through animateFloatAsState with a 1500 ms tween. A startAnim flag,
 * turned on by a one-time effect after the first composition, drives both, so when animate is true
 * the values grow from zero.
 */
package com.evdaren.core.ui.widgets.pwprogress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.LocalTextStyles
import com.evdaren.core.ui.widgets.pwtext.PWCText
import kotlin.math.roundToInt

@Composable
fun CircularProgress(
    modifier: Modifier = Modifier,
    trackColor: Color,
    progressColor: Color = LocalThemeColors.current.primaryColor.primary_500,
    progress: Float = 95f,
    max: Float = 100f,
    stroke: Stroke = Stroke(width = LocalDensity.current.run { LocalDimensions.current.dp16.toPx() }),
    text: String = String.EMPTY,
    animate: Boolean = true,
) {

    // Throws IllegalArgumentException when progress exceeds max; equal values are allowed and give
    // a full circle.
    require(progress <= max) { "progress cannot be more that max progress" }

    // When not animating, the arc and percentage start at their final values
    var startAnim by remember { mutableStateOf(animate.not()) }

    // Keyed on Unit, so it runs once after the first composition. Setting startAnim here moves
    // both animation targets off zero. Later changes to progress animate from the current value
    // instead of restarting at zero.
    LaunchedEffect(Unit ) {
        startAnim = true
    }

    // Recomputed whenever progress or max changes, so the arc follows new values. For
    // example, progress 95 and max 100 give a 342° sweep.
    var targetSweep = remember(progress, max) { mutableStateOf(360 * (progress / max)) }

    val sweep by animateFloatAsState(
        targetValue = if(startAnim) targetSweep.value else 0f,
        animationSpec = tween(1500)
    )

    // Shows progress as a percentage of max. For example, progress 3 with max 4 shows
    // "75%".
    val progressAnim by animateFloatAsState(
        targetValue = if (startAnim) progress / max * 100f else 0f,
        animationSpec = tween(durationMillis = 1500)
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Fills the Box. The arc starts at -90°, the top, and its sweep is negated so it grows
        // counterclockwise; a 342° sweep ends 18° short of the top, on its right side.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = {
                drawCircle(
                    color = trackColor,
                    style = stroke,
                )

                drawArc(
                    color = progressColor,
                    startAngle = -90f,
                    sweepAngle = -1 * sweep,
                    useCenter = false,
                    style = stroke
                )
            }
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rounds the animated percentage, so 74.6 shows as "75%".
            PWCText(
                text = "${progressAnim.roundToInt()}%",
                color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                style = LocalTextStyles.current.d1SemiBold
            )

            // The caption line is composed only for non-empty text.
            if (text.isNotEmpty()) {
                PWCText(
                    text = text,
                    color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                    style = LocalTextStyles.current.bodySmallSemiBold
                )
            }
        }
    }
}
