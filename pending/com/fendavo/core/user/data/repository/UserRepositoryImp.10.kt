package com.fendavo.core.user.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.request.DeactivateAccountRequest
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
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import java.io.IOException

/*
 * deactivateAccount flow: it gets the phone number and access token, calls the
 * deactivation API, reports failures to the tracker and maps the outcome to results.
 * Members used here, declared elsewhere in this class:
 *   suspend fun getPhoneNumberAndCountryCode(): Pair<String, String>
 *   val dataStore: AppPreferencesDataStore
 *   val userApiService: UserApiService
 */
class UserRepositoryImp : UserRepository {

    override fun deactivateAccount(reason: String, otp: Int): Flow<Result<GeneralResponse, DataError>> = flow {
        // A failure to get the tracker must not block deactivation; with a null tracker, failures
        // are only logged.
        val tracker: Tracker? = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }

        // Set once the API has answered, so failures can report the request URL
        var httpResponse: HttpResponse? = null

        val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
            // Only the country code goes into the request; the phone number is discarded.
            val (_, countryCode) = getPhoneNumberAndCountryCode()
            val service = userApiService
            val request = DeactivateAccountRequest(reason, otp, countryCode)
            // A missing access token is sent as an empty string rather than failing here.
            val response = service.deactivateAccount(
                request,
                dataStore.getAccessToken().first().orEmpty()
            )
            httpResponse = response
            val body = response.bodyAsText()
            // Only 200, 201 and 202 count as success; any other status is treated as a server
            // error, with the message taken from the body.
            if (listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted).contains(response.status)) {
                Result.Success(json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
            }
        } catch (e: IOException) {
            // If the failure happens before a response is assigned, the URL argument is the string
            // "null", not a null value.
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
            // ClientRequestException is a subclass of ResponseException, so this catch must stay
            // above the ResponseException one or 4xx errors would never reach their own handler.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(httpResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        if (result is Result.Success) {
            emit(Result.Success(result.data.toGeneralResponse()))
        }
        if (result is Result.Error) {
            // The cast always holds because the result is typed with DataError.Network errors.
            emit(Result.Error(result.error as DataError.Network))
        }
    }
}
