/*
 * Helpers that turn ISO-8601 strings, epoch milliseconds and kotlinx-datetime dates into calendar
 * values, display strings and date ranges. Most of them read dates in the system default time
 * zone. String parsing goes through getInstant, and the month-range builders chain
 * getStartOfCurrentMonth, getMonthEndDate and getPreviousNthMonthStart to step backwards one month
 * at a time. The object holds no state, but every "current" value comes from Clock.System on each
 * call.
 */
package com.evdaren.core.utils

import com.evdaren.core.extensions.capitalizeFirstChar
import com.evdaren.core.extensions.getValue
import io.github.aakira.napier.Napier
import java.time.DayOfWeek
import java.time.Month
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDate
import kotlinx.datetime.toLocalDateTime

object DateUtils {
    /**
     * Parses an ISO-8601 instant string. Malformed text makes kotlinx throw an
     * IllegalArgumentException, which is printed and turned into null.
     */
    fun String.getInstant(): Instant? = try {
        this.toInstant()
    }catch (e: IllegalArgumentException){
        e.printStackTrace()
        null
    }

    /**
     * When the string can't be parsed, the elvis falls back to epoch 0, so the result is
     * 1970-01-01 in the system zone rather than null.
     */
    fun getLocalDateTime(utcTimeStr: String): LocalDateTime? = try {
        getLocalDateTime(utcTimeStr.getInstant()?.toEpochMilliseconds() ?: 0)
    }catch (e: Exception){
        e.printStackTrace()
        null
    }

    /**
     * Takes a 1-based month and gives epoch millis for local midnight of that day in the system
     * zone. For example, (2024, 3, 5) gives the start of 5 March locally.
     */
    fun getTimeMiles(year: Int, month: Int, day: Int): Long {
        val currentTimeZone = TimeZone.currentSystemDefault()
        return LocalDateTime(year, month, day, 0, 0, 0, 0).toInstant(currentTimeZone).toEpochMilliseconds()
    }
    fun getCurrentTime() = Clock.System.now().toEpochMilliseconds()

    /**
     * Gives the length of the month that the timestamp falls in, read in the system zone.
     */
    fun getMonthDayCount(timeStamp: Long): Int {
        val currentTimeZone = TimeZone.currentSystemDefault()
        val data = Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(currentTimeZone).date
        return when(data.month){
            Month.APRIL,Month.JUNE,Month.SEPTEMBER, Month.NOVEMBER -> 30
            // February has 29 days whenever the year is divisible by 4.
            Month.FEBRUARY -> if (data.year%4==0) 29 else 28
            else -> 31
        }
    }
    fun getDay(timeStamp: Long): Int {
        val currentTimeZone = TimeZone.currentSystemDefault()
        return Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(currentTimeZone).dayOfMonth
    }

    /**
     * The receiver is compared by calendar date in the system zone. A string that fails to parse
     * gives a null date, so the result is false.
     */
    fun String.isToday(): Boolean {
        val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val date = this.getInstant()?.toLocalDateTime(TimeZone.currentSystemDefault())?.date
        return currentDate == date
    }

    /**
     * A null receiver never equals today's date, so it yields false.
     */
    fun LocalDate?.isToday() = this == getTodayDate()
    /**
     * Gives the enum name, such as "MONDAY". Any null along the chain is handed to getValue.
     */
    fun String.getWeekDay(): String{
        val currentTimeZone = TimeZone.currentSystemDefault()
        return this.getInstant()?.toLocalDateTime(currentTimeZone)?.dayOfWeek?.name.getValue()
    }
    fun getLocalDateTime(timeStamp: Long): LocalDateTime {
        val currentTimeZone = TimeZone.currentSystemDefault()
        return Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(currentTimeZone)
    }
    fun getMonth(timeStamp: Long): Int {
        val currentTimeZone = TimeZone.currentSystemDefault()
        return Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(currentTimeZone).monthNumber
    }
    fun getYear(timeStamp: Long): Int{
        val currentTimeZone = TimeZone.currentSystemDefault()
        return Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(currentTimeZone).year
    }
    /**
     * Takes a 1-based month, so 1 gives "JANUARY". A value outside 1..12 throws an index
     * exception.
     */
    fun monthNumberToString(monthNumber: Int): String = Month.values()[monthNumber-1].name

    /**
     * Minutes are not wrapped into hours. 125000 ms gives 125 s, which becomes "02:05", and
     * 3700000 ms gives "61:40".
     */
    fun Long.formatMilliSecToMMSS(): String {
        val getSeconds = this/1000
        val minutes = getSeconds / 60
        val seconds = getSeconds % 60
        val minutesStr = "$minutes".padStart(2,'0')
        val secondsStr = "$seconds".padStart(2,'0')
        return "$minutesStr:$secondsStr"
    }

    /**
     * Zero-pads month and day to ISO form, so 2024-3-5 becomes "2024-03-05".
     */
    fun LocalDate.dateString(): String = "$year-${if (monthNumber in 1..9) "0$monthNumber" else monthNumber}-${if (dayOfMonth in 1..9) "0$dayOfMonth" else dayOfMonth}"

    /**
     * Uses the first three letters of the enum name, lowercased and passed through
     * capitalizeFirstChar, so 5 March gives "5 " followed by that month text.
     */
    fun LocalDate.ddMMM(): String = "$dayOfMonth ${month.toString().substring(0,3).lowercase().capitalizeFirstChar()}"

    fun LocalDate.MMM(): String = month.toString().substring(0,3).lowercase().capitalizeFirstChar()

