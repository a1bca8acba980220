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
import com.fendavo.core.user.data.remote.request.GetOtpForAccountDeleteRequest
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

class UserRepositoryImp(
    val userApiService: UserApiService,
    val dataStore: AppPreferencesDataStore
) : UserRepository {

    // Returns the stored user's country code and mobile number, empty when missing.
    suspend fun getPhoneNumberAndCountryCode(): Pair<String, String> {
        // Reads only the current stored user once and does not follow later updates.
        val user = dataStore.getUser().first()
        val countryCode = user?.countryCode ?: ""
        val phoneNumber = user?.mobileNumber ?: ""
        return Pair(first = countryCode, second = phoneNumber)
    }

    override fun getOtpForAccountDeletion(isFourDigitOtp: Boolean): Flow<Result<GeneralResponse, DataError>> =
        flow {

            // If no tracker is available, the request still runs and exception tracking is
            // skipped.
            val tracker: Tracker? = try {
                TrackerProvider.getTracker()
            } catch (e: Exception) {
                null
            }

            var response: HttpResponse? = null
            val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
                val phoneNumberAndCountryCode = getPhoneNumberAndCountryCode()
                response = userApiService.getOtpForAccountDeletion(
                    requestBody = GetOtpForAccountDeleteRequest(
                        phoneNumber = phoneNumberAndCountryCode.second,
                        countryCode = phoneNumberAndCountryCode.first,
                        organisationId = BuildKonfig.ORGANISATION_ID
                    ),
                    token = dataStore.getAccessToken().first() ?: "",
                    isFourDigitOtp = isFourDigitOtp
                )
                val body = response.bodyAsText()
                // Only 200, 201 and 202 count as success; any other status, including other 2xx
                // codes, goes to the error branch.
                if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                    // A body that fails to decode throws SerializationException, handled below as
                    // a serialization error.
                    Result.Success(data = json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
                } else {
                    Result.Error(error = DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
                }
            } catch (e: IOException) {
                // When the call throws before returning, response is still null, so the tracked
                // URL is the string "null".
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(error = DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(error = DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(error = DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                // Must stay above the ResponseException catch, since ClientRequestException is its
                // Ktor subtype and would otherwise never reach this handler.
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(error = DataError.Network.UNKNOWN)
            }

            // The flow emits exactly one value: the mapped domain response or the network error
            // unchanged.
            when (result) {
                is Result.Success -> {
                    emit(Result.Success(data = result.data.toGeneralResponse()))
                }

                is Result.Error -> {
                    emit(Result.Error(error = result.error))
                }
            }
        }

}
