package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.getJson
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.home.ui.data.mapper.toAllBatches
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.batches.batches.AllBatchesDto
import com.fendavo.feature.home.ui.domain.model.AllBatches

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

    override fun getAllBatches(cohortId: String): Flow<Result<AllBatches, DataError>> {
        return flow {
            // Fetched defensively. When no tracker is available the request still runs, and
            // failures are only logged.
            val tracker = try { TrackerProvider.tracker } catch (_: Exception) { null }
            // Kept outside the try so the catch blocks can report the request URL. If the call
            // failed before a response arrived, the reported URL reads "null".
            var httpResponse: HttpResponse? = null
            val result = try {
                val accessToken = dataStore.getAccessToken().first()
                // A missing token is sent as an empty string rather than skipping the call.
                val response = homeApiService.getAllBatches(cohortId, accessToken ?: "")
                httpResponse = response
                val responseBody: String = response.bodyAsText()
                // Only 200, 201 and 202 are decoded as batches. Any other status becomes
                // SERVER_ERROR carrying the message extracted from the body.
                if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                    Result.Success(getJson().decodeFromString<AllBatchesDto>(responseBody))
                } else {
                    Result.Error(DataError.Network.SERVER_ERROR(responseBody.extractErrorMessage()))
                }
            } catch (exception: IOException) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                exception.logError()
                Result.Error(DataError.Network.NO_INTERNET)
            }

            catch (exception: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                exception.logError()
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            }

            catch (exception: SerializationException) {
                exception.logError()
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            }
            catch (exception: ClientRequestException) {
                exception.handleClientRequestException()
            }

            catch (exception: ResponseException) {
                exception.handleResponseException()
            }

            catch (exception: Exception) {
                tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), exception)
                exception.logError()
                Result.Error(DataError.Network.UNKNOWN)
            }
            // Domain mapping runs outside the try, so an exception from toAllBatches reaches the
            // collector uncaught.
            when (result) {
                is Result.Error -> { emit(Result.Error(result.error)) }
                is Result.Success -> {
                    emit(Result.Success(result.data.toAllBatches()))
                }
            }

        }

    }



}
