/*
 * Formats numbers for display. It groups digits, shortens counts with a K, M, G, T, P or E suffix
 * (with or without a trailing plus) and writes English ordinals. It also builds random
 * alphanumeric strings. formatCount keeps its suffix table in a shared TreeMap that it fills on
 * each call.
 */
package app.util

import java.text.DecimalFormat
import java.util.NavigableMap
import java.util.TreeMap
import kotlin.random.Random

/**
 * Keyed by the power of 1000 at which each suffix starts, so floorEntry picks the largest key at
 * or below the value.
 */
private val suffixMap: NavigableMap<Long, String> = TreeMap()

/**
 * Draws length characters from the 62 letters and digits; for a length below 1 the range is empty
 * and the result is an empty string.
 */
fun randomAlphanumeric(length: Int): String {
    val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return(1..length)
        .map { Random.nextInt(0, charPool.size) }
        .map(charPool::get)
        .joinToString("")
}

/**
 * DecimalFormat uses the size of the last group in the pattern, so digits are grouped in threes;
 * 1234567.891 becomes "1,234,567.89" with the default locale's separators.
 */
fun formatDecimal(number: Double): String {
    return (DecimalFormat("##,##,##,##,###.##").format(number).toString())
}

fun formatGrouped(number: Long): String {
    return (DecimalFormat("##,##,##,##,###").format(number).toString())
}

fun formatCount(value: Long): String {
    // These puts run on every call but only overwrite the same keys with the same values.
    suffixMap[1000L] = "K"
    suffixMap[1000000L] = "M"
    suffixMap[1000000000L] = "G"
    suffixMap[1000000000000L] = "T"
    suffixMap[1000000000000000L] = "P"
    suffixMap[1000000000000000000L] = "E"
    // Long.MIN_VALUE has no positive counterpart, so it is nudged by one before the sign is split
    // off.
    if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1)
    if (value < 0) return "-" + formatCount(-value)
    if (value < 1000) return "" + value
    val e = suffixMap.floorEntry(value)
    val divideBy = e.key
    val suffix = e.value

    // Keeps one extra digit, truncating rather than rounding. For example, 2540 gives divideBy
    // 1000 and truncated 25, printed as "2.5K". 2000 gives 20, a whole number, so it prints "2K".
    // 25400 gives 254, which is not under 100, so the tenth is dropped and it prints "25K".
    val truncated = value / (divideBy / 10) //the number part of the output times 10
    val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
    return ( if (hasDecimal) "" + truncated / 10.0 + suffix else "" + truncated / 10 + suffix)
}

fun formatCountWithPlus(number: Long): String {
    // Below 10000 the number is shown in full with grouping, so 9999 prints as "9,999".
    if (number < 10000)
        return (formatGrouped(number))

    val unit = 1000.toDouble()
    val value = number.toDouble()
    // exp is the power of 1000 at or below the rounded number. For example, 25400 gives exp 1 and "25.4K+",
    // while 25000 prints "25K+" because a trailing .0 is dropped.
    var exp: Int = (Math.log(value) / Math.log(unit)).toInt()
    // Carries a value that rounds up to 1000.0 of one unit into the next. For example, 999960
    // formats as "1000.0" at exp 1, so exp becomes 2 and the result is "1M+".
    if (String.format("%.1f", value / Math.pow(unit, exp.toDouble())).startsWith("1000")) exp++
    if (String.format("%.1f", value / Math.pow(unit, exp.toDouble())).toString().substringAfter(".").endsWith("0") ) {
        return String.format("%.0f%c+", value / Math.pow(unit, exp.toDouble()),
            "KMGTPE"[exp - 1])
    }
    else {
        return String.format("%.1f%c+", value / Math.pow(unit, exp.toDouble()),
            "KMGTPE"[exp - 1])
    }
}

/**
 * Numbers ending in 11 to 13 within each hundred take "th", as in 111th and 212th; otherwise the
 * last digit picks st, nd or rd.
 */
fun toOrdinal(num: Int): String {
    var suffix = "th"
    if(!(11 <= num % 100 && num % 100 < 14)) {
        when (num % 10) {
            1 -> {
                suffix = "st"
            }
            2 -> {
                suffix = "nd"
            }
            3 -> {
                suffix = "rd"
            }
        }
    }
    val ordinalNum = "$num$suffix"
    return (ordinalNum)
}
