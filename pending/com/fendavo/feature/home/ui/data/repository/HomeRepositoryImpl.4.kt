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
import com.fendavo.feature.home.ui.data.mapper.toAnimatedVideos
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.data.remote.dto.animatedvideos.AnimatedVideosDto
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos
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
): HomeRepository {

    // Loads the animated videos, handles and tracks the errors of each kind, then emits the mapped result.
    override fun getAllAnimatedVideos(): Flow<Result<AnimatedVideos, DataError>> = flow {
        // Any failure to obtain the tracker leaves it null, so errors are then only logged and
        // loading still goes ahead.
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Declared outside the try so trackError can report the request URL; if the request itself
        // threw, the URL is reported as the text "null".
        var response: HttpResponse? = null
        suspend fun trackError(error: Exception) {
            tracker?.trackAPIExceptions(
                api = response?.request?.url.toString(),
                error = error
            )
        }

        val result: Result<AnimatedVideosDto, DataError.Network> = try {
            // A missing token does not stop the call; it is sent as an empty authorization value.
            val token = dataStore.getAccessToken().first()
            response = homeApiService.getAllAnimatedVideos(
                authorization = token.orEmpty()
            )
            val responseBody = response.bodyAsText()
            // Only 200, 201 and 202 bodies are decoded; any other status becomes a SERVER_ERROR
            // carrying the body's message.
            val allowedStatuses = listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)
            if (response.status in allowedStatuses) {
                val animatedVideos = json.decodeFromString<AnimatedVideosDto>(responseBody)
                Result.Success<AnimatedVideosDto, DataError.Network>(animatedVideos)
            } else {
                val errorMessage = responseBody.extractErrorMessage()
                Result.Error<AnimatedVideosDto, DataError.Network>(
                    DataError.Network.SERVER_ERROR(errorMessage)
                )
            }

        } catch (e: IOException) {
            trackError(e)
            e.logError()
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            trackError(e)
            e.logError()
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            e.logError()
            trackError(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            e.handleClientRequestException()
        } catch (e: ResponseException) {
            e.handleResponseException()
        } catch (e: Exception) {
            trackError(e)
            e.logError()
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Exactly one result is emitted per collection, and each collection repeats the request.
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

}
