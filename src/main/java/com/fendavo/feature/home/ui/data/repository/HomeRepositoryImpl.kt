/*
 * Wraps each home-screen call of HomeApiService in a cold Flow that emits exactly one Result and
 * then completes. Every method follows the same path. It reads the tracker from TrackerProvider,
 * falling back to null when that lookup throws. It then reads the current access token from
 * AppPreferencesDataStore, calls the service and reads the body as text. The body is decoded only
 * for status 200, 201 or 202; any other status becomes SERVER_ERROR carrying the extracted server
 * message. Exceptions map to fixed DataError.Network values, and the DTO becomes its domain model
 * only after the try block. Nothing is cached, so each collection sends a new request.
 */
package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.di.ratings.MyRatingsDto
import com.fendavo.feature.home.ui.data.mapper.toAllBatches
import com.fendavo.feature.home.ui.data.mapper.toAllDemoSession
import com.fendavo.feature.home.ui.data.mapper.toAllPurchasedBatches
import com.fendavo.feature.home.ui.data.mapper.toAllRatings
import com.fendavo.feature.home.ui.data.mapper.toAllTestimonials
import com.fendavo.feature.home.ui.data.mapper.toAnimatedVideos
import com.fendavo.feature.home.ui.data.mapper.toDetailBatch
import com.fendavo.feature.home.ui.data.mapper.toFetchStats
import com.fendavo.feature.home.ui.data.mapper.toWeeklySchedule
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches.AllPurchasedBatchesDto
import com.fendavo.feature.home.ui.data.remote.dto.animatedvideos.AnimatedVideosDto
import com.fendavo.feature.home.ui.data.remote.dto.batches.batches.AllBatchesDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.AllDemoSessionsDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookSessionUserNotifyRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.detailbatch.DetailedBatchDto
import com.fendavo.feature.home.ui.data.remote.dto.fetchstats.FetchStatsDto
import com.fendavo.feature.home.ui.data.remote.dto.ratings.request.SubmitRatingRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.testimonial.TestimonialsDto
import com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule.WeeklyScheduleDto
import com.fendavo.feature.home.ui.domain.model.AllBatches
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.AllRatings
import com.fendavo.feature.home.ui.domain.model.AllTestimonials
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.FetchStats
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

/**
 * Keeps no mutable state between calls. The service and data store are shared by every method,
 * while the tracker, the last HttpResponse and the Result are locals created anew inside each flow
 * builder.
 */
