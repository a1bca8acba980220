package com.fendavo.core.user.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.mapper.toPrivateProfile
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.dto.PrivateProfileData
import com.fendavo.core.user.domain.model.PrivateProfile
import com.fendavo.core.user.domain.model.User
import com.fendavo.di.TrackerProvider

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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class UserRepositoryImp(
    val dataStore: AppPreferencesDataStore,
    val userApiService: UserApiService,
) : UserRepository {

    // Fetches the private profile, maps the outcome to a Result, updates the stored user and emits it.
    override suspend fun getPrivateProfile(): Flow<Result<PrivateProfile, DataError>> = flow {
        // A failed tracker lookup becomes null, so exception tracking is skipped instead of
        // aborting the fetch.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (_: Exception) {
            null
        }
        // Declared outside the try so the catch blocks can log its URL. If the failure came before
        // assignment, the logged URL is the string "null".
        var response: HttpResponse? = null
        val result = try {
            // A missing token is sent as an empty string.
            val token = dataStore.accessToken.first() ?: ""
            response = userApiService.getPrivateProfile(token)
            val jsonBody = response.bodyAsText()
            val serializer = CjrApiResponse.serializer(PrivateProfileData.serializer())
            val apiResponse = json.decodeFromString(serializer, jsonBody)
            // The body is decoded before the status is checked, so an error response whose body is
            // not a CjrApiResponse goes to the SerializationException branch, not SERVER_ERROR.
            // Only 200, 201 and 202 count as success.
            if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created && response.status != HttpStatusCode.Accepted) {
                val errorMsg = apiResponse.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
            } else {
                val profileData = apiResponse.data
                // A success status with no data is reported as UNKNOWN.
                if (profileData != null) Result.Success(profileData) else Result.Error(
                    DataError.Network.UNKNOWN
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
                val jsonBody = e.response.bodyAsText()
                val errorResponse = json.decodeFromString<CjrApiResponse<PrivateProfileData>>(
                    CjrApiResponse.serializer(PrivateProfileData.serializer()),
                    jsonBody
                ).error
                var errorMessage = errorResponse?.message ?: ""
                // Any message containing "OTP" is rewritten here, so it can never match the
                // account checks below.
                if (errorMessage.contains("OTP")) errorMessage = "OTP is incorrect"
                Napier.e(e.stackTraceToString())
                when {
                    errorMessage.contains("User Already Exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                    errorMessage.contains("User does not exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                    else -> Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                }
            } catch (ex: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            try {
                Napier.e(e.stackTraceToString())
                val jsonBody = e.response.bodyAsText()
                val errorResponse = json.decodeFromString<CjrApiResponse<PrivateProfileData>>(
                    CjrApiResponse.serializer(PrivateProfileData.serializer()),
                    jsonBody
                ).error
                val errorMessage = errorResponse?.message ?: ""
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            } catch (ex: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        when (result) {
            is Result.Success -> {
                val profileData = result.data
                // With no stored user, updatedUser is null and the nullable serializer saves null.
                // A null name or grade is stored as an empty string.
                val updatedUser = dataStore.user.first()?.copy(
                    name = profileData.name ?: "",
                    userId = profileData.userId,
                    grade = profileData.grade ?: ""
                )
                dataStore.saveUser(Json.encodeToString(User.serializer().nullable, updatedUser))
                val profile = profileData.toPrivateProfile()
                emit(Result.Success(profile))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }

}
