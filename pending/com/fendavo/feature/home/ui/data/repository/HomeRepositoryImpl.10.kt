package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookSessionUserNotifyRequestDto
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

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore
) : HomeRepository {

    @Suppress("TooGenericExceptionCaught")
    override fun bookDemoSessionUserNotify(
        batchId: String,
        scheduleId: String,
        batchName: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        var result: Result<GeneralResponse, DataError>? = null

        // Getting the tracker can throw. Failures are then only logged, and the request still
        // runs.
        val tracker: Tracker? = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null // Tracking is skipped when no tracker is available.
        }
        var response: HttpResponse? = null

        // If the failure happens before a response exists, the URL reported is the text "null".
        suspend fun trackFailure(e: Exception) {
            tracker?.trackAPIExceptions(
                response?.request?.url.toString(),
                e
            )
        }

        try {
            // Takes the current stored token only. A missing token is sent as an empty string, not
            // skipped.
            val token = dataStore.getAccessToken().first() ?: ""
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
            // Only 200, 201 and 202 count as success. Any other status, including other 2xx codes
            // such as 204, goes to the error branch with the server's message.
            val isSuccess = response.status in listOf(
                HttpStatusCode.OK,
                HttpStatusCode.Created,
                HttpStatusCode.Accepted
            )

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
            // These two branches leave tracking and logging to the shared handlers.
            result = handleClientRequestException(e)
        } catch (e: ResponseException) {
            result = handleResponseException(e)
        } catch (e: Exception) {
            trackFailure(e)
            logError(e)
            result = Result.Error(DataError.Network.UNKNOWN)
        }

        // Every catch assigns a result, so the flow emits exactly one value and completes.
        if (result is Result.Success) {
            emit(Result.Success(result.data))
        }
        if (result is Result.Error) {
            emit(Result.Error(result.error as DataError.Network))
        }
    }
}
