package com.fendavo.core.user.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.di.TrackerProvider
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

/**
 * Logs the user out on the server and clears local preferences only after the server accepts the
 * logout.
 */
class UserRepositoryImp(
    private val dataStore: AppPreferencesDataStore,
    private val userApiService: UserApiService,
) : UserRepository {

    /**
     * Cold flow: each collection sends a new logout request and emits exactly one result.
     */
    override fun logout(): Flow<Result<GeneralResponse, DataError>> = flow {
        var tracker: Tracker? = null
        try {
            tracker = TrackerProvider.getTracker()
        } catch (e: Exception) {
            // Continue without tracking when no tracker is available
        }
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
            // A missing stored token is sent as an empty string rather than skipping the request.
            response = userApiService.logout(dataStore.accessToken.first() ?: "")
            val body = response.bodyAsText()
            // Only 200, 201 and 202 count as success; any other status, including 204, becomes a
            // server error whose message is read from the body.
            if (listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)
                    .contains(response.status)
            ) {
                Result.Success(json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
            }
        } catch (e: IOException) {
            // If the call itself threw, response is still null and the tracked URL becomes the
            // text "null".
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        when (result) {
            is Result.Error<DataError.Network> -> {
                emit(Result.Error(result.error))
            }

            is Result.Success<GeneralResponseForPwAuth> -> {
                // Runs only on success, so a failed logout keeps the stored token.
                dataStore.clear() // Clear stored preferences after logout
                emit(Result.Success(result.data.toGeneralResponse()))
            }
        }
    }
}
