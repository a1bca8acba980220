/*
 * Rounds a Float to a given number of decimal places by scaling it up, rounding, and rebuilding
 * the value.
 */
package com.evdaren.core.utils

import kotlin.math.roundToInt

fun Float.roundToDecimals(decimals: Int): Float {
    var multiplier = 1
    repeat(decimals) { multiplier *= 10 }
    val intValue = (this * multiplier).roundToInt()
    // With decimals 2, 3.14159 scales to 314. The integer part 314/100 gives 3, and 14/100f gives
    // 0.14, so the result is 3.14. A negative count leaves the multiplier at 1, so the value is
    // rounded to a whole number.
    return intValue / multiplier + intValue % multiplier / multiplier.toFloat()
}
