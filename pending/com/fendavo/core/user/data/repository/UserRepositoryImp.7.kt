package com.fendavo.core.user.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.mapper.toReferralDetail
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.dto.ReferralDetailDto
import com.fendavo.core.user.domain.model.ReferralDetail
import com.fendavo.di.TrackerProvider
import io.github.aakira.napier.Napier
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

class UserRepositoryImp(val userApiService: UserApiService) : UserRepository {

    // Fetches the referral details for the stored access token and emits them as a flow of results.
    override suspend fun getReferralDetails(): Flow<Result<ReferralDetail, DataError>> = flow {
        // A failing tracker lookup yields null, which turns off exception tracking for this call
        // only.
        val tracker: Tracker? = try { TrackerProvider.tracker } catch (e: Exception) { null }
        // Declared outside the try so the catch blocks can report the request URL; if the call
        // fails before a response exists, the reported URL is the string "null".
        var response: HttpResponse? = null
        val networkResult: Result<ReferralDetailDto, DataError> = try {
            // A missing token becomes an empty string and the request is still sent.
            val token = dataStore.accessToken.first().orEmpty()
            response = userApiService.getReferralDetails(token)
            // The body is decoded before the status is checked, so an unparsable error body ends
            // in the serialization branch, not SERVER_ERROR.
            val dtoResponse: CjrApiResponse<ReferralDetailDto> =
                json.decodeFromString<CjrApiResponse<ReferralDetailDto>>(response.bodyAsText())

            if (response.status == HttpStatusCode.OK ||
                response.status == HttpStatusCode.Created ||
                response.status == HttpStatusCode.Accepted
            ) {
                // A success status with null data still counts as a failure.
                dtoResponse.data?.let { Result.Success(it) } ?: Result.Error(DataError.Network.UNKNOWN)
            } else {
                Result.Error(
                    DataError.Network.SERVER_ERROR(dtoResponse.error?.message ?: "Unknown Server Error")
                )
            }
        } catch (e: IOException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            try {
                val errorBody = e.response.bodyAsText()
                val serializedBody = json.decodeFromString<CjrApiResponse<ReferralDetailDto>>(errorBody)
                var errorMessage = serializedBody.error?.message.orEmpty()
                // Any message mentioning OTP is replaced before the checks below, so it never maps
                // to an onboarding error.
                if (errorMessage.contains("OTP")) {
                    errorMessage = "OTP is incorrect"
                }

                Napier.e(e.stackTraceToString())

                when {
                    errorMessage.contains("User Already Exist") ->
                        Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                    errorMessage.contains("User does not exist") ->
                        Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                    else ->
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                }
            } catch (ex: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            try {
                val errorBody = e.response.bodyAsText()
                val serializedBody = json.decodeFromString<CjrApiResponse<ReferralDetailDto>>(errorBody)
                Result.Error(DataError.Network.SERVER_ERROR(serializedBody.error?.message.orEmpty()))
            } catch (ex: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Exactly one result is emitted, and the DTO is mapped only on success.
        when (networkResult) {
            is Result.Success -> emit(Result.Success(networkResult.data.toReferralDetail()))
            is Result.Error -> emit(Result.Error(networkResult.error))
        }
    }
}