    /**
     * No zero padding here, so 5 March 2024 gives "5-3-2024".
     */
    fun LocalDate.ddMMYYYY(): String = "$dayOfMonth-$monthNumber-$year"

    /**
     * The receiver is in seconds, and leftover seconds are dropped. For example, 3725 gives "1h
     * 2m".
     */
    fun Int.durationString(): String {
        return "${this/(3600)}h ${(this % (3600)) / 60}m"
    }


    fun getStartOfCurrentWeek(): LocalDate {
        val today = getTodayDate()
        // MONDAY has ordinal 0, so the offset is the weekday ordinal. Thursday (3) steps back 3
        // days, and Sunday (6) steps back 6, so weeks run Monday to Sunday.
        val daysToSubtract = today.dayOfWeek.ordinal - DayOfWeek.MONDAY.ordinal
        val startOfWeek = today.minus(daysToSubtract.toLong(), DateTimeUnit.DAY)
        return startOfWeek
    }
    fun getStartOfCurrentMonth(): LocalDate {
        val today = getTodayDate()
        val startOfMonth = LocalDate(today.year, today.monthNumber, 1)
        return startOfMonth
    }
    /**
     * Adds a month to the 1st and then subtracts a day. For example, Feb 1 2024 becomes Mar 1 and
     * then Feb 29.
     */
    fun getEndOfCurrentMonth(): LocalDate {
        val startOfMonth = getStartOfCurrentMonth()
        val endOfMonth = startOfMonth.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1))
        return endOfMonth
    }



    /**
     * Gives the last day of the month only when startDate is the 1st. For any other day it gives
     * the day before the same date next month.
     */
    fun getMonthEndDate(startDate: LocalDate): LocalDate {
            val endOfMonth = startDate.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1))
            return endOfMonth
    }


    fun getPreviousNthMonthStart(n: Int,month: LocalDate): LocalDate {
        val startOfNMonth = month.minus(DatePeriod(months = n))
        return startOfNMonth
    }

    /**
     * Returns 12 pairs of (first day, last day), newest first, starting with the current month.
     */
    fun getLast12MonthsStartDate(): List<Pair<LocalDate, LocalDate>> {
        val startOfSixMonths = mutableListOf<Pair<LocalDate,LocalDate>>()
        var month = getStartOfCurrentMonth()
        for(i in 0 until 12) {
            startOfSixMonths.add(Pair(month, getMonthEndDate(month)))
            month = getPreviousNthMonthStart(1, month)
        }
        return  startOfSixMonths
    }

    /**
     * Builds month pairs from the current month back to the month of tillStartDate, inclusive and
     * newest first. Null or empty input gives the fixed 12-month list instead.
     */
    fun getPairOfStartDateEndDateFromNow(tillStartDate: String?): List<Pair<LocalDate, LocalDate>> {
        if (tillStartDate.isNullOrEmpty()) return getLast12MonthsStartDate()
        val min = getLocalDateTime(tillStartDate.getValue())
        min?.date?.let { min ->
            val minDate = LocalDate(min.year, min.month, 1)
            val startOfSixMonths = mutableListOf<Pair<LocalDate, LocalDate>>()
            var month = getStartOfCurrentMonth()
            // minDate is the 1st of its month, so the month containing tillStartDate is still
            // included. If today is in March and the bound is in January, this gives March,
            // February and January.
            while (month >= minDate) {
                startOfSixMonths.add(Pair(month, getMonthEndDate(month)))
                month = getPreviousNthMonthStart(1, month)
            }
            return startOfSixMonths
        }
        return getLast12MonthsStartDate()
    }

    fun getEndOfCurrentWeek(): LocalDate {
        val startOfWeek = getStartOfCurrentWeek()
        val endOfWeek = startOfWeek.plus(6,DateTimeUnit.DAY)
        return endOfWeek
    }

    /**
     * Both strings must be ISO dates (yyyy-MM-dd), or toLocalDate throws. Both ends are included,
     * and the list is empty when the start is after the end.
     */
    fun getLocalDatesInAWeek(startDate: String, endDate: String): List<LocalDate> {
        val datesList = arrayListOf<LocalDate>()
        val startDateValue: LocalDate = startDate.toLocalDate()
        val endDateValue: LocalDate = endDate.toLocalDate()
        var tempDate = startDateValue
        var index = 0
        // Each date is computed from the start plus index days rather than from the previous date.
        while (tempDate <= endDateValue){
            datesList.add(tempDate)
            index++
            tempDate = startDateValue.plus(index,DateTimeUnit.DAY)
        }
        return datesList
    }

    fun getTodayDate()=Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    fun getCurrentLocalDateTime()=Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    /**
     * Both ends are included. Every step is logged at error level through Napier.
     */
    fun getLocalDatesBetween(startDate: LocalDate,endDate: LocalDate): List<LocalDate> {
        Napier.e("start date: $startDate $endDate")
        val datesList = arrayListOf<LocalDate>()
        var tempDate = startDate
        while (tempDate <= endDate){
            datesList.add(tempDate)
            tempDate = tempDate.plus(1, DateTimeUnit.DAY)
            Napier.e("temp: $tempDate")
        }
        return datesList
    }

    /**
     * Instant.parse throws on malformed input. The same instant as now counts as not past.
     */
    fun isInPast(isoUtcString: String): Boolean {
        val date = Instant.parse(isoUtcString)
        return Clock.System.now() > date
    }
}
