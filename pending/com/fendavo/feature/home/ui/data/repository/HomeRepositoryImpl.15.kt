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
import kotlinx.serialization.serializer

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore
) : HomeRepository {

    // Buy-now request flow: calls the API, reports failures to the tracker and emits a mapped result.
    override fun lsqBuyNow(
        planId: String,
        device: String,
        batchId: String
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // A failure to get the tracker is swallowed, so the request still runs and failure
        // reporting is simply skipped.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Declared outside the try so the catch blocks can report the request URL; if the failure
        // happens before a response exists, the URL is reported as the text "null".
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            val token = dataStore.accessToken.first()

            // A missing token is sent as an empty string rather than aborting the call.
            response = homeApiService.lsqBuyNow(
                planId,
                device,
                batchId,
                token.orEmpty()
            )

            val responseBody = response.bodyAsText()

            // Only 200, 201 and 202 are decoded as success; any other status, including other 2xx
            // codes, goes down the error branch.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val serializer = json.serializersModule.serializer<GeneralResponseForPwAuth>()
                val responseData: GeneralResponseForPwAuth =
                    json.decodeFromString(serializer, responseBody)
                Result.Success(responseData)
            } else {
                val errorMessage = responseBody.extractErrorMessage()
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            e.logError()
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(
                DataError.Network.SERIALIZATION("Something went wrong. Please try again later.")
            )
        } catch (e: ClientRequestException) {
            // ClientRequestException is a subclass of ResponseException, so it must be caught
            // first or the broader clause would take it. Neither of these two clauses reports to
            // the tracker here.
            e.handleClientRequestException()
        } catch (e: ResponseException) {
            e.handleResponseException()
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.UNKNOWN)
        }

        // The flow emits exactly one value, with a successful DTO mapped to the domain model.
        when (result) {
            is Result.Success -> emit(Result.Success(result.data.toGeneralResponse()))
            is Result.Error -> emit(Result.Error(result.error))
        }
    }

}
