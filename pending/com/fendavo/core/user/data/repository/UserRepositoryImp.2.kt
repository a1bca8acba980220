package com.fendavo.core.user.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.dto.UpdateProfileDto
import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.core.user.domain.model.User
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException

class UserRepositoryImp(
    val dataStore: AppPreferencesDataStore,
    val userApiService: UserApiService
) : UserRepository {
    // Sends the profile change, maps each failure to a domain error, and stores
    // the updated user when the call succeeds.
    override fun updateProfile(name: String, grade: String, cohortId: String):
            Flow<Result<User, DataError>> = flow {

        // ── Analytics tracker (null when it can't be obtained) ──
        val tracker: Tracker? = try {
            // Any failure to get the tracker just turns analytics off, so tracking can never fail
            // the update.
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // ── Reports the failed request's URL to analytics ──────────────────
        suspend fun track(e: Exception, response: HttpResponse? = null) {
            // With no response, url.toString() on null yields the text "null".
            tracker?.trackAPIExceptions(
                response?.request?.url.toString(),
                e
            )
        }

        // Declared outside the try so the catch blocks can report its URL. It stays null when the
        // failure happens before the call returns.
        var response: HttpResponse? = null

        val apiResponseModel: Result<UpdateProfileDto, DataError> = try {
            // A missing token is sent as an empty string rather than skipping the call.
            val accessToken = dataStore.accessToken.first() ?: ""
            // The server gets the grade with a "Class " prefix (grade "5" is sent as "Class 5"),
            // while the stored user keeps the bare "5".
            response = userApiService.updateProfile(
                accessToken,
                UpdateProfileRequest(
                    name = name,
                    grade = "Class $grade",
                    cohortId = cohortId
                )
            )

            val body = response.bodyAsText()

            val responseModel: CjrApiResponse<UpdateProfileDto> = json.decodeFromString(
                CjrApiResponse.serializer(UpdateProfileDto.serializer()),
                body
            )

            // The body is decoded before the status is checked, so a non-JSON body throws
            // SerializationException whatever the status was.
            when (response.status) {
                HttpStatusCode.Created,
                HttpStatusCode.Accepted,
                HttpStatusCode.OK -> {
                    // A success status with null data still counts as an error.
                    responseModel.data?.let { Result.Success(it) }
                        ?: Result.Error(DataError.Network.UNKNOWN)
                }

                else -> {
                    Result.Error(
                        DataError.Network.SERVER_ERROR(
                            responseModel.error?.message ?: "Unknown Server Error"
                        )
                    )
                }
            }

        } catch (e: IOException) {
            // Network issue (no internet, connection reset, etc.)
            track(e, response)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            track(e, response)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            track(e, response)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // для этой ошибки мы можем тоже исользовать res.bodyAsText(). Так она нам и нужна
            try {
                // ClientRequestException is a subclass of ResponseException, so this handler has
                // to come before the ResponseException one, or it would never be reached.
                val response: HttpResponse = e.response
                val body = response.bodyAsText()

                val errorModel: CjrApiResponse<UpdateProfileDto> = json.decodeFromString(
                    CjrApiResponse.serializer(UpdateProfileDto.serializer()),
                    body
                )
                var errorMessage = errorModel.error?.message ?: ""
                // Any server message containing "OTP" is replaced before the checks below, so such
                // a message always ends up as a SERVER_ERROR.
                if (errorMessage.contains("OTP")) {
                    errorMessage = "OTP is incorrect"
                }

                Napier.e(e.stackTraceToString())

                //  "User Already Exist"
                errorMessage.let { msg ->
                    when {
                        // These are case-sensitive substring matches on the server's wording.
                        msg.contains("User Already Exist", ignoreCase = false) ->
                            Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                        msg.contains("User does not exist", ignoreCase = false) ->
                            Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                        else -> Result.Error(DataError.Network.SERVER_ERROR(msg))
                    }
                }

            } catch (jsonEx: Exception) {
                //  JSON не спарсился (пустой body, HTML ошибка сервера и т.д.)
                //  Falback на безопасное сообщение другое не критично покажем таоё.
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        "Something went wrong. Please try again later."
                    )
                )
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())

            try {

                val response: HttpResponse = e.response
                val body = response.bodyAsText()

                val errorModel: CjrApiResponse<UpdateProfileDto> = json.decodeFromString(
                    CjrApiResponse.serializer(UpdateProfileDto.serializer()),
                    body
                )

                val errorMessage = errorModel.error?.message ?: ""
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))

            } catch (jsonEx: Exception) {
                //  JSON не спарсился (пустой body, HTML ошибка сервера и т.д.)
                //  Falback на безопасное сообщение другое не критично покажем таоё.
                Result.Error(
                    DataError.Network.SERVER_ERROR(
                        "Something went wrong. Please try again later."
                    )
                )
            }
        } catch (e: Exception) {
            track(e, response)
            Napier.e(e.stackTraceToString())
            // Anything not matched above becomes UNKNOWN. The flow always emits exactly one result
            // per collection.
            Result.Error(DataError.Network.UNKNOWN)
        }

        when (apiResponseModel) {
            is Result.Success -> {
                val signUpDto = apiResponseModel.data

                // Update user info in dataStore
                val user = (dataStore.user.firstOrNull() ?: User()).let {
                    // The cohort name falls back to "" when no cohorts are stored or none has this
                    // id.
                    val cohorts = dataStore.cohort.first()
                    it.copy(
                        name = name,
                        grade = grade,
                        cohortId = cohortId,
                        selectedCohortId = cohortId,
                        cohortName = cohorts?.cohorts?.find { cohort -> cohort.id == cohortId }?.name
                            ?: ""
                    )
                }
                // The onboarded flag and the user are written only after a successful response.
                // The stored user, or a default User() if none exists, keeps its other fields.
                dataStore.saveUserOnBoarded(true)
                dataStore.saveUser(Json.encodeToString(User.serializer(), user))

                emit(Result.Success(user))
            }

            is Result.Error -> emit(Result.Error(apiResponseModel.error))
        }
    }
} //UserRepositoryImp
