/*
 * Builds a one-week class timetable for a batch. It reads the week's schedule once, fetches
 * details for every batch in it concurrently, and drops classes whose batch details failed to
 * load. It then adds watch progress to each class, gives each of the seven days a list even when
 * empty, sorts each day and emits one Result. After the detail fetches are joined, each later
 * stage is launched and joined before the next starts, so only one stage reads and writes the
 * shared map of dates at a time. A failed weekly fetch is emitted as its error.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import io.github.aakira.napier.Napier
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlin.math.abs

class GetWeeklyScheduleUseCase(val homeRepository: HomeRepository) {
    operator fun invoke(batchId: String, startDate: LocalDate, endDate: LocalDate): Flow<Result<WeeklySchedule, DataError>> = flow {
        // Only the first value the repository flow emits is used, and the dates are sent as ISO
        // strings such as 2024-03-04.
        val results = homeRepository.getWeeklyBatches(
            batchId = batchId,
            startDate = startDate.toString(),
            endDate = endDate.toString()
        ).first()
        val dates = mutableMapOf<LocalDate, List<IndividualSchedule>>()
        when (results) {
            is Result.Success -> {
                coroutineScope {
                    // Putting the ids in a set means each batch's details are fetched once,
                    // however many classes it has; null ids are skipped below.
                    val batchIds = results.data.schedule.map { it.batchId }.toSet()
                    val batchJobs = mutableListOf<Job>()
                    val perBatchDetails = mutableMapOf<String, DetailedBatch>()
                    batchIds.forEach { single ->
                        single?.let { id ->
                            batchJobs.add(
                                launch {
                                    Napier.d("$coroutineContext", tag = "scope")
                                    val detailedBatchResponse = homeRepository.getBatchDetails(id).first()
                                    // A failed detail fetch leaves no entry, so every class of
                                    // that batch is dropped during enrichment.
                                    if (detailedBatchResponse is Result.Success) {
                                        perBatchDetails[id] = detailedBatchResponse.data
                                    }
                                }
                            )
                        }
                    }

                    // Enrichment reads perBatchDetails, so all detail fetches must finish first.
                    batchJobs.joinAll()


                    // Each class is copied with batch data: the teacher image is found by the
                    // (subjectId, teacherId) pair, and isPurchased maps to "paid" or "free".
                    results.data.weeklySchedule.forEach { (localDate, schedules) ->

                        dates[localDate] = schedules.mapNotNull { schedule ->
                            val batch = perBatchDetails[schedule.batchId] ?: return@mapNotNull null

                            val topic = batch.subjects[schedule.subjectId to schedule.teacherId]

                            schedule.copy(
                                teacherImage = topic?.image,
                                batchStatus = if (batch.isPurchased) {
                                    "paid"
                                } else {
                                    "free"
                                },
                                batchType = batch.cjrBatchType,
                                batchName = batch.batchName,
                                batchClass = batch.`class`
                            )
                        }
                    }

                    val statsJob = launch {
                        val scheduleIdLists = results.data.weeklySchedule
                            .map { it.value }
                            .map { it.map { scheduledClass -> scheduledClass.id } }

                        // Class ids from all days are joined into one comma-separated string, so
                        // the stats take a single request.
                        val scheduleIds = scheduleIdLists.map { it.joinToString(",") }.joinToString(",")
                        val stats = homeRepository.fetchStats(scheduleIds).first()

                        when (stats) {
                            is Result.Success -> {
                                // This walks the enriched copies in dates, not the raw schedule,
                                // so the progress lands on the objects that are emitted.
                                dates.forEach { (_, schedules) ->
                                    schedules.forEach { schedule ->
                                        val duration = stats.data.stats[schedule.id]?.videoLength ?: 0
                                        val watchedPoint = stats.data.stats[schedule.id]?.lastWatchedPointInSec ?: 0

                                        // Completion allows 15 seconds of slack: with a 600-second
                                        // video, a watched point of 590 differs by 10 and counts
                                        // as completed.
                                        val isCompleted = if (duration > 0 && watchedPoint > 0) {
                                            abs(duration - watchedPoint) <= 15
                                        } else {
                                            false
                                        }
                                        schedule.isCompleted = isCompleted
                                        // For example, 300 seconds watched of 600 gives 50.0. A
                                        // watched point past the end, such as 610 of 600, gives
                                        // about 101.7.
                                        val videoProgress =
                                            if (duration > 0 && watchedPoint > 0) (watchedPoint * 100F) / duration.toFloat() else 0f
                                        schedule.videoProgress = videoProgress
                                    }
                                }
                            }

                            is Result.Error -> {
                            }
                        }
                    }

                    statsJob.join()

                    // Exactly seven days from startDate are padded with empty lists, whatever
                    // endDate is.
                    val datesJob = launch {
                        (0..6).forEach { i ->
                            val date = startDate.plus(i, DateTimeUnit.DAY)
                            if (date !in dates) {
                                dates[date] = listOf()
                            }
                        }
                    }

                    datesJob.join()

                    // The second sort is stable, so start time decides the order. Mode order only
                    // settles ties between classes with the same start time.
                    val sortJob = launch {
                        dates.forEach { (localDate, schedules) ->
                            dates[localDate] = schedules.sortedBy { schedule ->
                                when (schedule.classMode) {
                                    ClassMode.LIVE -> 0
                                    ClassMode.UPCOMING -> 1
                                    ClassMode.ENDED -> 2
                                    ClassMode.CANCELED -> 3
                                }
                            }
                        }
                        dates.forEach { (localDate, schedules) ->
                            dates[localDate] = schedules.sortedBy {
                                // A null start time sorts before every parsed Instant, and a
                                // malformed string makes Instant.parse throw.
                                it.originalStartTime?.let {
                                    Napier.d(
                                        Instant.parse(it).toString(),
                                        tag = "time"
                                    )
                                    Instant.parse(it)
                                }
                            }
                        }
                    }
                    sortJob.join()
                }

                // The date pairs are sorted before toMap, so the map iterates days in ascending
                // order.
                emit(
                    Result.Success(
                        WeeklySchedule(dates.toList().sortedBy { it.first }.toMap())
                    )
                )
            }

            is Result.Error -> {
                // The weekly fetch failed, so no detail or stats request is made.
                emit(
                    Result.Error(
                        results.error
                    )
                )
            }
        }
    }
}
