/*
 * On every draw the amplitudes are resized to the number of bars that fit the width, using the
 * chosen reduction. fillToSize is used when there are fewer values than bars and chunkToSize
 * otherwise. The heights are then normalized to the canvas and placed by alignment. Touch handling
 * is separate from drawing: it turns the touch x into a fraction of the width.
 */
package com.obvovo.ui.players.audioamplitude

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.theme.localDimensions

/**
 * Draws the amplitudes as bars across the full width, the played part (up to progress, 0..1) in
 * the primary colour. A tap or a horizontal drag reports the touched fraction through
 * onProgressChange; onProgressChangeFinished follows when the touch ends.
 */
@Composable
fun PwAudioWaveform(
    modifier: Modifier = Modifier,
    alignment: WaveformAlignment,
    amplitudeType: AmplitudeType,
    progress: Float,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
) {
    val playedColor = localThemeColors.current.primaryColor.primary_300
    val restColor = localThemeColors.current.greyPaletteColors.grey_300
    val spikeWidth = localDimensions.current.dp3
    val spikeGap = localDimensions.current.dp2
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(localDimensions.current.dp48)
            .pointerInput(Unit) {
                // A tap reports its fraction and then finishes at once. For example, a tap at x
                // 150 on a 600 px canvas reports 0.25.
                detectTapGestures {
                    onProgressChange((it.x / size.width).coerceIn(0f, 1f))
                    onProgressChangeFinished()
                }
            }
            .pointerInput(Unit) {
                // Each drag move reports its clamped fraction, so dragging past either edge gives
                // 0 or 1. The finished callback runs only when the drag ends.
                detectHorizontalDragGestures(onDragEnd = onProgressChangeFinished) { change, _ ->
                    onProgressChange((change.position.x / size.width).coerceIn(0f, 1f))
                }
            }
    ) {
        val step = spikeWidth.toPx() + spikeGap.toPx()
        // For example, with 3 dp bars, 2 dp gaps and density 2, step is 10 px, so a 605 px canvas
        // fits 60 bars and the last 5 px stay empty.
        val count = (size.width / step).toInt()
        // Nothing is drawn when there are no amplitudes or the width is less than one step.
        if (amplitudes.isEmpty() || count == 0) return@Canvas
        // This combines each group of values that fillToSize or chunkToSize works on into one bar
        // value.
        val reduce: (List<Float>) -> Float = when (amplitudeType) {
            AmplitudeType.Avg -> { list -> list.average().toFloat() }
            AmplitudeType.Min -> { list -> list.min() }
            AmplitudeType.Max -> { list -> list.max() }
        }
        val values = amplitudes.map { it.toFloat() }
        val sized = if (values.size < count) values.fillToSize(count, reduce) else values.chunkToSize(count, reduce)
        // Any NaN height coming out of normalize is drawn at full canvas height.
        val heights = sized.normalize(spikeWidth.toPx(), size.height).map { if (it.isNaN()) size.height else it }
        heights.forEachIndexed { index, h ->
            val top = when (alignment) {
                WaveformAlignment.Top -> 0f
                WaveformAlignment.Center -> (size.height - h) / 2
                WaveformAlignment.Bottom -> size.height - h
            }
            drawRoundRect(
                color = if (index.toFloat() / count < progress) playedColor else restColor,
                topLeft = Offset(index * step, top),
                size = Size(spikeWidth.toPx(), h),
                cornerRadius = CornerRadius(spikeWidth.toPx() / 2),
            )
        }
    }
}
