/*
 * Resizes a list to an exact length and rescales floats into a range. fillToSize repeats elements,
 * then chunkToSize trims the result.
 */
package com.obvovo.ui.players.audioamplitude

import kotlin.math.ceil
import kotlin.math.roundToInt

public fun <T> Iterable<T>.fillToSize(size: Int, transform: (List<T>) -> T): List<T> {
    val arr2d = this.map {
        // Each item is copied ceil(size/count) times, so 3 items for size 10 become 12, which
        // keeps x at least 1 below.
        val c = ceil((size.safeDiv(this.count()))).roundToInt()
        val arr1d = mutableListOf<T>()
        for (i in 0 until c) {
            arr1d.add(it)
        }
        arr1d
    }
    return arr2d.flatten().chunkToSize(size, transform)
}

// Drops every skip-th element, chunks the rest and recurses until the result has the requested size
public fun <T> Iterable<T>.chunkToSize(size: Int, transform: (List<T>) -> T): List<T> {
    val x = this.count() / size
    val y = this.count() % size
    // With no remainder, safeDiv gives 0 and nothing is dropped. Going from 12 to 10 drops indices
    // 0 and 6.
    val skip = ceil(this.count().safeDiv(y)).roundToInt()
    val filteredList =
        this.filterIndexed { index, _ ->
            if(skip != 0) {
                index % skip != 0
            } else {
                true
            }
        }

    val results = filteredList.chunked(x, transform)
    return if (size != results.size) {
        results.chunkToSize(size, transform)
    } else results
}

public fun Iterable<Float>.normalize(min: Float, max: Float) = map {
    // If all values are equal, each maps to max. Otherwise the mapping is linear, so [2,4,6] into
    // 0..1 gives 0, 0.5 and 1.
    if (this.max() == this.min()) max else min + (max - min) * ((it - this.min()) / (this.max() - this.min()))
}

private fun Int.safeDiv(d: Int): Float {
    if (d == 0) {
        return 0f
    }
    return (this.toFloat() / d.toFloat())
}
