/*
 * Builds today's class schedule for a batch as a flow that emits once. It takes the current date
 * in the Asia/Kolkata zone and asks the repository for that single day's schedule. It then fetches
 * the details of each distinct batch at the same time and adds image, payment, type, name and
 * class data to each class. Next it merges ratings for all kept classes in one request and sorts
 * the list by class mode before emitting Success. A repository Error is emitted as an Error with
 * the same value.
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
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class GetTodaysScheduleUseCase(
    private val homeRepository: HomeRepository
) {

    /**
     * The flow is cold, so the repository is queried again on every collection.
     */
    suspend operator fun invoke(batchId: String): Flow<Result<WeeklySchedule, DataError>> = flow {
        // The zone is fixed, so "today" means the Kolkata calendar day whatever the device zone
        // is.
        val now: LocalDateTime = Clock.System.now()
            .toLocalDateTime(
                TimeZone.of("Asia/Kolkata")
            )
        Napier.d(now.time.toString(), tag = "current_date")
        // The same date is passed as both start and end, which limits the query to one day.
        val date = now.date.toString()
        homeRepository.getWeeklyBatches(
            batchId,
            date,
            date
        ).first().also { result ->
            val finalList = mutableListOf<IndividualSchedule>()
            if (result is Result.Success) {
                // coroutineScope returns only after every child, including the sorting launch
                // below, has finished, so the emit after it sees the final list.
                coroutineScope {
                    val data = result.data
                    // 1. Find unique Batch IDs
                    val batchIds = data.schedule.map { it.batchId }.toSet()

                    // 2. Fetch data for each unique Batch ID concurrently
                    val fetchedSubjects = mutableMapOf<String, DetailedBatch>()

                    // Null batch ids are skipped, so each distinct batch is fetched once and
                    // classes without a batch id never find details.
                    val batchJobs = batchIds.filterNotNull().map { batchId ->
                        launch {
                            Napier.d(coroutineContext.toString(), tag = "scope")
                            val result = homeRepository.getBatchDetails(batchId)
                            result.first().also { result ->
                                if (result is Result.Success) {
                                    // A failed detail fetch leaves no entry, so every class of
                                    // that batch is dropped from the result instead of being
                                    // emitted without the added data.
                                    fetchedSubjects[batchId] = result.data
                                }
                            }
                        }
                    }

                    batchJobs.joinAll() // Wait for all batch data requests to finish

                    // 3. Enrich the ScheduledClass objects
                    data.schedule.forEach { scheduledClass ->
                        fetchedSubjects[scheduledClass.batchId]?.let { batch ->

                            // Lookup the thumbnail in the subjects map
                            val subjectKey = scheduledClass.subjectId to scheduledClass.teacherId
                            // The image is looked up by the (subjectId, teacherId) pair, so a
                            // class whose pair is missing gets a null teacherImage.
                            val thumbnail = batch.subjects[subjectKey]?.image

                            finalList.add(
                                scheduledClass.copy(
                                    teacherImage = thumbnail,
                                    batchStatus = batch.isPurchased.let {
                                        // Purchased batches are labelled "paid" and all others
                                        // "free".
                                        if (it) "paid" else "free"
                                    },
                                    batchType = batch.cjrBatchType,
                                    batchName = batch.batchName,
                                    batchClass = batch.`class`
                                )
                            )
                        }
                    }
                    val ratingJob = launch {
                        homeRepository.getMyRatings(finalList.joinToString(",") { it.id }).first()
                            .also { ratingResult ->
                                if (ratingResult is Result.Success) {
                                    val ratingData = ratingResult.data
                                    // Each class is replaced by a copy carrying its rating, or -1
                                    // when the response has none for its id.
                                    finalList.forEachIndexed { index, individualSchedule ->
                                        finalList[index] = individualSchedule.copy(
                                            rating = ratingData.rating[finalList[index].id] ?: -1
                                        )
                                    }
                                }
                            }
                    }
                    // Waiting here keeps the sort from running while ratings are still being
                    // copied into the list.
                    ratingJob.join()

                    launch {
                        // Order is LIVE, UPCOMING, ENDED, then CANCELED; sortBy is stable, so
                        // classes with the same mode keep their schedule order.
                        if (finalList.size > 1) finalList.sortBy {
                            when (it.classMode) {
                                ClassMode.LIVE -> 0
                                ClassMode.UPCOMING -> 1
                                ClassMode.ENDED -> 2
                                ClassMode.CANCELED -> 3
                            }
                        }
                    }
                }
                emit(
                    Result.Success(
                        WeeklySchedule(
                            schedule = finalList
                        )
                    )
                )
            }
            if (result is Result.Error) {
                emit(
                    Result.Error(result.error)
                )
            }
        }
    }
}
