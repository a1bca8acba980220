/*
 * Converts between date strings, Date objects and display text, and does duration arithmetic with
 * SimpleDateFormat objects made on each call with an English locale, so calls share no formatter
 * state. Timestamp strings are read by parseDate or parseToMillis, which try a UTC pattern first
 * and fall back to parseIsoDate. The string helpers such as toDateString, isAfter and isExpired
 * build on parseDate and give null or false when it does. formatDuration takes seconds, while
 * formatDurationDhm, formatDurationAuto and formatClock take milliseconds.
 */
package app.util

import model.DateParts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Expects millis and a trailing Z. The quoted 'Z' is matched as literal text, so the fields
     * are read in the device's default time zone. Any parse failure gives null.
     */
    private fun parseIsoDate(date: String): Date? {
        var mDate: Date? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            mDate = sdf.parse(date)
        } catch (exception: Exception) {
        }
        return mDate
    }
    fun formatYear(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("yyyy", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }
    /**
     * A string with a dot, e.g. "2024-07-15T10:20:30.123Z", is cut at the first dot to
     * "2024-07-15T10:20:30" and read as UTC, dropping the fractional seconds; the appended Z is
     * trailing text that parse ignores. Strings without a dot, or that fail this pattern, go to
     * parseIsoDate, so null means both failed.
     */
    fun parseDate(date: String): Date? {
        var mDate: Date? = null
        try {
            if (date.contains(".")) {
                val fixedDate = date.split(".", ignoreCase = false, limit = 0)[0]
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                mDate = sdf.parse("${fixedDate}Z")
            } else {
                mDate = parseIsoDate(date)
            }
        } catch (exception: Exception) {
            mDate = parseIsoDate(date)
        }
        return mDate

    }

    /**
     * Takes a timestamp with no zone suffix, e.g. "2024-07-15T10:20:30.123", appends Z and reads
     * it as UTC with the millis kept. On failure parseIsoDate is tried, and null means neither
     * matched.
     */
    fun parseToMillis(date: String): Long? {
        var millis: Long? = null
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            millis = sdf.parse("${date}Z").time
        } catch (exception: Exception) {
            millis = parseIsoDate(date)?.time
        }
        return millis

    }

    /**
     * Writes UTC with millisecond precision and a Z suffix, the form parseDate reads back.
     */
    fun formatIsoDate(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    fun formatIsoDateUtc(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * Whole days from dateTwo to dateOne, truncated toward zero: 36 hours gives 36 / 24 = 1, and a
     * dateOne earlier than dateTwo gives a negative count.
     */
    fun daysBetween(dateOne: Date, dateTwo: Date): Long {
        val diff = dateOne.time - dateTwo.time
        return diff / (60 * 60 * 1000) / 24
    }

    fun secondsBetween(dateOne: Date, dateTwo: Date): Long {
        val diff = dateOne.time - dateTwo.time
        return diff / 1000
    }

    fun millisToDays(millis: Long): Long {
        return millis / (24 * 60 * 60 * 1000)
    }

    /**
     * Formatting
     *
     */

    fun toTimeAndDateString(date: String): String? {
        val parsedDate = parseDate(date)
        if (parsedDate != null) return formatTimeAndDate(parsedDate)
        return null
    }

    fun formatTimeAndDate(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }

    fun formatDayTimeLong(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("EEEE hh:mm aa, dd MMM yyyy", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }

    fun formatDateLongTime(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("dd MMM yyyy, EEEE hh:mm aa", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }

    fun toDateString(date: String): String? {
        val parsedDate = parseDate(date)
        if (parsedDate != null) {
            return formatDayMonthYear(parsedDate)
        }
        return null
    }

    fun formatTime(date: Date): String? =
        SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)

    /** The amount followed by its unit, e.g. "8 sec". */
    fun formatTimeLeft(unit: String, value: Long): String = "$value $unit"

    fun formatDayMonthYear(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }

    // Shows the largest whole unit (hours, minutes or seconds) of the seconds within a day
    fun formatDuration(duration: Long): String {
        // For example, 90,000 s first drops to 3,600 s and prints "1 Hr", 3,725 s also prints "1
        // Hr", and 125 s prints "2 Min".
        val secondsOfDay = duration % 86400
        val hours = secondsOfDay / 3600
        val remainder = secondsOfDay % 3600
        val minutes = remainder / 60
        val seconds = remainder % 60
        return if (hours < 1L) {
            if (minutes < 1L) "$seconds Sec" else "$minutes Min"
        } else "$hours Hr"
    }

    /**
     * Days, hours within the day and minutes within the hour each come from the millisecond total.
     * 26 h 3 min gives "1 Day 2 Hrs". With no days, fewer than 5 minutes are dropped, so 2 h 3 min
     * gives "2 Hrs" and 2 h 10 min gives "2 Hrs 10 Mins". Under an hour only minutes are shown, so
     * 0 gives "0 Min".
     */
    fun formatDurationDhm(duration: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(duration)
        val hours = TimeUnit.MILLISECONDS.toHours(duration) -
            TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(duration))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) -
            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration))
        return if (days > 0L) "${pluralize("Day", days)} ${pluralize(
            "Hr", hours
        )}" else if (hours > 0L) {
            if (minutes < 5L) pluralize("Hr", hours) else
                "${pluralize("Hr", hours)} ${pluralize("Min", minutes)}"
        } else pluralize("Min", minutes)
    }
    /**
     * Hours are whole hours; minutes and seconds are the remainder within their larger unit. The
     * first matching range picks the format, and durations of 25 hours or more are printed in days.
     */
    fun formatDurationAuto(duration: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) -
            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))

        // Each branch tests the total in one unit, and fields are padded to width 2 with spaces.
        // 3,725,000 ms is 1 total hour and gives " 1h  2m  5s", 125,000 ms gives " 2m  5s", and 0
        // ms matches no range and gives " 0 days".
        return when {
            TimeUnit.MILLISECONDS.toHours(duration).toInt() in (1..24) ->
                String.format("%2dh %2dm %2ds", hours, minutes, seconds)
            TimeUnit.MILLISECONDS.toMinutes(duration).toInt() in (1..60) ->
                 String.format("%2dm %2ds", minutes, seconds)
            TimeUnit.MILLISECONDS.toSeconds(duration).toInt() in (1..60) ->
                String.format("%2ds", seconds)
            else ->
                String.format("%2d days", TimeUnit.MILLISECONDS.toDays(duration))
        }
    }
    fun formatClock(duration: Long): String {
        // Minutes are the uncapped total and seconds are zero-padded, so 3,725,000 ms gives
        // "62:05".
        val min = duration / (1000 * 60)
        val seconds = duration / 1000 % 60
        val mSeconds = String.format("%02d", seconds)
        return "$min:$mSeconds"
    }
    // Whole multiples of 30 are labelled in months, anything else in days
    fun getDurationLabels(durationMillis: Long, price: Double):
        Pair<Pair<String, Long>, Pair<String, Double>> {
        // Each branch divides price by the unit count and rounds to two decimals by scaling by
        // 100. 90 with price 30.0 gives ("Months", 3) and ("Month", 10.0); 7 with price 10.0 gives
        // ("Days", 7) and ("Day", 1.43).
        return if (durationMillis % 30 == 0L) {
            var months = durationMillis / 30
            val roundedCost = Math.round((price / months) * 100.0) / 100.0
            val label = if (months == 1L) "Month" else "Months"
            Pair(Pair(label, months), Pair("Month", roundedCost))
        } else {
            val days = durationMillis
            val roundedCost = Math.round((price / days) * 100.0) / 100.0
            val label = if (days == 1L) "Day" else "Days"
            Pair(Pair(label, days), Pair("Day", roundedCost))
        }
    }
    fun pluralize(label: String, number: Long): String {
        // Zero stays singular, so 0 gives "0 Min" while 2 gives "2 Mins".
        return if (number == 1L || number == 0L) "$number $label" else "$number ${label}s"
    }

    fun getTimeZoneOffsetMillis(): Int {
        val calendar = Calendar.getInstance()
        // The offset of the device's default zone at the current instant, including any
        // daylight-saving shift in effect then.
        return calendar.timeZone.getOffset(calendar.timeInMillis)
    }

    fun getTimeZoneOffsetMinutes(): Int {
        return getTimeZoneOffsetMillis() / (1000 * 60)
    }

    /**
     * False when either date can't be parsed.
     */
    fun isAfter(dateOne: String, dateTwo: String): Boolean {
        // dateTwo is parsed first, so an unparsable comparison date returns false without parsing
        // dateOne. The comparison is strict, so equal instants give false.
        val other = parseDate(dateTwo) ?: return false
        return parseDate(dateOne)?.after(other) ?: false
    }

    fun isBefore(dateOne: String, dateTwo: String): Boolean {
        val other = parseDate(dateTwo) ?: return false
        return parseDate(dateOne)?.before(other) ?: false
    }

    fun isExpired(endDate: String): Boolean {
        // Now is written with millis and then cut at the dot by parseDate, so the check has
        // one-second precision. An end date equal to now is not yet expired, and an unparsable end
        // date counts as not expired.
        return isAfter(formatIsoDateUtc(Date()), endDate)
    }

    fun isSameDay(dateOne: Date, dateTwo: Date): Boolean {
        // Both calendars use the default time zone, so which day an instant falls on depends on
        // the device's zone.
        val calendar = Calendar.getInstance()
        val calendarTwo = Calendar.getInstance()
        calendar.time = dateOne
        calendarTwo.time = dateTwo
        return calendar.get(Calendar.DAY_OF_YEAR) == calendarTwo
            .get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == calendarTwo.get(Calendar.YEAR)
    }
    /**
     * @param date Date
     * EG: 15 July 2024 ->
     * @return 15
     */
    fun formatDayOfMonth(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("dd", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }
    fun getDateParts(timeStampMs: Long):DateParts? {
        var dateParts: DateParts? = null
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStampMs
            val locale = Locale.ENGLISH
            // The month is the full English name, e.g. "July", and the day is two digits, e.g.
            // "05".
            dateParts = DateParts(
                day= SimpleDateFormat("dd", locale).format(calendar.time),
                month = SimpleDateFormat("MMMM", locale).format(calendar.time),
                year = SimpleDateFormat("yyyy", locale).format(calendar.time),
            )
        } catch (exception: Exception) {
        }
        return dateParts
    }
    /**
     * EG: 15 July 2024 ->
     * @return Jul
     */
    fun formatMonthShort(date: Date): String? {
        var formattedDate: String? = null
        try {
            val df = SimpleDateFormat("MMM", Locale.ENGLISH)
            formattedDate = df.format(date)
        } catch (exception: Exception) {
        }
        return formattedDate
    }

    /**
     * Milliseconds, positive when start is later than end.
     */
    fun diff(start: Date, end: Date): Long = start.time - end.time
}
