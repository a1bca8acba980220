package com.fendavo.core.user.data.repository

import com.fendavo.BuildKonfig
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.request.VerifyOtpForAccountDeletionRequest
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.platform.getManufacturer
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

class UserRepositoryImp : UserRepository {

    // Looks up the stored phone number and country code, then verifies the OTP
    override fun verifyOtpForAccountDeletion(
        otp: String,
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // A tracker that fails to load is treated as absent so the request still runs; exception
        // tracking is then skipped.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }
        // Set only once the call returns, so a failure before that reports the URL as the string
        // "null".
        var lastResponse: HttpResponse? = null
        val resultFromApi = try {
            val (phoneNumber, countryCode) = getPhoneNumberAndCountryCode()
            // A non-numeric OTP makes toInt throw NumberFormatException, which ends as UNKNOWN;
            // "0123" is sent as 123.
            val response = userApiService.verifyOtpForAccountDeletion(
                request = VerifyOtpForAccountDeletionRequest(
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                    otp = otp.toInt(),
                    organisationId = BuildKonfig.ORGANISATION_ID,
                    manufacturer = getManufacturer(),
                ),
                accessToken = dataStore.getAccessToken().first() ?: "",
            )
            lastResponse = response
            val responseBody = response.bodyAsText()
            // Only 200, 201 and 202 count as success; any other status, including other 2xx codes,
            // goes through the error-message path.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                Result.Success(
                    json.decodeFromString<GeneralResponseForPwAuth>(
                        deserializer = GeneralResponseForPwAuth.serializer(),
                        string = responseBody
                    )
                )
            } else {
                val errorMessage = responseBody.extractErrorMessage()
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(lastResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(lastResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            tracker?.trackAPIExceptions(lastResponse?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // ClientRequestException extends ResponseException, so this catch has to stay above
            // the ResponseException one or it would never be reached.
            e.handleClientRequestException()
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(lastResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Emitting after the try keeps exceptions thrown by a downstream collector out of these
        // catches, so they are not turned into an error result.
        when (resultFromApi) {
            is Result.Success -> emit(Result.Success(resultFromApi.data.toGeneralResponse()))
            is Result.Error -> emit(Result.Error(resultFromApi.error))
        }
    }
}
