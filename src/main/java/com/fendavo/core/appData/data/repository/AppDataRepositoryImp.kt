/*
 * Fetches share media for a category and submits an app rating through the API service, turning
 * each HTTP outcome into a Result emitted from a cold flow. Both methods read the stored access
 * token, and the rating call also reads the user and device id, from the preferences store before
 * calling the API service. The response body is decoded from JSON, and status codes and exceptions
 * are mapped to DataError values. A successful DTO is converted to a domain model before it is
 * emitted. The analytics tracker is optional, and nothing runs until the flow is collected.
 */
package com.fendavo.core.appData.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.mapper.toShareMediaData
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.appData.data.remote.apiService.AppDataApiService
import com.fendavo.core.appData.data.remote.dto.RatingRequestDto
import com.fendavo.core.appData.data.remote.dto.ShareMediaDto
import com.fendavo.core.appData.domain.model.ShareMediaData
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.platform.deviceDetails
import com.fendavo.platform.platform

import io.github.aakira.napier.Napier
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
 * Wraps the preferences store and the API service; each call builds a new flow, so no request
 * state is kept between calls.
 */
class AppDataRepositoryImp(val dataStore: AppPreferencesDataStore, private val appDataApiService: AppDataApiService): AppDataRepository {

    /**
     * The request runs only when the returned flow is collected. Collecting it again runs the
     * request again, and each run emits one success or one error.
     */
    override suspend fun getCategoryWiseShareMediaData(category: String,res: String, mediaCategory : String): Flow<Result<ShareMediaData, DataError>>  = flow {
        // A missing tracker must not prevent the request
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Declared outside the try so the catch blocks can report the request URL. If a failure
        // happens before the call returns, response is null and the reported URL is the string
        // "null".
        var response  : HttpResponse? = null
        val result: Result<ShareMediaDto, DataError> = try {
            // With no stored token, the request is sent with an empty token.
            val accessToken = dataStore.accessToken.first() ?: ""

            response = appDataApiService.getCategoryWiseShareMediaData(accessToken, category, res, mediaCategory)
            val responseBody = response.bodyAsText()

            // The body is decoded before the status is checked. A non-2xx body that does not fit
            // CjrApiResponse of ShareMediaDto therefore lands in the SerializationException branch
            // instead of SERVER_ERROR.
            val apiResponse = json.decodeFromString(
                CjrApiResponse.serializer(ShareMediaDto.serializer()),
                responseBody
            )

            // Only 200, 201 and 202 count as success. Any other status, including 204, is handled
            // as a server error.
            when (response.status) {
                HttpStatusCode.OK,
                HttpStatusCode.Created,
                HttpStatusCode.Accepted -> {
                    val data = apiResponse.data
                    // A 2xx reply whose data field is null is treated as UNKNOWN, not as success.
                    if (data != null) {
                        Result.Success(data)
                    } else {
                        Result.Error(DataError.Network.UNKNOWN)
                    }
                }
                else -> {
                    val error = apiResponse.error
                    // If the body has no error object or no message, this fixed text is used.
                    val errorMessage = error?.message ?: "Unknown Server Error"
                    Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                }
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
            // Stays empty if the error body has no message, and then SERVER_ERROR carries an empty
            // string.
            var message = ""
            try {
                val json = json.decodeFromString(
                    CjrApiResponse.serializer(ShareMediaDto.serializer()),
                    e.response.bodyAsText()
                )
                val error = json.error
                if (error != null) {
                    val errorMessage = error.message
                    if (errorMessage != null) {
                        message = errorMessage
                    }
                }
                // The OTP rewrite runs before the account checks. For example, "Invalid OTP"
                // becomes "OTP is incorrect", which matches neither account phrase and ends as
                // SERVER_ERROR("OTP is incorrect").
                if (message.contains("OTP")) {
                    message = "OTP is incorrect"
                }
                Napier.e(e.stackTraceToString())
                if (message.contains("User Already Exist")) {
                    Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                } else if (message.contains("User does not exist")) {
                    Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                } else {
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                }
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            var message = ""
            try {
                val json = json.decodeFromString(
                    CjrApiResponse.serializer(ShareMediaDto.serializer()),
                    e.response.bodyAsText()
                )
                val error = json.error
                if (error != null) {
                    val errorMessage = error.message
                    if (errorMessage != null) {
                        message = errorMessage
                    }
                }
                Result.Error(DataError.Network.SERVER_ERROR(message))
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Emitting after the try block keeps exceptions thrown by the downstream collector out of
        // the handlers above, as flow exception transparency requires.
        if (result is Result.Success) {
            // Convert DTO to domain model
            val domainData = result.data.toShareMediaData()
            emit(Result.Success(domainData))
        }

        // The error is wrapped again so the emitted value has the flow's declared type, whose
        // success side is ShareMediaData rather than the DTO.
        if (result is Result.Error) {
            emit(Result.Error(result.error))
        }

    }

    /**
     * Follows the same pattern as the share-media call and emits one GeneralResponse or one error
     * when collected.
     */
    override suspend fun sendAppRating(
        rating: Int,
        issue: String
    ): Flow<Result<GeneralResponse, DataError>>  = flow {
        // A missing tracker must not prevent the request
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            // Get user information for the request
            val user = dataStore.user.first()
            // If no device id is stored, the platform's id is saved, so later ratings reuse the
            // same value.
            var deviceId = dataStore.deviceId.first()
            if (deviceId.isNullOrBlank()) {
                deviceId = deviceDetails.deviceId
                dataStore.saveDeviceId(deviceId)
            }
            // A missing token or user id is sent as an empty string. The platform field is
            // "Android" only when platform.name is exactly "android"; any other name is sent as
            // "iOS".
            val accessToken = dataStore.accessToken.first() ?: ""
            
            // Create the request DTO
            val request = RatingRequestDto(
                rating = rating,
                deviceId = deviceId,
                message = issue,
                userId = user?.cjrId ?: "",
                platform = if (platform.name == "android") "Android" else "iOS"
            )

            response = appDataApiService.sendAppRating( accessToken ,request)
            val responseBody = response.bodyAsText()

            // Unlike the share-media call, the body is decoded only on 200, 201 or 202. Other
            // bodies go to extractErrorMessage instead.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                val apiResponse = json.decodeFromString<GeneralResponseForPwAuth>(responseBody)
                Result.Success(apiResponse)
            } else {
                val errorMessage = extractErrorMessage(responseBody)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }

        } catch (e: IOException) {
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

        // Emitted outside the try for the same reason as above, after the DTO is mapped to the
        // domain GeneralResponse.
        if (result is Result.Success) {
            // Convert DTO to domain model
            val domainData = result.data.toGeneralResponse()
            emit(Result.Success(domainData))
        }

        if (result is Result.Error) {
            emit(Result.Error(result.error))
        }
    }

}
