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
import com.fendavo.feature.home.ui.data.mapper.toAllPurchasedBatches
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches.AllPurchasedBatchesDto
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches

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

    /**
     * Fetches all purchased batches, turning the remote response into a flow of results
     * and reporting failures to the tracker.
     */
    override suspend fun getAllPurchasedBatches() : Flow<Result<AllPurchasedBatches, DataError>> = flow {
        // If the tracker cannot be obtained, the fetch still runs and tracking is skipped.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }

        // Declared outside the try so the catch blocks can report the URL. If the failure happens
        // before a response is assigned, the tracked URL is the string "null".
        var fetchAllPurchasedBatchesResponse: HttpResponse? = null

        val result = try {
            // A missing token does not stop the request.
            val accessToken = dataStore.getAccessToken().first() ?: ""
            fetchAllPurchasedBatchesResponse = homeApiService.getAllPurchasedBatches(
                token = accessToken
            )

            val responseBody = fetchAllPurchasedBatchesResponse.bodyAsText()
            // Only 200, 201 and 202 count as success. Any other status, including other 2xx codes,
            // becomes a server error carrying the message taken from the body.
            if (fetchAllPurchasedBatchesResponse.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val dto = json.decodeFromString<AllPurchasedBatchesDto>(responseBody)
                Result.Success(dto)
            } else {
                val message = extractErrorMessage(body = responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(message))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(
                url = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(
                url = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(
                url = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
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
                url = fetchAllPurchasedBatchesResponse?.request?.url.toString(),
                exception = e
            )
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Mapping runs outside the try, so an exception from it reaches the collector. The flow
        // emits exactly one value.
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
}