class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore,
) : HomeRepository {



    /**
     * Nothing runs until the returned flow is collected. Each collection reads the token, fetches
     * the cohort's batches, maps AllBatchesDto through toAllBatches and emits one Result.
     */
    override fun getAllBatches(cohortId: String): Flow<Result<AllBatches, DataError>> {
        return flow {
            // Looked up inside try so that a provider that throws only disables tracking for this
            // collection instead of failing the flow. Every later use goes through ?. and is
            // skipped when this is null.
            val tracker = try { TrackerProvider.tracker } catch (_: Exception) { null }
            // Assigned only after the service returns, so a failure thrown by the call itself
            // leaves it null. The tracked URL is then the text "null", since toString on a null
            // receiver yields that string.
            var httpResponse: HttpResponse? = null
            val result = try {
                // first() takes the token stored right now and stops collecting. A null token is
                // sent as an empty string rather than skipping the request.
                val accessToken = dataStore.accessToken.first()
                val response = homeApiService.getAllBatches(cohortId, accessToken ?: "")
                httpResponse = response
                // The whole body is read before the status check, so the same text serves either
                // decoding on success or extractErrorMessage on failure.
                val responseBody: String = response.bodyAsText()
                // Only 200, 201 and 202 count as success; any other status that reaches this line
                // goes to the error branch, including 204. Example: a 500 with an error body
                // yields SERVER_ERROR carrying whatever extractErrorMessage pulls from that body.
                if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                    // A body whose JSON does not fit AllBatchesDto throws SerializationException
                    // here, which the matching catch below turns into SERIALIZATION.
                    Result.Success(json.decodeFromString<AllBatchesDto>(responseBody))
                } else {
                    Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(responseBody)))
                }
            } catch (exception: IOException) {
                // Tracking comes before logging for this kind of failure; the Result is always
                // NO_INTERNET regardless of the exception's message.
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                logError(exception)
                Result.Error(DataError.Network.NO_INTERNET)
            }

            catch (exception: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                logError(exception)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            }

            catch (exception: SerializationException) {
                logError(exception)
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                // The user-facing text is a fixed string; the exception's own message goes only to
                // logError and the tracker.
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            }
            catch (exception: ClientRequestException) {
                // This catch must stay above the ResponseException one, because
                // ClientRequestException is a subclass of it and would otherwise never be reached.
                // Neither branch tracks or logs here; the handler alone builds the Result.
                handleClientRequestException(exception)
            }

            catch (exception: ResponseException) {
                // Receives Ktor response failures other than client errors, leaving the choice of
                // DataError to handleResponseException.
                handleResponseException(exception)
            }

            catch (exception: Exception) {
                // Last resort for anything the earlier catches did not match; it is tracked,
                // logged and reported as UNKNOWN with no message.
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                logError(exception)
                Result.Error(DataError.Network.UNKNOWN)
            }
            // Emitting after the try keeps emit outside the catch blocks, so exceptions from the
            // collector are not turned into Result errors. Mapping also runs here, so an exception
            // from toAllBatches reaches the collector instead of becoming a Result.
            when (result) {
                is Result.Error -> { emit(Result.Error(result.error)) }
                is Result.Success -> {
                    // Only the success value is mapped; an error is re-wrapped unchanged so the
                    // element type matches the declared domain result.
                    emit(Result.Success(result.data.toAllBatches()))
                }
            }

        }

    }





    // Reads the access token, fetches the cohort's testimonials, maps the response
    // and reports failures to the tracker.
    override fun getAllTestimonials(
        cohortId: String
    ): Flow<Result<AllTestimonials, DataError>> = flow {
        // Declared before trackFailure so that the local function reads whatever value the service
        // call has assigned by the time a failure occurs.
        var response: HttpResponse? = null
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // Reports the failed call with the request URL, when a response was received
        suspend fun trackFailure(e: Exception) {
            // The URL is read at failure time. When the failure happened before any response was
            // stored, the reported text is "null" rather than being skipped.
            if (tracker != null) {
                val url = response?.request?.url
                tracker.trackAPIExceptions(url.toString(), e)
            }
        }

        val result: Result<TestimonialsDto, DataError> = try {
            val token = dataStore.accessToken.first()
            // orEmpty() sends an empty string for a missing token, the same outcome as the ?: ""
            // used in other methods.
            val httpResponse = homeApiService.getAllTestimonials(cohortId, token.orEmpty())
            response = httpResponse
            val jsonString = httpResponse.bodyAsText()
            if (httpResponse.status in listOf(
                    HttpStatusCode.OK,
                    HttpStatusCode.Created,
                    HttpStatusCode.Accepted
                )
            ) {
                // Decoding can throw SerializationException, which maps to SERIALIZATION in the
                // catch below, after the error is logged and tracked.
                val model = json.decodeFromString<TestimonialsDto>(jsonString)
                Result.Success(model)
            } else {
                val errorMessage = extractErrorMessage(jsonString)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            trackFailure(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            trackFailure(e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Exactly one of these two checks holds for any result, so the flow always emits a single
        // value.
        if (result is Result.Success) {
            emit(Result.Success(result.data.toAllTestimonials()))
        }
        if (result is Result.Error) {
            // The cast requires every error here, including those returned by the two exception
            // handlers, to be a DataError.Network. Any other DataError subtype would throw
            // ClassCastException inside the flow.
            emit(Result.Error(result.error as DataError.Network))
        }
    }



    // Loads the animated videos, handles and tracks the errors of each kind, then emits the mapped result.
    override fun getAllAnimatedVideos(): Flow<Result<AnimatedVideos, DataError>> = flow {
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Declared before trackError, which captures the variable and reads its current value only
        // when it is called.
        var response: HttpResponse? = null
        suspend fun trackError(error: Exception) {
            tracker?.trackAPIExceptions(
                apiName = response?.request?.url.toString(),
                exception = error
            )
        }

        // The declared error type is DataError.Network, so every branch, including the handler
        // results, must produce a network error to be assigned here.
        val result: Result<AnimatedVideosDto, DataError.Network> = try {
            val token = dataStore.accessToken.first()
            // Only the token is sent; no id narrows this request.
            response = homeApiService.getAllAnimatedVideos(
                accessToken = token.orEmpty()
            )
            val responseBody = response.bodyAsText()
            // The same three success codes as every other method; a 204 or a 3xx reaching this
            // line takes the error branch.
            val allowedStatuses = listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)
            if (response.status in allowedStatuses) {
                val animatedVideos = json.decodeFromString<AnimatedVideosDto>(responseBody)
                // Type arguments are written out so that both arms of the if share the Result type
                // declared above.
                Result.Success<AnimatedVideosDto, DataError.Network>(animatedVideos)
            } else {
                val errorMessage = extractErrorMessage(responseBody)
                Result.Error<AnimatedVideosDto, DataError.Network>(
                    DataError.Network.SERVER_ERROR(errorMessage)
                )
            }

        } catch (e: IOException) {
            trackError(e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            trackError(e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            trackError(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            trackError(e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Success maps AnimatedVideosDto through toAnimatedVideos; an error passes through with
        // its network error unchanged.
        when (result) {
            is Result.Success -> {
                val animatedVideos = result.data.toAnimatedVideos()
                emit(Result.Success(animatedVideos))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }



    /**
     * Fetches all purchased batches, turning the remote response into a flow of results
     * and reporting failures to the tracker.
     */
    override suspend fun getAllPurchasedBatches() : Flow<Result<AllPurchasedBatches, DataError>> = flow {
        // Although the method is suspend, calling it only builds the flow. The tracker lookup,
        // token read and request all run again on each collection.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        var fetchAllPurchasedBatchesResponse: HttpResponse? = null

        val result = try {
            // The token is read once per collection; a null token becomes an empty string.
            val accessToken = dataStore.accessToken.first() ?: ""
            fetchAllPurchasedBatchesResponse = homeApiService.getAllPurchasedBatches(
                accessToken = accessToken
            )

            // The body is read as text before the status check, so both the decode and the error
            // extraction work from one string.
            val responseBody = fetchAllPurchasedBatchesResponse.bodyAsText()
            if (fetchAllPurchasedBatchesResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val dto = json.decodeFromString<AllPurchasedBatchesDto>(responseBody)
                Result.Success(dto)
            } else {
                // On a non-success status the message comes from the body, so the error text
                // depends entirely on what the server returned.
                val message = extractErrorMessage(responseBody = responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(
                apiName = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(
                apiName = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(
                apiName = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            Result.Error(
                DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
            )
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(
                apiName = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Success and error are checked separately, but only one can hold, so one value is
        // emitted.
        if (result is Result.Success) {
            emit(
                Result.Success(
                    result.data.toAllPurchasedBatches()
                )
            )
        }

        if (result is Result.Error) {
            emit(
                Result.Error(result.error)
            )
        }
    }


    // Fetches a detailed batch and emits its result, or the error, as a flow.
    override suspend fun getBatchDetails(batchId: String, sendType: Boolean): Flow<Result<DetailedBatch, DataError>> = flow {
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        var response: HttpResponse? = null
        val result: Result<DetailedBatchDto, DataError.Network> = try {
            val token = dataStore.accessToken.first() ?: ""
            // When sendType is true the service receives the type "EXPLORE_LEAD"; otherwise it
            // receives null. Example: getBatchDetails("b1", true) requests batch b1 with that
            // type, and getBatchDetails("b1", false) passes none.
            val type = if (sendType) "EXPLORE_LEAD" else null
            response = homeApiService.getDetailedBatchInfo(batchId,
                token, type = type)
            val bodyText = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // Uses the generated DetailedBatchDto serializer explicitly; the let only hands
                // the body text to the decoder.
                val data = bodyText.let {
                    json.decodeFromString(DetailedBatchDto.serializer(), it)
                }
                Result.Success(data = data)
            } else {
                val errorMessage = extractErrorMessage(bodyText)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            // When the failure comes from getDetailedBatchInfo itself, response is still null and
            // the tracked URL is the string "null".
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

        if (result is Result.Success) {
            // Mapping through toDetailBatch happens after the try, so an exception thrown there is
            // not turned into a Result.
            emit(Result.Success(data = result.data.toDetailBatch()))
        }
        if (result is Result.Error) {
            emit(Result.Error(error = result.error))
        }
    }


    /**
     * Unlike the other methods, this one reads no access token. The service receives only the
     * batch id and the two date strings.
     */
    override suspend fun getWeeklyBatches(
        batchId: String,
        startDate: String,
        endDate: String,
    ): Flow<Result<WeeklySchedule, DataError>> =
        flow {
            val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }
            var response: HttpResponse? = null

            val result = try {
                // The date strings go to the service exactly as given; nothing here parses them or
                // checks that the start comes before the end.
                response = homeApiService.getWeeklySchedule(batchId, startDate, endDate)
                val bodyText = response.bodyAsText()

                // Same three success codes as elsewhere; any other status that arrives here
                // becomes SERVER_ERROR with the extracted message.
                if (response.status in listOf(HttpStatusCode.OK,HttpStatusCode.Created,HttpStatusCode.Accepted)) {
                    val dto = json.decodeFromString<WeeklyScheduleDto>(bodyText)
                    Result.Success(dto)
                } else {
                    val errorMessage = extractErrorMessage(bodyText)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(
                    apiName = response?.request?.url.toString(),
                    exception = e
                )
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(
                    apiName = response?.request?.url.toString(),
                    exception = e
                )
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(
                    apiName = response?.request?.url.toString(),
                    exception = e
                )
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(
                    apiName = response?.request?.url.toString(),
                    exception = e
                )
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // The WeeklyScheduleDto is mapped only on success; an error is emitted with its
            // network error unchanged.
            when (result) {
                is Result.Success -> {
                    val domainModel = result.data.toWeeklySchedule()
                    emit(Result.Success(domainModel))
                }
                is Result.Error -> {
                    emit(Result.Error(result.error))
                }
            }
        }



    /**
     * Fetches the user's ratings, decodes the body and reports failures to the tracker.
     */
    override suspend fun getMyRatings(
        allTypeIds: String,
    ): Flow<Result<AllRatings, DataError>> = flow {
        // A tracker lookup that throws leaves tracking off for this collection; the request still
        // goes ahead.
        val tracker: Tracker? = try { TrackerProvider.tracker } catch (_: Exception) { null }
        var trackedResponse: HttpResponse? = null
        // Local helper so that every catch reports the URL the same way, reading the latest stored
        // response at failure time.
        suspend fun track(exception: Exception) {
            tracker?.trackAPIExceptions(trackedResponse?.request?.url.toString(), exception)
        }
        val result: Result<MyRatingsDto, DataError.Network> = try {
            val token = dataStore.accessToken.first()
            // The token comes first and the type ids second. allTypeIds goes to the service as a
            // single string, without splitting.
            val response = homeApiService.getAllRatings(token.orEmpty(), allTypeIds)
            trackedResponse = response
            val body = response.bodyAsText()
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // Decodes into MyRatingsDto; a body that does not fit it ends in SERIALIZATION
                // through the catch below.
                Result.Success(json.decodeFromString<MyRatingsDto>(body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
            }
        } catch (e: IOException) {
            track(e); logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            track(e); logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e); track(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            track(e); logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        // Success maps MyRatingsDto through toAllRatings, and an error keeps its DataError.Network
        // value.
        when (result) {
            is Result.Success -> emit(Result.Success(result.data.toAllRatings()))
            is Result.Error   -> emit(Result.Error(result.error))
        }
    }


    // Fetches the demo sessions of a cohort, maps the response, reports failures
    // to the tracker and emits the outcome as a flow.
    override suspend fun getDemoSessions(cohortId: String): Flow<Result<AllDemoSessions, DataError>> = flow {
        val tracker = try { TrackerProvider.tracker } catch (e: Exception) { null }

        // Takes the URL as Any?, so a null URL still produces the text "null" through toString.
        suspend fun track(url: Any?, e: Exception) {
            tracker?.trackAPIExceptions(url.toString(), e)
        }

        var rawResponse: HttpResponse? = null
        val dtoResult = try {
            val authorization = dataStore.accessToken.first() ?: ""
            // The token comes before cohortId here, the reverse of the argument order used for
            // getAllTestimonials.
            val response = homeApiService.getDemoSessions(authorization, cohortId)
            rawResponse = response
            val payload = response.bodyAsText()
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted))
                Result.Success(json.decodeFromString(AllDemoSessionsDto.serializer(), payload))
            else
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(payload)))
        } catch (e: IOException) {
            // The null check sits outside track, which also uses ?.; either way nothing is
            // reported without a tracker.
            if (tracker != null) track(rawResponse?.request?.url, e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            if (tracker != null) track(rawResponse?.request?.url, e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            if (tracker != null) track(rawResponse?.request?.url, e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            if (tracker != null) track(rawResponse?.request?.url, e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        // Exhaustive over the two Result cases, so exactly one emit runs per collection.
        when (dtoResult) {
            is Result.Success -> emit(Result.Success(dtoResult.data.toAllDemoSession()))
            is Result.Error -> emit(Result.Error(dtoResult.error))
        }
    }


    /**
     * Silences a static-analysis rule about catching the generic Exception, which the last catch
     * block does.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun bookDemoSessionUserNotify(
        batchId: String,
        scheduleId: String,
        batchName: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // Nullable because it is assigned inside the try or in one catch; every path assigns it
        // before the checks at the end.
        var result: Result<GeneralResponse, DataError>? = null

        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null // Tracking is skipped when no tracker is available.
        }
        var response: HttpResponse? = null

        // Reads response when called, so a failure before the service returns reports the URL as
        // "null".
        suspend fun trackFailure(e: Exception) {
            tracker?.trackAPIExceptions(
                response?.request?.url.toString(),
                e
            )
        }

        try {
            val token = dataStore.accessToken.first() ?: ""
            // The DTO takes batchId, batchName and scheduleId in that order, which differs from
            // this method's parameter order. Swapping the last two would put the name and the
            // schedule id in each other's fields.
            val bookDemoSessionUserNotifyRequestDto = BookSessionUserNotifyRequestDto(
                batchId,
                batchName,
                scheduleId
            )
            response = homeApiService.bookDemoSessionUserNotify(
                token,
                bookDemoSessionUserNotifyRequestDto
            )

            val responseBody = response.bodyAsText()
            val isSuccess = response.status in listOf(
                HttpStatusCode.OK,
                HttpStatusCode.Created,
                HttpStatusCode.Accepted
            )

            // The body decodes straight into the domain GeneralResponse, so no mapper runs on
            // success.
            result = if (isSuccess) {
                val decoded = json.decodeFromString<GeneralResponse>(responseBody)
                Result.Success(decoded)
            } else {
                val errorMessage = extractErrorMessage(responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            trackFailure(e)
            logError(e)
            result = Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            trackFailure(e)
            logError(e)
            result = Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            trackFailure(e)
            result =
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // The handler's Result is stored in the same variable as the other branches and
            // emitted by the checks below.
            result = handleClientRequestException(e)
        } catch (e: ResponseException) {
            result = handleResponseException(e)
        } catch (e: Exception) {
            trackFailure(e)
            logError(e)
            result = Result.Error(DataError.Network.UNKNOWN)
        }

        if (result is Result.Success) {
            // Re-wrapped unchanged, since the data is already the domain type.
            emit(Result.Success(result.data))
        }
        if (result is Result.Error) {
            // The cast requires the stored error to be a DataError.Network, including any error
            // returned by the two handlers; any other subtype throws ClassCastException inside the
            // flow.
            emit(Result.Error(result.error as DataError.Network))
        }
    }


    /**
     * Sends the caller's request DTO as it is and emits the decoded GeneralResponse without any
     * mapping step.
     */
    override fun bookDemoSession(demoRequestDto: BookDemoRequestDto): Flow<Result<GeneralResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // Kept so that failures after the call can report the request URL
        var errorResponse: HttpResponse? = null

        val result = try {
            val token = dataStore.accessToken.first() ?: ""
            val response = homeApiService.bookDemoSession(token, demoRequestDto)
            errorResponse = response
            val responseBody = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // Passes the serializer by name; this decodes the same way as the reified
                // decodeFromString used in other methods.
                val parsedResponse = json.decodeFromString(
                    deserializer = GeneralResponse.serializer(),
                    string = responseBody
                )
                Result.Success(parsedResponse)
            } else {
                val errorMessage = extractErrorMessage(responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Emitted exactly as built, because success already holds the domain type and errors need
        // no re-wrapping.
        emit(result)
    }


    // Reads the access token, posts the rating, decodes the response and maps
    // every failure to a Result error, tracking most of them on the way.
    override fun submitRating(
        feedback: String,
        rating: Int,
        typeId: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // As in the other methods, a tracker lookup that throws only turns tracking off.
        val tracker = try { TrackerProvider.tracker } catch (_: Exception) { null }
        var response: HttpResponse? = null

        // Reads response at failure time, so errors from building the request or from the call
        // itself report "null" as the URL.
        suspend fun track(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }

        val result = try {
            val token = dataStore.accessToken.first() ?: ""
            // Builds the request from feedback, rating, the fixed string "BATCH_SUBJECT_SCHEDULE"
            // and typeId, in that constructor order. The rating is passed on without any range
            // check here.
            val requestDto = SubmitRatingRequestDto(feedback, rating, "BATCH_SUBJECT_SCHEDULE", typeId)
            response = homeApiService.submitRating(token, requestDto)
            val responseText = response.bodyAsText()
            // A when over the status accepts the same three codes as the list checks elsewhere.
            // Example: a 409 that reaches this line falls to else and becomes SERVER_ERROR.
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                    val data = json.decodeFromString<GeneralResponse>(responseText)
                    Result.Success(data)
                }
                else -> Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(responseText)))
            }
        }
        catch (e: IOException)                      { track(e); logError(e); Result.Error(DataError.Network.NO_INTERNET) }
        catch (e: TimeoutCancellationException)     { track(e); logError(e); Result.Error(DataError.Network.REQUEST_TIME_OUT) }
        catch (e: SerializationException)           { logError(e); track(e); Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")) }
        catch (e: ClientRequestException)           { handleClientRequestException(e) }
        catch (e: ResponseException)                { handleResponseException(e) }
        catch (e: Exception)                        { track(e); logError(e); Result.Error(DataError.Network.UNKNOWN) }
        // The built Result is emitted once, outside the try, so failures in the collector are not
        // caught above.
        emit(result)
    }



    // Reads the access token, requests the stats for the given type ids, maps the outcome
    // to a result and emits it, reporting failures to the tracker and the log.
    override fun fetchStats(typeIds: String): Flow<Result<FetchStats, DataError>> {
        return flow {
            // The tracker is optional; failures to obtain it are ignored.
            val tracker: Tracker? = try {
                // Read inside the flow, so the lookup happens again on each collection.
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null
            // The success value is typed as Any, so the FetchStatsDto cast below depends on this
            // try producing only FetchStatsDto successes.
            val result: Result<Any, DataError.Network> = try {
                // The token is read inline while building the arguments, before the request is
                // sent; a null token becomes an empty string.
                val postCheckin = homeApiService.fetchStats(
                    accessToken = dataStore.accessToken.first().orEmpty(),
                    typeIds = typeIds,
                )
                response = postCheckin
                val body = response.bodyAsText()
                val checkinResponseDto: Result<Any, DataError.Network> = if (response.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted,
                    )
                ) {
                    // The decoded FetchStatsDto is stored as Any until it is emitted.
                    Result.Success(json.decodeFromString<FetchStatsDto>(body))
                } else {
                    val fallbackToError = extractErrorMessage(body)
                    Result.Error(DataError.Network.SERVER_ERROR(fallbackToError))
                }
                // The if expression's Result becomes the value of the try.
                checkinResponseDto
            } catch (ioException: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), ioException)
                logError(ioException)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (timeoutCancellationException: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(
                    response?.request?.url.toString(),
                    timeoutCancellationException,
                )
                logError(timeoutCancellationException)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (serializationException: SerializationException) {
                logError(serializationException)
                tracker?.trackAPIExceptions(
                    response?.request?.url.toString(),
                    serializationException,
                )
                Result.Error(
                    DataError.Network.SERIALIZATION("Something went wrong. Please try again later."),
                )
            } catch (clientException: ClientRequestException) {
                handleClientRequestException(clientException)
            } catch (serverException: ResponseException) {
                handleResponseException(serverException)
            } catch (exception: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), exception)
                logError(exception)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // The cast holds for every Success built in this method, since the only one comes from
            // decoding FetchStatsDto above.
            when (result) {
                is Result.Success -> emit(
                    Result.Success(
                        (result.data as FetchStatsDto).toFetchStats(),
                    ),
                )

                is Result.Error -> {
                    // The DataError.Network is emitted as is; no message is added or changed.
                    emit(Result.Error(result.error))
                }
            }
        }
    }


    // Asks the server to enrol the student in the given batch and emits either the mapped
    // response or an error.
    override fun enrollStudent(batchId: String): Flow<Result<GeneralResponse, DataError>> =
        flow {
            // A throwing provider leaves this null, and every tracking call below is then skipped.
            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (_: Exception) {
                null
            }
            var httpResponse: HttpResponse? = null

            val response = try {
                // orEmpty() sends an empty token when none is stored.
                val accessToken = dataStore.accessToken.first().orEmpty()
                val resp = homeApiService.enrollStudent(
                    accessToken = accessToken,
                    batchId = batchId,
                )
                httpResponse = resp
                val jsonBody = resp.bodyAsText()
                if (resp.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted,
                    )
                ) {
                    // Decodes into GeneralResponseForPwAuth; the domain GeneralResponse is
                    // produced only at emission, through toGeneralResponse.
                    val parsed = json.decodeFromString<GeneralResponseForPwAuth>(jsonBody)
                    Result.Success(parsed)
                } else {
                    val message = extractErrorMessage(jsonBody)
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                // Handler results are used as they come back, with no tracking or logging in this
                // method.
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // Mapping runs outside the try, so an exception thrown by toGeneralResponse reaches
            // the collector instead of becoming a Result.
            if (response is Result.Success) {
                emit(Result.Success(response.data.toGeneralResponse()))
            }

            // Only one of the two checks holds, so enrollment emits a single value.
            if (response is Result.Error) {
                emit(Result.Error(response.error))
            }
        }


    // Buy-now request flow: calls the API, reports failures to the tracker and emits a mapped result.
    override fun lsqBuyNow(
        planId: String,
        device: String,
        batchId: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        // Declared with the broader DataError, while every error built in this method is a
        // DataError.Network.
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            val token = dataStore.accessToken.first()

            // Arguments are positional: planId, device and batchId, with the token last.
            // Reordering them would send values in the wrong parameters.
            response = homeApiService.lsqBuyNow(
                planId,
                device,
                batchId,
                token.orEmpty()
            )

            val responseBody = response.bodyAsText()

            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // The serializer is looked up through the json instance's serializers module, so
                // contextual serializers registered there are taken into account before decoding.
                val serializer = json.serializersModule.serializer<GeneralResponseForPwAuth>()
                val responseData: GeneralResponseForPwAuth =
                    json.decodeFromString(serializer, responseBody)
                Result.Success(responseData)
            } else {
                val errorMessage = extractErrorMessage(responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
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
            Result.Error(
                DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
            )
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // A successful GeneralResponseForPwAuth is mapped through toGeneralResponse; an error is
        // re-wrapped unchanged, giving one emission per collection.
        when (result) {
            is Result.Success -> emit(Result.Success(result.data.toGeneralResponse()))
            is Result.Error -> emit(Result.Error(result.error))
        }
    }

}
