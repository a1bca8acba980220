/*
 * Turns a weekly schedule response into per-day lists and one flat list of live lectures. Only
 * non-null entries with a non-blank topic and a lecture type of "LIVE" are kept. Each kept entry
 * gets 12-hour display times, a computed duration, homework links and a class mode. Entries that
 * have an id and a date are grouped by calendar date in the device's time zone. Each day's list is
 * then sorted twice: first by class mode, then by start instant. The flat list keeps the response
 * order.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.getClassMode
import com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule.WeeklyScheduleDto
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.util.to12HourTime

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun WeeklyScheduleDto.toWeeklySchedule(): WeeklySchedule {
    val scheduleMap = mutableMapOf<LocalDate, MutableList<IndividualSchedule>>()
    val scheduleList = mutableListOf<IndividualSchedule>()
    // The lecture-type match ignores case, and a null lecture type never matches.
    data?.forEach { datum ->
        if (datum != null && datum.topic.isNullOrBlank().not() && datum.lectureType.equals("LIVE", ignoreCase = true)) {
            // The date is taken in the device's time zone. For example, an instant at 20:00 UTC
            // falls on the next calendar day in a UTC+05:30 zone.
            val date = datum?.date?.formatAsDate()
            val classActiveTime = datum?.classActiveTime?.to12HourTime() ?: ""
            val classEndTime = datum?.classEndTime?.to12HourTime() ?: ""
            val startTime = datum?.startTime.orEmpty()
            val startTime12 = datum?.startTime?.to12HourTime() ?: ""
            val endTime12 = datum?.endTime?.to12HourTime() ?: ""
            val tag = datum?.tag.orEmpty()
            val status = datum?.status.orEmpty()
            val subjectName = datum?.subjectId?.name.orEmpty()
            // Only the first entry of `teachers` is used. It is carried as `teacherName` and
            // passed on as `teacherId`.
            val primaryTeacherId = datum?.teachers?.firstOrNull()
            val subjectId = datum?.subjectId?.id
            val teacherName = primaryTeacherId
            // The duration prefers the actual active and end times. Each one falls back separately
            // to the scheduled start or end.
            val classDuration = getClassDuration(
                datum?.classActiveTime,
                datum?.classEndTime,
                datum?.startTime.orEmpty(),
                datum?.endTime.orEmpty()
            )

            // Each homework links only to its first attachment. With no attachments the link is an
            // empty string.
            val homeworkList = datum?.homeworkIds?.map { homework ->
                val homeworkUrl = homework?.attachmentIds?.takeIf { it.isNotEmpty() }
                    ?.let { attachments ->
                        val attachment = attachments.first()
                        "${attachment?.baseUrl}${attachment?.key}"
                    } ?: ""
                HomeWork(
                    id = homework?.id.orEmpty(),
                    topic = homework?.topic.orEmpty(),
                    attachmentId = homeworkUrl
                )
            } ?: emptyList()

            // No schedule item is built when the entry has no id.
            val scheduleData = datum?.id?.let {
                IndividualSchedule(
                    topicName = datum.topic.orEmpty(),
                    tag = tag,
                    status = status,
                    subjectName = subjectName,
                    startTimeForUpdate = startTime,
                    startTime = startTime12,
                    endTime = endTime12,
                    endTimeInIso = datum.endTime.orEmpty(),
                    activeStartTime = classActiveTime,
                    activeEndTime = classEndTime,
                    subjectId = subjectId,
                    teacherId = teacherName,
                    duration = classDuration,
                    homeWork = homeworkList,
                    originalStartTime = datum.startTime,
                    embedCode = datum.videoDetails?.embedCode,
                    videoUrl = datum.videoDetails?.videoUrl,
                    hlsUrl = datum.videoDetails?.hlsUrl,
                    urlType = datum.urlType,
                    subjectSlug = datum.subjectId?.slug,
                    id = it,
                    batchId = datum.batchId,
                    scheduleType = datum.scheduleType,
                    batchSlug = datum.slug,
                    classMode = getClassMode(tag, status),
                    publicUrl = datum.publicUrl
                )
            }
            // `scheduleData` is non-null here because it is always built when the id is non-null.
            // An entry with an id but no date goes only into the flat list.
            if (date != null && datum.id != null) {
                if (scheduleMap.containsKey(date)) {
                    scheduleMap[date]?.add(scheduleData!!)
                } else {
                    scheduleMap[date] = mutableListOf(scheduleData!!)
                }
            }
            scheduleData?.let { scheduleList.add(it) }
        }
    }
    // Live classes first, then upcoming, ended and canceled
    scheduleMap.forEach { (date, list) ->
        if (list.size > 1) {
            // Produces the order given by the comment above this pass.
            list.sortBy {
                when (it.classMode) {
                    ClassMode.LIVE -> 0
                    ClassMode.UPCOMING -> 1
                    ClassMode.ENDED -> 2
                    ClassMode.CANCELED -> 3
                }
            }
        }
    }

    // `sortBy` is stable, so after this pass the class-mode order only breaks ties between equal
    // start instants. Entries with a null start time sort first, and a malformed start time makes
    // `Instant.parse` throw out of the whole mapping.
    scheduleMap.forEach { (date, list) ->
        if (list.size > 1) {
            list.sortBy { it.originalStartTime?.let { time -> Instant.parse(time) } }
        }
    }
    return WeeklySchedule(scheduleMap, scheduleList)
}

/**
 * Parses an ISO-8601 instant and keeps only its local calendar date in the system time zone. A
 * malformed string throws.
 */
fun String.formatAsDate(): LocalDate =
    Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * Returns the gap between the start and end instants as zero-padded "HH:MM:SS". For example,
 * 10:00:00Z to 11:30:15Z gives 5415 seconds, which becomes "01:30:15". Hours are not capped, so
 * 100 hours gives "100:00:00".
 */
fun getClassDuration(classActiveTime: String?, classEndTime: String?, startTime: String, endTime: String):String  {
    var classDuration = "00:00:00"
    try {
        val activeTime = classActiveTime ?: startTime
        val endTime = classEndTime ?: endTime
        val formattedStartTime = Instant.parse(activeTime)
        val formattedEndTime = Instant.parse(endTime)
        val totalSeconds = formattedEndTime.epochSeconds - formattedStartTime.epochSeconds
        // Builds nested pairs, ((hours, minutes), seconds), which are unpacked one level at a time
        // below.
        val duration = totalSeconds.toDuration(DurationUnit.SECONDS).toComponents {hours,minutes,seconds,nanoseconds ->
            hours to (minutes % 60) to (seconds % 60)

        }
        duration.let {(hoursX, secondsX ) ->
            val (hours, minutes) = hoursX
            val seconds = secondsX
            classDuration = "${hours.toString().padStart(2, '0')}" +
                ":${minutes.toString().padStart(2, '0')}" +
                ":${seconds.toString().padStart(2, '0')}"
        }
    } catch (_: Exception) {
    }
    // Any parse failure is swallowed, so the result stays "00:00:00".
    return classDuration
}
