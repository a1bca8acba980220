package com.fendavo.feature.home.ui.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.getJson
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.di.ratings.MyRatingsDto
import com.fendavo.feature.home.ui.data.mapper.toAllRatings
import com.fendavo.feature.home.ui.data.remote.HomeApiService
import com.fendavo.feature.home.ui.domain.model.AllRatings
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

internal class HomeRepositoryImpl(
    private val homeApiService: HomeApiService,
    private val dataStore: AppPreferencesDataStore,
) : HomeRepository {

    /**
     * Fetches the user's ratings, decodes the body and reports failures to the tracker.
     */
    override suspend fun getMyRatings(
        allTypeIds: String,
    ): Flow<Result<AllRatings, DataError>> = flow {
        // A failure to obtain the tracker leaves it null, so reporting is skipped instead of
        // failing the request.
        val tracker: Tracker? = try { TrackerProvider.tracker } catch (_: Exception) { null }
        // This stays null if the token read or the request throws, and the tracked URL is then the
        // string "null".
        var trackedResponse: HttpResponse? = null
        suspend fun track(exception: Exception) {
            tracker?.trackAPIExceptions(trackedResponse?.request?.url.toString(), exception)
        }
        val result: Result<MyRatingsDto, DataError.Network> = try {
            val token = dataStore.getAccessToken().first()
            val response = homeApiService.getAllRatings(token.orEmpty(), allTypeIds)
            trackedResponse = response
            // The body is read before the status check so an error message can be extracted from
            // it.
            val body = response.bodyAsText()
            // Only 200, 201 and 202 decode as success; any other status, including 204, becomes
            // SERVER_ERROR.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                Result.Success(getJson().decodeFromString<MyRatingsDto>(body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
            }
        } catch (e: IOException) {
            track(e); logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            track(e); logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e); track(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            track(e); logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        // Mapping runs outside the try, so its exceptions reach the collector; the flow emits
        // exactly one value.
        when (result) {
            is Result.Success -> emit(Result.Success(result.data.toAllRatings()))
            is Result.Error   -> emit(Result.Error(result.error))
        }
    }

}
