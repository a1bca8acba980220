/*
 * Fetches batch details (FAQs, demo videos, one teacher, chapters) from BatchDetailApiService and
 * exposes each as a cold Flow of domain Results. All four methods share one pattern: they look up
 * an optional tracker, call the API, read the body as text, and decode it into a DTO only for
 * status 200, 201 or 202. Any other status, and each caught exception type, becomes a specific
 * DataError. The DTO is then turned into a domain model by the mapper functions, and one Result is
 * emitted. The demo video and chapter calls first suspend on the preferences DataStore to read the
 * access token.
 */
package com.fendavo.feature.detailbatch.data.repository

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.detailbatch.data.mapper.toChapters
import com.fendavo.feature.detailbatch.data.mapper.toDemoVideo
import com.fendavo.feature.detailbatch.data.mapper.toFaq
import com.fendavo.feature.detailbatch.data.mapper.toTeacher
import com.fendavo.feature.detailbatch.data.remote.BatchDetailApiService
import com.fendavo.feature.detailbatch.data.remote.dto.faq.FaqDto
import com.fendavo.feature.detailbatch.data.remote.dto.faq.chapters.ChaptersDto
import com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video.DemoVideoDto
import com.fendavo.feature.detailbatch.data.remote.dto.faq.teachers.TeacherDto
import com.fendavo.feature.detailbatch.domain.BatchDetailRepository
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.AllDemoVideo
import com.fendavo.feature.detailbatch.domain.model.AllFaqs
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import java.io.IOException

/**
 * Holds no mutable state of its own, so each collection of a returned flow repeats the whole
 * request from scratch.
 */
class BatchDetailRepositoryImpl (
    private val batchDetailApiService: BatchDetailApiService,
    private val dataStore: AppPreferencesDataStore
) : BatchDetailRepository {

    /**
     * Requests the FAQs for batchId, scoped by the build-time organisation id, and needs no access
     * token; nothing runs until the flow is collected.
     */
    override fun getFaq(batchId: String): Flow<Result<AllFaqs, DataError>> = flow {
        // If reading the provider throws, tracker becomes null, and every tracker?. call below is
        // skipped instead of failing the request.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Set only after the API call returns, so an exception thrown by the call itself leaves it
        // null. Kotlin's nullable toString then turns apiName into the text "null" instead of a
        // URL.
        var lastResponse: HttpResponse? = null

        val faqEither = try {
            val httpResponse = batchDetailApiService.getFaqs(
                batchId = batchId,
                organizationId = BuildKonfig.ORGANISATION_ID
            )
            lastResponse = httpResponse
            val response = httpResponse.bodyAsText()
            // Only these three codes count as success; for example, a 204 or a 404 that comes back
            // without an exception is routed to SERVER_ERROR.
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString<FaqDto>(response)
                Result.Success(decoded)
            } else {
                // The error body is passed as text to extractErrorMessage, so the server's own
                // message can reach the caller.
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        message = extractErrorMessage(response)
                    )
                )
            }
        } catch (e: IOException) {
            // Network-level failures such as dropped connections map to NO_INTERNET. Here
            // lastResponse is usually still null.
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            // Reached when the status was accepted but the body does not match FaqDto;
            // lastResponse is set by then, so the tracked name is the real request URL.
            logError(e)
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // ClientRequestException is a subclass of ResponseException, so this catch must stay
            // above the next one or the general handler would take it. Neither path reports to the
            // tracker here.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            // Last resort for anything not matched above, reported as UNKNOWN.
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // The error is rebuilt instead of passed on because the Result's success type changes from
        // FaqDto to AllFaqs. The mapper runs outside the try, so an exception it throws reaches
        // the collector instead of becoming a DataError.
        when (faqEither) {
            is Result.Error -> emit(Result.Error(faqEither.error))
            is Result.Success -> emit(Result.Success(faqEither.data.toFaq()))
        }
    }

    // Get demo videos
    override fun getDemoVideos(batchSlug: String): Flow<Result<AllDemoVideo, DataError>> = flow {
        // Same flow as getFaq, but for demo videos keyed by batchSlug, and it sends the stored
        // access token.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var lastResponse: HttpResponse? = null

        val demoVideoEither = try {
            // first() suspends until the DataStore emits once. A missing token is replaced by an
            // empty string rather than stopping the request, so any authorisation failure shows up
            // as a server status or response exception.
            val accessToken = dataStore.accessToken.first() ?: ""
            val httpResponse = batchDetailApiService.getDemoVideos(
                accessToken = accessToken,
                batchSlug = batchSlug
            )
            lastResponse = httpResponse
            val response = httpResponse.bodyAsText()
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString<DemoVideoDto>(response)
                Result.Success(decoded)
            } else {
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        message = extractErrorMessage(response)
                    )
                )
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Maps DemoVideoDto to AllDemoVideo only on success; errors keep their DataError
        // unchanged.
        when (demoVideoEither) {
            is Result.Error -> emit(Result.Error(demoVideoEither.error))
            is Result.Success -> emit(Result.Success(demoVideoEither.data.toDemoVideo()))
        }
    }

    // Get teacher details
    override fun getTeacherDetail(
        batchId: String,
        teacherId: String
    ): Flow<Result<TeacherDetail, DataError>> = flow {
        // Fetches one teacher's details within a batch; unlike the token-based calls, no DataStore
        // read happens before the request.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var lastResponse: HttpResponse? = null

        val teacherEither = try {
            // Arguments are positional, so batchId and teacherId must stay in the service's
            // parameter order.
            val httpResponse = batchDetailApiService.getTeacherDetail(batchId, teacherId)
            lastResponse = httpResponse
            val response = httpResponse.bodyAsText()
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString<TeacherDto>(response)
                Result.Success(decoded)
            } else {
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        message = extractErrorMessage(response)
                    )
                )
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Converts TeacherDto with toTeacher on success.
        when (teacherEither) {
            is Result.Error -> emit(Result.Error(teacherEither.error))
            is Result.Success -> emit(Result.Success(teacherEither.data.toTeacher()))
        }
    }

    // Get chapters
    override fun getChapters(batchSlug: String, subjectSlug: String): Flow<Result<AllChapter, DataError>> = flow {
        // Loads the chapters of one subject within a batch, authorised with the stored access
        // token.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var lastResponse: HttpResponse? = null

        val chaptersEither = try {
            val accessToken = dataStore.accessToken.first() ?: ""
            // Positional arguments: access token, then batch slug, then subject slug. Swapping the
            // two slugs would still compile because both are strings.
            val httpResponse = batchDetailApiService.getChapters(
                accessToken, batchSlug, subjectSlug
            )
            lastResponse = httpResponse
            val response = httpResponse.bodyAsText()
            if (httpResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString<ChaptersDto>(response)
                Result.Success(decoded)
            } else {
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        message = extractErrorMessage(response)
                    )
                )
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(apiName = lastResponse?.request?.url.toString(), exception = e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Converts ChaptersDto to AllChapter with toChapters; as in the other methods, exactly one
        // value is emitted when mapping succeeds.
        when (chaptersEither) {
            is Result.Error -> emit(Result.Error(chaptersEither.error))
            is Result.Success -> emit(Result.Success(chaptersEither.data.toChapters()))
        }
    }
}
