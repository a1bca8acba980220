package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.mapper.toAllDemoSession
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.AllDemoSessionsDto
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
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

class HomeRepositoryImpl
    (private val homeApiService: HomeApiService, private val dataStore: AppPreferencesDataStore) :
    HomeRepository {
    // Fetches the demo sessions of a cohort, maps the response, reports failures
    // to the tracker and emits the outcome as a flow.
    override suspend fun getDemoSessions(cohortId: String): Flow<Result<AllDemoSessions, DataError>> = flow {
        // If the tracker can't be obtained, the request still runs and failures are only logged.
        val tracker = try { TrackerProvider.getTracker() } catch (e: Exception) { null }

        suspend fun track(url: Any?, e: Exception) {
            tracker?.trackAPIExceptions(url.toString(), e)
        }

        // Kept outside the try so a failure after the response arrives, while reading or decoding
        // the body, can still report the request URL. A failure before the response reports the
        // string "null".
        var rawResponse: HttpResponse? = null
        val dtoResult = try {
            val authorization = dataStore.getAccessToken().first() ?: ""
            val response = homeApiService.getDemoSessions(authorization, cohortId)
            rawResponse = response
            val payload = response.bodyAsText()
            // Only 200, 201 and 202 are decoded. Any other status, including other 2xx codes,
            // becomes SERVER_ERROR carrying the message extracted from the body.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted))
                Result.Success(json.decodeFromString(AllDemoSessionsDto.serializer(), payload))
            else
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(payload)))
        } catch (e: IOException) {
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
        // Mapping runs outside the try, so an exception thrown by toAllDemoSession reaches the
        // collector instead of becoming a Result.Error.
        when (dtoResult) {
            is Result.Success -> emit(Result.Success(dtoResult.data.toAllDemoSession()))
            is Result.Error -> emit(Result.Error(dtoResult.error))
        }
    }
}
