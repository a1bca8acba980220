/*
 * Fetches paginated chapter content (lectures, getDHASol results, class notes and chapter PDFs)
 * from a remote API and exposes each kind as a cold Flow that emits a single Result. Each method
 * reads the access token from AppPreferencesDataStore and calls the matching
 * ChapterDetailApiService endpoint. It then reads the body as text and decodes it into a
 * PaginatedDto only when the status is 200, 201 or 202; any other status becomes SERVER_ERROR
 * carrying a message taken from the body. Thrown exceptions are mapped to DataError values, and
 * most branches also report to an optional tracker and log the error. Successful pages are finally
 * mapped to UI models, lectures through toVideoItems with the request context and notes through
 * toNotesItems.
 */
package com.fendavo.feature.chapter.data

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.molecules.AllVideoItems
import com.fendavo.core.molecules.NotesItems
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.chapter.data.mapper.toNotesItems
import com.fendavo.feature.chapter.data.mapper.toVideoItems
import com.fendavo.feature.chapter.data.remote.ChapterDetailApiService
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import com.fendavo.feature.chapter.data.remote.dto.Notes
import com.fendavo.feature.chapter.data.remote.dto.PaginatedDto
import com.fendavo.feature.chapter.domain.ChapterDetailRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException

/**
 * Keeps no mutable state between calls, so each collection of a returned flow repeats the whole
 * request and decode.
 */
