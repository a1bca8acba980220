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
import com.fendavo.feature.home.ui.data.mapper.toFetchStats
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.fetchstats.FetchStatsDto
import com.fendavo.feature.home.ui.domain.model.FetchStats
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

class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore,
) : HomeRepository {

    // Reads the access token, requests the stats for the given type ids, maps the outcome
    // to a result and emits it, reporting failures to the tracker and the log.
    override fun fetchStats(typeIds: String): Flow<Result<FetchStats, DataError>> {
        // Each collection runs the request again and emits exactly one result.
        return flow {
            // The tracker is optional; failures to obtain it are ignored.
            val tracker: Tracker? = try {
                TrackerProvider.getTracker()
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null
            // Catch order matters: ClientRequestException extends ResponseException, so it has to
            // be caught first to reach its own handler. Any exception not matched earlier ends as
            // UNKNOWN.
            val result: Result<Any, DataError.Network> = try {
                val postCheckin = homeApiService.fetchStats(
                    authorization = dataStore.getAccessToken().first().orEmpty(),
                    typeIds = typeIds,
                )
                // The response is recorded only once the call returns, so a failure inside the
                // call leaves it null and the tracked url becomes the text "null".
                response = postCheckin
                val body = response.bodyAsText()
                // Only 200, 201 and 202 are decoded; any other status, 204 included, becomes
                // SERVER_ERROR with a message taken from the body.
                val checkinResponseDto = if (response.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted,
                    )
                ) {
                    // A body that does not match FetchStatsDto throws SerializationException,
                    // which becomes the generic SERIALIZATION message.
                    Result.Success(json.decodeFromString<FetchStatsDto>(body))
                } else {
                    val fallbackToError = extractErrorMessage(body)
                    Result.Error(DataError.Network.SERVER_ERROR(fallbackToError))
                }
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
                // Client and response errors go to shared handlers and are not reported to the
                // tracker here.
                handleClientRequestException(clientException)
            } catch (serverException: ResponseException) {
                handleResponseException(serverException)
            } catch (exception: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), exception)
                logError(exception)
                Result.Error(DataError.Network.UNKNOWN)
            }

            when (result) {
                is Result.Success -> emit(
                    Result.Success(
                        (result.data as FetchStatsDto).toFetchStats(),
                    ),
                )

                is Result.Error -> {
                    emit(Result.Error(result.error))
                }
            }
        }
    }

}
