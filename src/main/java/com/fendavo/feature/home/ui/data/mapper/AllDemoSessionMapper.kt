/*
 * Flattens a nested list of demo sessions into one DemoSession per non-null slot, grouped by batch
 * id and class, and also collects every batch id that produced a slot. Session-level date, batch
 * name and class are copied onto each slot's entry. isDateToday decides whether a registered slot
 * counts as live, using the device's time zone.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.feature.home.ui.data.remote.dto.demosessions.AllDemoSessionsDto
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.util.formatDate
import com.fendavo.util.to12HourTime
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun AllDemoSessionsDto.toAllDemoSession(): AllDemoSessions {

    val allDemoSessions = mutableMapOf<Pair<String,String>, MutableList<DemoSession>>()

    val batchIds = mutableSetOf<String>()

    // Each nesting level, and each session and slot, may be null and is skipped, so empty input
    // gives an empty map and set.
    data?.forEach { demoSessionList ->
        demoSessionList?.forEach { demoSession ->

            val dateInString = demoSession?.date?.formatDate() ?: ""
            val classX = demoSession?.classX

            val batchId = demoSession?.batchId
            val batchName = demoSession?.batchName ?: ""

            demoSession?.slots?.forEach { slot ->

                if (slot != null) {

                    val startTime = slot.startTime
                        ?.to12HourTime() ?: ""

                    val topic = slot.topic ?: ""

                    val isRegistered = slot.alreadyRegistered ?: false

                    val canJoin = slot.canJoin ?: false

                    val slotId = slot.id ?: ""

                    // Slots whose session lacks a class or a batch id are dropped, and that batch
                    // id is not added to batchIds.
                    if (classX != null && batchId != null) {

                        batchIds.add(batchId)

                        // A fresh list from getOrDefault is only kept because it is written back
                        // under the same key after the add.
                        val individualDemoSessions =
                            allDemoSessions.getOrDefault(
                                key = batchId to classX,
                                defaultValue = mutableListOf()
                            )

                        // A registered session starting today is treated as live
                        val isLive =
                            isRegistered && slot.startTime?.let { isDateToday(it) } ?: false

                        // canJoin receives the computed live flag. The raw ISO start and end
                        // strings are kept alongside the 12-hour formatted start time.
                        individualDemoSessions.add(
                            DemoSession(
                                scheduleId = slotId,
                                batchId = batchId,
                                batchName = batchName,
                                date = dateInString,
                                startTime = startTime,
                                startTimeInIso = slot.startTime ?: "",
                                endTimeInIso = slot.endTime ?: "",
                                webinarUrl = slot.webinarUrl ?: "",
                                topic = topic,
                                isAlreadyRegistered = isRegistered,
                                canJoin = isLive,
                                grade = classX
                            )
                        )

                        allDemoSessions[
                            batchId to classX
                        ] = individualDemoSessions

                    }
                }

            }

        }
    }

    return AllDemoSessions(
        batchIds = batchIds,
        demoSessions = allDemoSessions
    )

}

/**
 * Parses the string as an ISO-8601 instant and converts it and the current moment to local dates
 * in the system default zone before comparing them. An instant near midnight UTC can therefore
 * land on a different local day. Any parse failure returns false.
 */
fun isDateToday(date: String): Boolean {
    return try {
        val instant = Instant.parse(date)
        val localDate = instant.toLocalDateTime(TimeZone.currentSystemDefault()).date
        val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        localDate == currentDate
    } catch (e: Exception) {
        false
    }
}
