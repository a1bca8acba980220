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

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore,
) : HomeRepository {
    // Asks the server to enrol the student in the given batch and emits either the mapped
    // response or an error.
    override fun enrollStudent(batchId: String): Flow<Result<GeneralResponse, DataError>> =
        flow {
            // A failure to obtain the tracker only turns off reporting; the enrolment request
            // still runs.
            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (_: Exception) {
                null
            }
            // Kept outside the try so the catch blocks can report the URL. If the call fails
            // before a response arrives, the URL reported is the text "null".
            var httpResponse: HttpResponse? = null

            val response = try {
                // A missing token is sent as an empty string rather than stopping the request.
                val accessToken = dataStore.accessToken.first().orEmpty()
                val resp = homeApiService.enrollStudent(
                    accessToken = accessToken,
                    batchId = batchId,
                )
                httpResponse = resp
                val jsonBody = resp.bodyAsText()
                // Only 200, 201 and 202 are decoded as success. Any other status that comes back
                // without an exception, such as 204, is treated as a server error.
                if (resp.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted,
                    )
                ) {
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
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // The flow emits exactly one value: the mapped domain response or the error.
            if (response is Result.Success) {
                emit(Result.Success(response.data.toGeneralResponse()))
            }

            if (response is Result.Error) {
                emit(Result.Error(response.error))
            }
        }
}
