/*
 * Sends each home-screen request through the injected Ktor HttpClient and returns the response
 * unread. Every method builds its URL from BuildKonfig.PW_BASE_URL or BuildKonfig.K8_URL and adds
 * its query parameters inside a url block. Every method except getWeeklySchedule also appends an
 * Authorization header of the form "Bearer <token>". The three POST methods hand a request DTO to
 * setBody, so how that DTO is written to the wire depends on how the client passed in is
 * configured. The class keeps no state of its own besides that client.
 */
package com.fendavo.feature.home.ui.data.remote

import com.fendavo.BuildKonfig
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookSessionUserNotifyRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.ratings.request.SubmitRatingRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class HomeApiServiceImpl(
    private val httpClient: HttpClient
) : HomeApiService {
    override suspend fun getAllTestimonials(
        cohortId: String,
        accessToken: String
    ): HttpResponse = httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/cohort/$cohortId/testimonials") {
        headers {
            append(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    override suspend fun getAllBatches(
        cohortId: String,
        accessToken: String
    ): HttpResponse = httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/cohort/$cohortId/batches") {
        headers {
            append(HttpHeaders.Authorization, "Bearer $accessToken")
        }
        // The query is fixed, so this always asks for the first page with a limit of 50; for
        // cohort abc the request is
        // /v1/cohort/abc/batches?page=1&contentType=live&limit=50&subjects=true.
        url {
            parameters.append("page", "1")
            parameters.append("contentType", "live")
            parameters.append("limit", "50")
            parameters.append("subjects", "true")
        }
    }

    override suspend fun getAllAnimatedVideos(accessToken: String): HttpResponse =
        httpClient.get("${BuildKonfig.K8_URL}/v1/public/video/animated") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }

    override suspend fun getAllPurchasedBatches(
        mode: Int,
        sort: String,
        accessToken: String
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/batch-service/v4/batches/my-batches") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            url {
                // The Int mode is turned into text by the string template, so the defaults give
                // mode=1&sort=TAG_LIST.
                parameters.append("mode", "$mode")
                parameters.append("sort", sort)
            }
        }

    override suspend fun getDetailedBatchInfo(
        batchId: String,
        accessToken: String,
        device: String,
        type: String?
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v3/batches/$batchId/details") {
            url {
                parameters.append("device", device)
                // A null type adds no type key at all, rather than sending an empty value.
                type?.let { parameters.append("type", it) }
            }
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }

    override suspend fun getWeeklySchedule(
        batchId: String,
        startDate: String,
        endDate: String,
        limit: Int,
        page: Int,
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/batches/$batchId/weekly-schedules") {
            // No Authorization header is added to this request, and limit and page are sent as
            // text, 50 and 1 by default.
            url {
                parameters.append("startDate", startDate)
                parameters.append("endDate", endDate)
                parameters.append("limit", "$limit")
                parameters.append("page", "$page")
            }
        }

    override suspend fun getAllRatings(
        accessToken: String,
        ratings: String
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/ratings/my-ratings-by-ids") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            url {
                // The caller's ratings string is sent unchanged under the key typeIds, and Ktor
                // encodes parameter values when it builds the URL.
                parameters.append("typeIds", ratings)
            }
        }

    override suspend fun getDemoSessions(
        accessToken: String,
        cohortId: String,
    ): HttpResponse =
        httpClient.get("${BuildKonfig.K8_URL}/v1/public/user/batch-activity/demo-sessions/$cohortId") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }

    override suspend fun bookDemoSessionUserNotify(
        accessToken: String,
        bookSessionUserNotifyRequestDto: BookSessionUserNotifyRequestDto?
    ): HttpResponse =
        httpClient.post("${BuildKonfig.PW_BASE_URL}/v3/batches/user-notify") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            setBody(body = bookSessionUserNotifyRequestDto)
        }

    override suspend fun bookDemoSession(
        accessToken: String,
        bookDemoRequestDto: BookDemoRequestDto?
    ): HttpResponse =
        httpClient.post("${BuildKonfig.K8_URL}/v1/user/batch-activity/demo-session/book") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            // The booking request goes to the K8_URL host, while the notify request in
            // bookDemoSessionUserNotify goes to PW_BASE_URL.
            setBody(body = bookDemoRequestDto)
        }

    override suspend fun submitRating(
        accessToken: String,
        submitRatingRequestDto: SubmitRatingRequestDto?
    ): HttpResponse =
        httpClient.post("${BuildKonfig.PW_BASE_URL}/v1/ratings") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            setBody(body = submitRatingRequestDto)
        }

    override suspend fun fetchStats(
        accessToken: String,
        typeIds: String
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v3/video-stats/fetch-stats") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            url {
                // The typeIds argument is sent under the singular key typeId.
                parameters.append("typeId", typeIds)
            }
        }

    override suspend fun enrollStudent(
        accessToken: String,
        batchId: String
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/batches/$batchId/enroll-student") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }

    override suspend fun lsqBuyNow(
        planId: String,
        device: String,
        batchId: String,
        accessToken: String
    ): HttpResponse =
        httpClient.get("${BuildKonfig.PW_BASE_URL}/v3/batches/$batchId/buy-now?planId=$planId&device=$device") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
}
