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
import com.fendavo.feature.home.ui.data.mapper.toDetailBatch
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.detailbatch.DetailedBatchDto
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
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

    // Fetches a detailed batch and emits its result, or the error, as a flow.
    override suspend fun getBatchDetails(batchId: String, sendType: Boolean): Flow<Result<DetailedBatch, DataError>> = flow {
        // Tracker lookup can throw; falling back to null lets the fetch still run, with exception
        // tracking skipped.
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // Declared outside the try so the catch blocks can report the request URL; if the call
        // fails before a response exists, the reported URL is the string "null".
        var response: HttpResponse? = null
        val result: Result<DetailedBatchDto, DataError.Network> = try {
            // With no stored token, an empty string is sent.
            val token = dataStore.accessToken.first() ?: ""
            val type = if (sendType) "EXPLORE_LEAD" else null
            response = homeApiService.getDetailedBatchInfo(batchId,
                token, type = type)
            val bodyText = response.bodyAsText()

            // Only 200, 201 and 202 are decoded; any other status, 204 included, becomes a server
            // error carrying the body's message.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val data = bodyText.let {
                    json.decodeFromString(DetailedBatchDto.serializer(), it)
                }
                Result.Success(data = data)
            } else {
                val errorMessage = bodyText.extractErrorMessage()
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
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            e.handleClientRequestException()
        } catch (e: ResponseException) {
            e.handleResponseException()
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            e.logError()
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Mapping to the domain model runs outside the try, so a failure in toDetailBatch is not
        // turned into a Result.Error.
        if (result is Result.Success) {
            emit(Result.Success(data = result.data.toDetailBatch()))
        }
        if (result is Result.Error) {
            emit(Result.Error(error = result.error))
        }
    }

}
