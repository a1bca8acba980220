/*
 * rememberConditionally keeps one holder across recompositions and refills it from block only on
 * passes where condition is true. Otherwise it returns the last stored value. DashedLine draws one
 * dashed horizontal line across the full width.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun <T : Any?> rememberConditionally(condition: Boolean, block: (() -> T)): T {
    // Created once per call site. Until a pass with condition true, it holds null, and that null
    // is what gets returned.
    val value = remember { Wrapper<T>(null) }

    if (condition) {
        value.value = block()
    }

    @Suppress("UNCHECKED_CAST")
    return value.value as T
}

@Composable
fun DashedLine(height: Dp, color: Color, dashLength: Dp, gapLength: Dp) {
    // At density 2, a 4.dp dash and a 2.dp gap give intervals of 8px on and 4px off. Phase 0
    // starts the line with a dash.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(LocalDensity.current.run { dashLength.toPx() }, LocalDensity.current.run { gapLength.toPx() }),
        0f
    )

    Canvas(
        modifier = Modifier.fillMaxWidth().height(height),
        onDraw = {
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                pathEffect = pathEffect
            )
        }
    )
}
