/*
 * Formats second counts and ISO-8601 instant strings for display. Each String extension parses
 * with Instant.parse, converts to the device's current default time zone, then builds text from
 * the local date and time fields. Every one except formatScheduleMessage catches parse failures
 * and returns a fallback value instead. Month labels come from the Month enum name, cut to three
 * letters.
 */
package com.fendavo.util

import java.time.Month

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Minutes are never folded into hours, so 125 gives "02:05" and 3725 gives "62:05". Padding only
 * adds zeros and never truncates.
 */
fun Int.formatSecondsToMMSS(): String {
    val minutes = this / 60
    val secs = this % 60
    return "${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
}

// Its own JVM name: on the JVM it would have the same signature as the extension above.
@JvmName("formatSecondsOfToMMSS")
fun formatSecondsToMMSS(seconds: Int): String = seconds.formatSecondsToMMSS()

fun String.formatDate(): String {
    return try {
        val localDateTime = Instant.parse(this)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        val day = localDateTime.dayOfMonth
        // An enum name such as SEPTEMBER is cut to SEP, lowercased and capitalised to "Sep". The
        // day is not zero-padded.
        val month = localDateTime.month.name.take(3).lowercase()
            .replaceFirstChar {
                it.uppercase()
            }
        val year = localDateTime.year

        "$day $month $year"
    } catch (_: Throwable) {
        ""
    }
}

fun String.isDateAfter(): Boolean {
    return try {
        val date = Instant.parse(this)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        val currentDate = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // Both sides are local date-times in the same zone, so an equal value counts as after. An
        // unparseable string yields false.
        date >= currentDate
    } catch (_: Throwable) {
        false
    }
}

fun String.to12HourTime(): String {
    return try {
        val localDateTime = Instant.parse(this)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        val hour = localDateTime.hour
        val minute = localDateTime.minute

        val amPm = if (hour < 12) "AM" else "PM"

        // Hour 0 maps to 12 AM and hour 12 to 12 PM. Hour 13 becomes 1 and is padded, giving
        // "01:mm PM".
        val hour12 = when (hour) {
            0, 12 -> 12
            else -> hour % 12
        }

        return "${hour12.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')} $amPm"

    } catch (e: Exception) {
        "00:00"
    }
}

fun String.formatToAppDate(): String {
    return try {
        val localDate = Instant.parse(this)
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date

        val day = localDate.dayOfMonth.toString()
        // Capitalises before taking three letters, so the result matches formatDate, for example
        // "Sep". Any exception yields "N/A".
        val month = localDate.month.name.lowercase().replaceFirstChar {
            it.uppercase()
        }.take(3)
        val year = localDate.year.toString()

        "$day $month $year"
    } catch (e: Exception) {
        "N/A"
    }
}

fun String.formatScheduleMessage(): String {
    // There is no try block here, so a malformed string makes Instant.parse throw to the caller.
    val localDateTime = Instant.parse(this)
        .toLocalDateTime(TimeZone.currentSystemDefault())

    val day = localDateTime.dayOfMonth.toString()
    val month = localDateTime.month.getDisplayName()
    val hour = localDateTime.hour
    val minute = localDateTime.minute

// Convert to 12-hour format
    val hour12 = when {
        hour == 0 -> 12
        // Unlike to12HourTime, the hour is not padded and noon stays 12 through the else branch.
        // For example, 9:05 in the morning gives "9:05am".
        hour > 12 -> hour - 12
        else -> hour
    }

// Determine AM/PM
    val amPm = if (hour < 12) "am" else "pm"

// Get minute with leading zero
    val minuteStr = if (minute < 10) "0$minute" else minute.toString()

    return "$day $month, $hour12:$minuteStr$amPm"
}

fun Month.getDisplayName(): String {
    return name.lowercase().replaceFirstChar { it.uppercase() }.take(3)
}
