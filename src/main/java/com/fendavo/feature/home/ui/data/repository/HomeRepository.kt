/*
 * Declares the data-access contract that the home feature's use cases call for batches, schedules,
 * demo sessions, ratings, videos, testimonials, stats, enrollment and buy-now events. Each method
 * returns a Flow of Result. Callers collect that flow and branch on Success or on Error carrying a
 * DataError. Some methods are suspend functions that also return a Flow, so a caller needs a
 * coroutine both to obtain the flow and to collect it.
 */
package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
import com.fendavo.feature.home.ui.domain.model.AllBatches
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.AllRatings
import com.fendavo.feature.home.ui.domain.model.AllTestimonials
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.FetchStats
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.platform.getManufacturer

import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun getAllBatches(cohortId: String): Flow<Result<AllBatches, DataError>>
    suspend fun getAllPurchasedBatches(): Flow<Result<AllPurchasedBatches, DataError>>
    fun getAllAnimatedVideos(): Flow<Result<AnimatedVideos, DataError>>
    fun getAllTestimonials(cohortId: String): Flow<Result<AllTestimonials, DataError>>
    fun fetchStats(typeIds: String): Flow<Result<FetchStats, DataError>>
    suspend fun getWeeklyBatches(batchId: String, startDate: String, endDate: String): Flow<Result<WeeklySchedule, DataError>>
    fun enrollStudent(batchId: String): Flow<Result<GeneralResponse, DataError>>
    /**
     * When a caller omits sendType, false is passed.
     */
    suspend fun getBatchDetails(batchId: String, sendType: Boolean = false): Flow<Result<DetailedBatch, DataError>>
    suspend fun getDemoSessions(cohortId: String): Flow<Result<AllDemoSessions, DataError>>
    fun bookDemoSession(
        demoRequestDto: BookDemoRequestDto,
    ): Flow<Result<GeneralResponse, DataError>>

    fun bookDemoSessionUserNotify(
        batchId: String,
        scheduleId: String,
        batchName: String
    ): Flow<Result<GeneralResponse, DataError>>

    fun submitRating(
        feedback: String,
        rating: Int,
        typeId: String,
    ): Flow<Result<GeneralResponse, DataError>>

    /**
     * When device is omitted, getManufacturer() is evaluated at that call. BuyNowLsqUseCase relies
     * on this and passes only planId and batchId.
     */
    fun lsqBuyNow(
        planId: String,
        device: String = getManufacturer(),
        batchId: String
    ): Flow<Result<GeneralResponse, DataError>>


    /**
     * Like the other suspend getters, this must be called from a coroutine before the returned
     * flow can be collected.
     */
    suspend fun getMyRatings(allTypeIds: String): Flow<Result<AllRatings, DataError>>


}
