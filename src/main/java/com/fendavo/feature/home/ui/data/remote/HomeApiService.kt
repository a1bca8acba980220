/*
 * Declares the suspend network calls of the home screen: testimonials, batches, animated videos,
 * weekly schedules, ratings, demo sessions, video stats, enrollment and buy-now. Every call hands
 * back the raw HttpResponse, so checking the status and decoding the body fall to the caller. The
 * default values declared here are the ones an implementation's overrides use, since a Kotlin
 * override cannot redeclare them.
 */
package com.fendavo.feature.home.ui.data.remote

import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookSessionUserNotifyRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.ratings.request.SubmitRatingRequestDto
import com.fendavo.platform.getManufacturer
import io.ktor.client.statement.HttpResponse

interface HomeApiService {
    suspend fun getAllTestimonials(cohortId: String, accessToken: String): HttpResponse
    suspend fun getAllBatches(cohortId: String, accessToken: String): HttpResponse
    suspend fun getAllAnimatedVideos(accessToken: String): HttpResponse
    /**
     * Callers that pass only accessToken get mode 1 and sort TAG_LIST, and they must pass
     * accessToken by name because it comes after the defaulted parameters.
     */
    suspend fun getAllPurchasedBatches(
        mode: Int = 1,
        sort: String = "TAG_LIST",
        accessToken: String
    ): HttpResponse

    /**
     * The device default calls getManufacturer() again on each call that omits it, and leaving
     * type null means the implementation sends no type parameter.
     */
    suspend fun getDetailedBatchInfo(
        batchId: String,
        accessToken: String,
        device: String = getManufacturer(),
        type: String? = null
    ): HttpResponse

    /**
     * Unlike the other calls, this one takes no access token.
     */
    suspend fun getWeeklySchedule(
        batchId: String,
        startDate: String,
        endDate: String,
        limit: Int = 50,
        page: Int = 1
    ): HttpResponse

    suspend fun getAllRatings(accessToken: String, ratings: String): HttpResponse
    suspend fun getDemoSessions(accessToken: String, cohortId: String): HttpResponse
    suspend fun bookDemoSessionUserNotify(
        accessToken: String,
        bookSessionUserNotifyRequestDto: BookSessionUserNotifyRequestDto?
    ): HttpResponse
    suspend fun bookDemoSession(
        accessToken: String,
        bookDemoRequestDto: BookDemoRequestDto?
    ): HttpResponse
    suspend fun submitRating(
        accessToken: String,
        submitRatingRequestDto: SubmitRatingRequestDto?
    ): HttpResponse

    suspend fun fetchStats(accessToken: String, typeIds: String): HttpResponse
    suspend fun enrollStudent(accessToken: String, batchId: String): HttpResponse
    suspend fun lsqBuyNow(
        planId: String,
        device: String = getManufacturer(),
        batchId: String,
        accessToken: String
    ): HttpResponse
}