class ChapterDetailsRepositoryImpl(
    private val chapterDetailApiService: ChapterDetailApiService,
    private val dataStore: AppPreferencesDataStore
) : ChapterDetailRepository {

    /**
     * The API receives batchSlug as its batchId, while the batchId parameter goes only to the
     * mapper. Each collection emits exactly one value, either mapped items or an error.
     */
    override fun getLectures(
        batchId: String,
        batchSlug: String,
        subjectSlug: String,
        subjectTag: String,
        subject: String,
        page: Int,
        limit: Int
    ): Flow<Result<AllVideoItems<Lecture>, DataError>> = flow {
        // A missing token becomes an empty string, so the request is still sent. Because this read
        // sits outside the try, an exception from the data store escapes the flow instead of
        // becoming Result.Error.
        val accessToken = dataStore.accessToken.first() ?: ""
        // Read once per collection and passed only to toVideoItems, so every item in the page gets
        // the same value.
        val randomId = dataStore.getRandomId()
        // Any exception while reading the tracker yields null, and every later tracker?. call is
        // then skipped instead of failing the request.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // Stays null when the request itself fails, so the tracked URL is "null"
        var response: HttpResponse? = null
        val result = try {
            // The response is assigned only after the service call returns. Failures inside the
            // call leave it null, while failures in bodyAsText or decoding can still report the
            // request URL.
            response = chapterDetailApiService.getLectures(
                token = accessToken,
                batchId = batchSlug,
                subjectId = subjectSlug,
                subjectTag = subjectTag,
                page = page,
                limit = limit
            )

            // The body is read once as text, before the status check, so both the decode and the
            // error-message extraction use the same string.
            val responseText = response.bodyAsText()

            // Only these three statuses count as success. For example, a 204 or a 404 goes to the
            // else branch, and its body is handed to extractErrorMessage.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // The explicit serializer is needed because PaginatedDto is generic. Malformed or
                // mismatched JSON throws SerializationException, which is caught below.
                val decoded = json.decodeFromString(PaginatedDto.serializer(Lecture.serializer()), responseText)
                Result.Success(decoded)
            } else {
                val error = DataError.Network.SERVER_ERROR(extractErrorMessage(responseText))
                Result.Error(error)
            }
        } catch (e: IOException) {
            // IOException covers network-level failures and is reported to the caller as
            // NO_INTERNET.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException subtype. Catching it here
            // turns the timeout into an emitted REQUEST_TIME_OUT value instead of letting it
            // propagate out of the flow.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            // The caller only sees a fixed generic message; the decoding details go only to the
            // log and the tracker.
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // In Ktor, ClientRequestException extends ResponseException, so this branch must stay
            // above the next one or it would never match. Both branches hand off entirely to
            // shared helpers and make no tracker call here.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            // Anything not matched above becomes UNKNOWN after being tracked and logged.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // The when is exhaustive over the two Result cases. The error is wrapped again because the
        // emitted type carries AllVideoItems rather than the decoded PaginatedDto.
        when(result) {
            is Result.Success -> {
                // Arguments are passed by position, so their order must match the toVideoItems
                // signature; batchId comes last here even though it is the first parameter of
                // getLectures.
                emit(Result.Success(result.data.toVideoItems(subject, batchSlug, subjectSlug, subjectTag, randomId, accessToken, batchId)))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }

    /**
     * Runs the same pipeline as getLectures against a different endpoint. Its parameter order
     * differs, with batchId last, so positional callers must follow this signature.
     */
    override fun getDHASol(
        batchSlug: String,
        subjectSlug: String,
        subjectTag: String,
        subject: String,
        page: Int,
        limit: Int,
        batchId: String
    ): Flow<Result<AllVideoItems<Lecture>, DataError>> = flow {
        val accessToken = dataStore.accessToken.first() ?: ""
        val randomId = dataStore.getRandomId()
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        var response: HttpResponse? = null
        val result = try {
            // As in getLectures, batchSlug is sent as the endpoint's batchId.
            response = chapterDetailApiService.getDHASol(
                token = accessToken,
                batchId = batchSlug,
                subjectId = subjectSlug,
                subjectTag = subjectTag,
                page = page,
                limit = limit
            )

            val responseText = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString(PaginatedDto.serializer(Lecture.serializer()), responseText)
                Result.Success(decoded)
            } else {
                val error = DataError.Network.SERVER_ERROR(extractErrorMessage(responseText))
                Result.Error(error)
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        when(result) {
            is Result.Success -> {
                emit(Result.Success(result.data.toVideoItems(subject, batchSlug, subjectSlug, subjectTag, randomId, accessToken, batchId)))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }

    /**
     * Decodes pages of Notes and maps them with toNotesItems, so no random id or token is attached
     * to the items.
     */
    override fun getClassNotes(
        batchSlug: String,
        subjectSlug: String,
        subjectTag: String,
        subject: String,
        page: Int,
        limit: Int
    ): Flow<Result<NotesItems<Notes>, DataError>> = flow {
        // Same tracker lookup as above: a failure disables tracking for this collection.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        var response: HttpResponse? = null
        val result = try {
            // Unlike the lecture methods, the token is read inside the try. A data-store failure
            // therefore lands in the generic Exception branch and is emitted as UNKNOWN, with a
            // null response.
            val accessToken = dataStore.accessToken.first() ?: ""
            response = chapterDetailApiService.getClassNotes(
                token = accessToken,
                batchId = batchSlug,
                subjectId = subjectSlug,
                subjectTag = subjectTag,
                page = page,
                limit = limit
            )

            val responseText = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // Same paginated wrapper as the lecture methods, decoded with the Notes item
                // serializer.
                val decoded = json.decodeFromString(PaginatedDto.serializer(Notes.serializer()), responseText)
                Result.Success(decoded)
            } else {
                val error = DataError.Network.SERVER_ERROR(extractErrorMessage(responseText))
                Result.Error(error)
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        when(result) {
            is Result.Success -> {
                // toNotesItems is called with no request context, unlike the lecture mapping.
                emit(Result.Success(result.data.toNotesItems()))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }

    /**
     * Matches getClassNotes step for step except for the endpoint called. Both return
     * NotesItems<Notes>, so callers cannot tell the two results apart by type.
     */
    override fun getChapterPDFs(
        batchSlug: String,
        subjectSlug: String,
        subjectTag: String,
        subject: String,
        page: Int,
        limit: Int
    ): Flow<Result<NotesItems<Notes>, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        var response: HttpResponse? = null
        val result = try {
            // Read inside the try for the same reason as in getClassNotes, so a store failure
            // becomes UNKNOWN.
            val accessToken = dataStore.accessToken.first() ?: ""
            // The service method is spelled getChapterPdfs, while this repository method is
            // getChapterPDFs.
            response = chapterDetailApiService.getChapterPdfs(
                token = accessToken,
                batchId = batchSlug,
                subjectId = subjectSlug,
                subjectTag = subjectTag,
                page = page,
                limit = limit
            )

            val responseText = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val decoded = json.decodeFromString(PaginatedDto.serializer(Notes.serializer()), responseText)
                Result.Success(decoded)
            } else {
                val error = DataError.Network.SERVER_ERROR(extractErrorMessage(responseText))
                Result.Error(error)
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        when(result) {
            is Result.Success -> {
                // Maps the page exactly as getClassNotes does.
                emit(Result.Success(result.data.toNotesItems()))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }
}
