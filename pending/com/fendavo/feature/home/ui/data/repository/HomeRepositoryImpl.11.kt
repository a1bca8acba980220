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
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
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

    override fun bookDemoSession(demoRequestDto: BookDemoRequestDto): Flow<Result<GeneralResponse, DataError>> = flow {
        // A failure to get the tracker must not stop the request. With a null tracker, the failure
        // reporting below is skipped.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }

        // Kept so that failures after the call can report the request URL
        var errorResponse: HttpResponse? = null

        val result = try {
            // If no token is stored, an empty string is sent instead.
            val token = dataStore.getAccessToken().first() ?: ""
            val response = homeApiService.bookDemoSession(token, demoRequestDto)
            errorResponse = response
            val responseBody = response.bodyAsText()

            // Only 200, 201 and 202 are parsed as success. Any other status, including 204, goes
            // to the error branch.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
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
            // If the failure comes before a response is assigned, the reported URL is the string
            // "null".
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            e.logError()
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            e.handleClientRequestException()
        } catch (e: ResponseException) {
            e.handleResponseException()
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(errorResponse?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.UNKNOWN)
        }

        // The flow always emits exactly one Result and then completes.
        emit(result)
    }
}
