package com.fendavo.core.user.data.repository

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.mapper.toPwUserSelfProfile
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.dto.GetPwUserSelfProfile
import com.fendavo.core.user.domain.model.PwUserSelfProfile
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserRepositoryImp(
    val dataStore: AppPreferencesDataStore,
    val userApiService: UserApiService
) : UserRepository {
    /**
     * Emits exactly one Result per collection. On success the merged user is written to the data
     * store before the profile is emitted.
     */
    override fun getPwUserSelfProfile(): Flow<Result<PwUserSelfProfile, DataError>> = flow {
        // A failed tracker lookup is swallowed, and error tracking is then skipped for this call.
        val tracker = try {
            TrackerProvider.getTracker()
        } catch (e: Exception) {
            null
        }
        // Holds the last HTTP response so tracked errors can carry its request URL. If the call
        // fails before a response exists, the URL is reported as the string "null".
        var response: HttpResponse? = null
    
        suspend fun trackAPIErrors(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }
        suspend fun getPwUserSelfProfile(): Result<GetPwUserSelfProfile, DataError> {
            return try {
                // With no stored access token, the request is sent with an empty string.
                val profileResponse = userApiService.getPwUserSelfProfile(dataStore.accessToken.first()?:"")
                response = profileResponse
                val responseString: String = profileResponse.bodyAsText()

                // The body is decoded before the status is checked, so an unparseable body with
                // any status ends in the SERIALIZATION branch.
                val cjrApiResponse = json.decodeFromString(CjrApiResponse.serializer(GetPwUserSelfProfile.serializer()), responseString)

                // Check for a successful HTTP status (OK, Created or Accepted)
                if (profileResponse.status == HttpStatusCode.OK ||
                    profileResponse.status == HttpStatusCode.Created ||
                    profileResponse.status == HttpStatusCode.Accepted) {
                    // Directly return Success if the response is OK
                    cjrApiResponse.data?.let {
                        // A successful status with no data payload still yields UNKNOWN.
                        Result.Success(it)
                    } ?: Result.Error(DataError.Network.UNKNOWN)
                } else {
                    // Otherwise, report the API error message, if any
                    Result.Error(DataError.Network.SERVER_ERROR(cjrApiResponse.error?.message ?: "Unknown Server Error"))
                }

            } catch (e: IOException) {
                trackAPIErrors(e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                trackAPIErrors(e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                Napier.e(e.stackTraceToString())
                trackAPIErrors(e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                // Handle client request errors like 400 Bad Request
                try {
                    // Ktor's ClientRequestException (4xx) is a subtype of ResponseException, so
                    // this branch has to come before the ResponseException one.
                    val errorBody: String = e.response.bodyAsText()
                    val cjrError = json.decodeFromString(CjrApiResponse.serializer(GetPwUserSelfProfile.serializer()), errorBody)
                    var errorMessage = cjrError.error?.message ?: ""
                    // Any message mentioning OTP is replaced, so the checks below see the replaced
                    // text.
                    if (errorMessage.contains("OTP")) {
                        errorMessage = "OTP is incorrect"
                    }
                    Napier.e(e.stackTraceToString())
                    when {
                        errorMessage.contains("User Already Exist") -> {
                            Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                        }
                        errorMessage.contains("User does not exist") -> {
                            Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                        }
                        else -> {
                            Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                        }
                    }
                } catch (ex: Exception) {
                    // If the error body can't be parsed into the expected structure, or any other error occurs
                    Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
                }
            } catch (e: ResponseException) {
                // Handle other response errors (e.g., server errors)
                try {
                    Napier.e(e.stackTraceToString())
                    // Reached for non-4xx response errors, such as 5xx. A body without an error
                    // message gives SERVER_ERROR with an empty string.
                    val errorBody: String = e.response.bodyAsText()
                    val cjrError = json.decodeFromString(CjrApiResponse.serializer(GetPwUserSelfProfile.serializer()), errorBody)
                    val errorMessage = cjrError.error?.message ?: ""
                    Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                } catch (ex: Exception) {
                    Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
                }
            } catch (e: Exception) {
                trackAPIErrors(e)
                Napier.e(e.stackTraceToString())
                Result.Error(DataError.Network.UNKNOWN)
            }
        }

        // Fetch the profile from the API
        val resultProfile = getPwUserSelfProfile()
        when(resultProfile){
            is Result.Error -> {
                emit(Result.Error(resultProfile.error as DataError.Network))
            }
            is Result.Success -> {
                val fetchedPwSelfProfile = resultProfile.data
                // With no stored user, the fetched fields are merged into a default User.
                val currentUser = dataStore.getUser().firstOrNull() ?: User()
                // For example, "Class 5" splits into ["Class", "5"] and gives batch "5". A null
                // value or a single token gives "".
                val batchList = fetchedPwSelfProfile.profileId.userClass?.split(" ")?: emptyList()
                val batch = if(batchList.size >= 2) batchList[1] else ""
                val userNameToSave = fetchedPwSelfProfile.firstName + " " + fetchedPwSelfProfile.lastName
                // save user locally
                val updatedUser = currentUser.copy(name = userNameToSave, batchId = fetchedPwSelfProfile.profileId.cohortId?:"", pw_id = fetchedPwSelfProfile.id, batchName = batch, countryGroup = fetchedPwSelfProfile.countryGroup)
                // The user is persisted as a JSON string, and every other field of the stored user
                // is kept.
                val updatedUserJson = Json.encodeToString(updatedUser)
                dataStore.saveUser(updatedUserJson)
                emit(Result.Success(fetchedPwSelfProfile.toPwUserSelfProfile()))
            }
        }
    }

}
