/*
 * Resizes lists to an exact length and rescales floats into a range. fillToSize repeats each item
 * to reach at least size items. chunkToSize then thins and merges them with transform, recursing
 * until the length matches.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude

import kotlin.math.ceil
import kotlin.math.roundToInt

fun <T> Iterable<T>.fillToSize(size: Int, transform: (List<T>) -> T) = flatMap {
    (0 until ceil(safeDiv(size, count())).roundToInt()).map { _ -> it }
}.chunkToSize(size, transform)

fun <T> Iterable<T>.chunkToSize(size: Int, transform: (List<T>) -> T): List<T> {
    val chunkSize = count().div(size)
    val missing = count().rem(size)
    val actualChunkSize = ceil(safeDiv(count(), missing)).roundToInt()
    // For example, 10 items to size 4 gives chunk 2, missing 2 and step 5; indices 0 and 5 are
    // dropped, and the remaining 8 chunk into 4.
    val list = filterIndexed { index, _ ->
        actualChunkSize == 0 || index % actualChunkSize != 0
    }.chunked(chunkSize, transform)
    return when {
        size != list.size -> list.chunkToSize(size, transform)
        else -> list
    }
}

private fun safeDiv(lhs: Int, rhs: Int) = when (rhs) {
    0 -> 0f
    else -> lhs / rhs.toFloat()
}

fun Iterable<Float>.normalize(min: Float, max: Float): List<Float> {
    return map {
        // A flat list maps every value to max.
        val amplitude = if (this.max() == this.min()) 1f else (it - this.min()) / (this.max() - this.min())
        amplitude * (max - min) + min
    }
}
