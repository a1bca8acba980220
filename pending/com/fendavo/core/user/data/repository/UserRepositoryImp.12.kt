package com.fendavo.core.user.data.repository

import com.fendavo.BuildKonfig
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
import com.fendavo.core.user.data.remote.request.CheckUserExistingRequest
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import java.io.IOException

class UserRepositoryImp(
    val dataStore: AppPreferencesDataStore,
    val userApiService: UserApiService
) : UserRepository {
    // Emits true when the server accepts the phone number as an existing user.
    override fun isUserExisting(phoneNumber: String): Flow<Boolean> {
        return flow {
            // A failed tracker lookup must not stop the check. With null, exception tracking is
            // skipped and the result is unchanged.
            val tracker: Tracker? =
                try {
                    TrackerProvider.tracker
                } catch (e: Exception) {
                    null
                }
            // Declared outside the try so the catch blocks can read the request URL. If the call
            // throws before assignment, the tracked URL is the string "null".
            var response: HttpResponse? = null
            val result = try {
                response = userApiService.isUserExisting(
                    CheckUserExistingRequest(
                        BuildKonfig.ORGANISATION_ID,
                        phoneNumber
                    )
                )
                // The body is read before the status check so error responses can supply the
                // server's message.
                val responseText = response.bodyAsText()
                if (response.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted
                    )
                ) {
                    val serializer = GeneralResponseForPwAuth.serializer()
                    // A malformed 2xx body throws SerializationException and ends as false.
                    val decodeFromString = json.decodeFromString(serializer, responseText)
                    Result.Success(decodeFromString)
                } else {
                    val message = extractErrorMessage(responseText)
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                }
            } catch (e: IOException) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                e.logError()
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                e.logError()
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                val url = response?.request?.url.toString()
                e.logError()
                tracker?.trackAPIExceptions(url, e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                e.logError()
                Result.Error(DataError.Network.UNKNOWN)
            }
            // Only a decoded 2xx response emits true. Every error branch still emits false instead
            // of throwing, so collectors never see an exception from this flow.
            emit(result is Result.Success<*>)
        }
    }

}
