/*
 * Implements the user repository on top of a preferences data store and a remote user API service.
 * Apart from login, which emits fixed users after delays, each method builds a cold flow that runs
 * one API call when collected. A 200, 201 or 202 status counts as success, while other statuses
 * and thrown exceptions become DataError values, and the flow emits the outcome once. Some methods
 * write back to the store: cohorts cached by getAllCohorts give updateProfile its cohort name,
 * profile fetches merge server fields into the stored user, and logout clears the store after a
 * successful call. Access tokens and the stored phone number are read from the store when the flow
 * is collected, not when the method is called.
 */
package com.fendavo.core.user.data.repository

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.mapper.toAllCohorts
import com.fendavo.core.user.data.mapper.toPrivateProfile
import com.fendavo.core.user.data.mapper.toPwUserSelfProfile
import com.fendavo.core.user.data.mapper.toReferralDetail
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.fendavo.core.user.data.remote.dto.GetPwUserSelfProfile
import com.fendavo.core.user.data.remote.dto.PrivateProfileData
import com.fendavo.core.user.data.remote.dto.ReferralDetailDto
import com.fendavo.core.user.data.remote.dto.UpdateProfileDto
import com.fendavo.core.user.data.remote.request.CheckUserExistingRequest
import com.fendavo.core.user.data.remote.request.DeactivateAccountRequest
import com.fendavo.core.user.data.remote.request.GetOtpForAccountDeleteRequest
import com.fendavo.core.user.data.remote.request.UpdateCohortRequest
import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.core.user.data.remote.request.UsersRequest
import com.fendavo.core.user.data.remote.request.VerifyOtpForAccountDeletionRequest
import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.PrivateProfile
import com.fendavo.core.user.domain.model.PwUserSelfProfile
import com.fendavo.core.user.domain.model.ReferralDetail
import com.fendavo.core.user.domain.model.User
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.data.remote.dto.cohort.AllCohortsDto
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.platform.getManufacturer
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Repository operations for the current user, login, and the list of cohorts.
 */
class UserRepositoryImp(
    private val dataStore: AppPreferencesDataStore,
    private val userApiService: UserApiService
) : UserRepository {

    // region Auth
    /**
     * Emits a placeholder user twice, three seconds apart, with different cohort ids.
     */
    override suspend fun login(
        userName: String,
        password: String
    ): Flow<Result<User, DataError>> = flow {
        // Nothing runs until the flow is collected, so a collector waits 3000 ms before the first
        // value.
        delay(3000)
        val user = User(
            mobileNumber = userName,
            name = "Engineering",
            cjrId = "cjr123",
            pwId = "userPw123",
            cohortId = "4",
            grade = "",
            imageUrl = "",
        )
        // The first emission carries cohortId "4". The flow then stays open for another 3000 ms
        // before it emits again.
        emit(Result.Success(user))
        delay(3000)
        // The second user is identical except that cohortId is "5", so a collector sees the same
        // login result twice with a changed cohort.
        val user2 = User(
            mobileNumber = userName,
            name = "Engineering",
            cjrId = "cjr123",
            pwId = "userPw123",
            cohortId = "5",
            grade = "",
            imageUrl = "",
        )
        emit(Result.Success(user2))
    }
    // endregion

    override fun getCurrentUser(): Flow<User?> {
        // Returns the data store's user flow as it is. saveCurrentUser, updateProfile,
        // getPwUserSelfProfile, getPrivateProfile and logout all write to the same store, so those
        // writes reach this flow's source.
        return dataStore.user
    }

    override suspend fun saveCurrentUser(user: User) {
        // Encodes with the default kotlinx Json instance, as the other saveUser calls in this
        // class do. Responses are decoded with the shared json from the remote util package
        // instead.
        dataStore.saveUser(Json.encodeToString(user))
    }

    override fun getAllCohorts(): Flow<Result<AllCohorts, DataError>> = flow {
        // Getting TrackerProvider.tracker can throw. Any exception is swallowed and tracker
        // becomes null, and every later call uses tracker?., so tracking is skipped but the
        // request still runs.
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (_: Exception) {
            null
        }
        // Stays null until getAllCohorts returns a response. In a catch branch reached before
        // that, response?.request?.url.toString() gives the text "null", because toString on a
        // null receiver returns "null".
        var response: HttpResponse? = null

        // The try expression yields a Result from every branch, so the emitting code after it only
        // has to handle Success or Error.
        val result: Result<AllCohortsDto, DataError.Network> = try {
            response = userApiService.getAllCohorts()
            val responseString = response.bodyAsText()

            // Only 200, 201 and 202 count as success. A 204 No Content, for example, goes to the
            // else branch and its body is passed to extractErrorMessage.
            if (response.status in listOf(
                    HttpStatusCode.OK,
                    HttpStatusCode.Created,
                    HttpStatusCode.Accepted
                )
            ) {
                // Decoding happens only after the status check passes. A 200 whose body does not
                // match AllCohortsDto throws SerializationException, which the SERIALIZATION
                // branch below catches.
                Result.Success(
                    json.decodeFromString(
                        AllCohortsDto.serializer(),
                        responseString
                    )
                )
            } else {
                // On a non-success status that did not throw, the message comes from
                // extractErrorMessage on the raw body text.
                Result.Error(
                    DataError.Network.SERVER_ERROR(extractErrorMessage(responseString))
                )
            }
        } catch (e: IOException) {
            // Covers connection failures while sending the request or reading the body. The caller
            // receives NO_INTERNET whatever the exact IO cause was.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: ClientRequestException) {
            // In Ktor, ClientRequestException is a subclass of ResponseException. This clause must
            // stay above the ResponseException clause, because Kotlin runs the first catch that
            // matches and would otherwise never reach it. These clauses run only when the client
            // throws on error statuses; otherwise the status check above handles them.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException. Catching it here turns a
            // timeout into a REQUEST_TIME_OUT result instead of letting it cancel the collector.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            // Unlike the other branches, this one logs before it tracks. The caller gets a fixed
            // user-facing message, not the parser's text.
            logError(e)
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: Exception) {
            // This catch-all must stay last. Any exception not matched above, including failures
            // from the data store, ends up as UNKNOWN.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        when (result) {
            is Result.Success -> {
                // Maps the DTO to the domain model once. The same object is both cached and
                // emitted.
                val allCohorts = result.data.toAllCohorts()
                // Only the cohort list is cached; the other fields keep their defaults.
                dataStore.saveCohort(Json.encodeToString(AllCohorts(allCohorts.cohorts)))
                // The cache is written before the value is emitted. A collector that then calls
                // updateProfile will find this cohort list in dataStore.cohort.
                emit(Result.Success(allCohorts))
            }

            is Result.Error -> {
                // Re-wraps the error so the emitted type is Result<AllCohorts, DataError>, not the
                // DTO-typed Result built above.
                emit(Result.Error(result.error))
            }
        }
    }


    // Sends the profile change, maps each failure to a domain error, and stores
    // the updated user when the call succeeds.
    override fun updateProfile(name: String, grade: String, cohortId: String):
            Flow<Result<User, DataError>> = flow {

        // ── Analytics tracker (null when it can't be obtained) ──
        val tracker: Tracker? = try {
            // Same optional-tracker pattern as getAllCohorts: any failure to obtain the tracker
            // leaves it null and tracking is skipped.
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // ── Reports the failed request's URL to analytics ──────────────────
        suspend fun track(e: Exception, response: HttpResponse? = null) {
            // A local helper that takes the response as a parameter. Callers pass the outer
            // response variable, so the URL is the text "null" when the failure came before a
            // response was assigned.
            tracker?.trackAPIExceptions(
                response?.request?.url.toString(),
                e
            )
        }

        // Assigned only after updateProfile returns. It feeds the URL passed to track in the
        // failure branches.
        var response: HttpResponse? = null

        val apiResponseModel: Result<UpdateProfileDto, DataError> = try {
            // A missing token becomes an empty string, so the request is still sent rather than
            // failing locally.
            val accessToken = dataStore.accessToken.first() ?: ""
            // The grade is sent with a "Class " prefix, so grade "10" goes out as "Class 10". The
            // local copy saved below keeps the bare "10", which matches what getPwUserSelfProfile
            // extracts from userClass.
            response = userApiService.updateProfile(
                accessToken,
                UpdateProfileRequest(
                    name = name,
                    grade = "Class $grade",
                    cohortId = cohortId
                )
            )

            val body = response.bodyAsText()

            // The body is decoded before the status is checked. A non-success response with a
            // non-JSON body (an HTML error page, for example) therefore throws
            // SerializationException and yields SERIALIZATION, not SERVER_ERROR.
            val responseModel: CjrApiResponse<UpdateProfileDto> = json.decodeFromString(
                CjrApiResponse.serializer(UpdateProfileDto.serializer()),
                body
            )

            // A success status alone is not enough. The envelope must also carry data, or the
            // result is UNKNOWN.
            when (response.status) {
                HttpStatusCode.Created,
                HttpStatusCode.Accepted,
                HttpStatusCode.OK -> {
                    responseModel.data?.let { Result.Success(it) }
                        ?: Result.Error(DataError.Network.UNKNOWN)
                }

                else -> {
                    // For other statuses, the envelope's error message is used when present, and
                    // the fixed "Unknown Server Error" text otherwise.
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
            // IO failures are tracked with whatever response was captured and reported as
            // NO_INTERNET.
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
                // This local response shadows the outer variable. The error body is read from the
                // exception's own response, because the outer one was never assigned when the call
                // itself threw.
                val response: HttpResponse = e.response
                val body = response.bodyAsText()

                val errorModel: CjrApiResponse<UpdateProfileDto> = json.decodeFromString(
                    CjrApiResponse.serializer(UpdateProfileDto.serializer()),
                    body
                )
                // A missing error message becomes an empty string. An empty string matches none of
                // the checks below, so it ends up as SERVER_ERROR("").
                var errorMessage = errorModel.error?.message ?: ""
                // Any message containing "OTP" is replaced first. A message containing both "OTP"
                // and "User Already Exist" therefore becomes "OTP is incorrect" and falls through
                // to SERVER_ERROR.
                if (errorMessage.contains("OTP")) {
                    errorMessage = "OTP is incorrect"
                }

                Napier.e(e.stackTraceToString())

                //  "User Already Exist"
                errorMessage.let { msg ->
                    when {
                        // The checks are case-sensitive and run in order. "User Already Exist"
                        // maps to ACCOUNT_ALREADY_EXISTS and "User does not exist" maps to
                        // ACCOUNT_DOESNT_EXISTS. Those two are OnBoardingError values, which is
                        // why this Result's error type is the wider DataError.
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
            // Non-client response exceptions (3xx or 5xx in Ktor) are logged but not sent to the
            // tracker. They are reported as SERVER_ERROR with the envelope message, or with an
            // empty string when it is absent.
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
            // Anything not matched above is tracked, logged and reported as UNKNOWN.
            track(e, response)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        when (apiResponseModel) {
            is Result.Success -> {
                // The decoded DTO is not read further. The stored user is rebuilt from this
                // method's own arguments.
                val signUpDto = apiResponseModel.data

                // Update user info in dataStore
                val user = (dataStore.user.firstOrNull() ?: User()).let {
                    // Reads the cohort list cached by getAllCohorts. If that list is empty, null
                    // or lacks cohortId, cohortName is stored as an empty string.
                    val cohorts = dataStore.cohort.first()
                    // When no user is stored, the copy starts from a default User(). Only name,
                    // grade, cohortId, lastSelectedCohortId and cohortName change; other fields
                    // are kept.
                    it.copy(
                        name = name,
                        grade = grade,
                        cohortId = cohortId,
                        lastSelectedCohortId = cohortId,
                        cohortName = cohorts?.cohorts?.find { cohort -> cohort.id == cohortId }?.name
                            ?: ""
                    )
                }
                // The onboarded flag is set before the user is saved and before the emission, so
                // both writes are in place when a collector receives Success.
                dataStore.saveUserOnBoarded(true)
                dataStore.saveUser(Json.encodeToString(User.serializer(), user))

                // Emits the merged user, not the server DTO. Its grade is the bare argument
                // without the "Class " prefix.
                emit(Result.Success(user))
            }

            is Result.Error -> emit(Result.Error(apiResponseModel.error))
        }
    }


    // Sends the cohort update and emits the mapped outcome; failures are logged and reported to the tracker.
    override fun updateCohort(cohortId: String): Flow<Result<GeneralResponse, DataError>> = flow {
        // Same optional-tracker pattern; a null tracker disables tracking only.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        
        // The helper captures the outer response variable and reads it when called. It reports the
        // URL if the call returned, and the text "null" if the call threw first.
        suspend fun track(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }
        
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            // The request carries only the cohort id. The response is copied into the shared
            // variable right away, so later failures can report its URL.
            val resp = userApiService.updateCohort(UpdateCohortRequest(cohortId))
            response = resp
            val bodyText = resp.bodyAsText()

            if (resp.status in setOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                // Uses the reified decodeFromString overload on the shared json. A malformed
                // success body therefore goes to the SERIALIZATION branch.
                val data = json.decodeFromString<GeneralResponseForPwAuth>(bodyText)
                Result.Success(data)
            } else {
                val errorMessage = extractErrorMessage(bodyText)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: IOException) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            logError(e)
            track(e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // As in getAllCohorts, this clause must stay above ResponseException because it
            // catches a subclass of it.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            track(e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        
        // result is assigned only Success or Error values above, so exactly one of the two
        // emissions below runs.
        if (result is Result.Success) {
            // Map using toGeneralResponse to return GeneralResponse
            val response = result.data.toGeneralResponse()
            emit(Result.Success(response))
        }
        if (result is Result.Error) {
            // Error values pass through unchanged and are not recorded in the data store.
            emit(Result.Error(result.error))
        }
    }

    override fun users(
        grade: String,
        firstName: String,
        lastName: String
    ): Flow<Result<GeneralResponse, DataError>> {
        return flow {
            // The tracker is optional; failures to obtain it are ignored
            val tracker = try {
                // Same optional-tracker pattern as the other flows.
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }

            var response: HttpResponse? = null
            val result: Result<GeneralResponseForPwAuth, DataError.Network> =
                try {

                    // Grade gets the same "Class " prefix as in updateProfile, so grade "7" is
                    // sent as "Class 7".
                    val requestBody = UsersRequest(
                        grade = "Class $grade",
                        firstName = firstName,
                        lastName = lastName
                    )

                    // Sent without an access token. The response is stored first so the catch
                    // branches can report its URL.
                    response = userApiService.users(requestBody)
                    val rawBody = response.bodyAsText()

                    // Same success set of 200, 201 and 202. Other statuses become SERVER_ERROR
                    // with the text from extractErrorMessage.
                    if (response.status in listOf(
                            HttpStatusCode.OK,
                            HttpStatusCode.Created,
                            HttpStatusCode.Accepted
                        )
                    ) {
                        val apiResponse =
                            json.decodeFromString<GeneralResponseForPwAuth>(rawBody)
                        Result.Success(apiResponse)
                    } else {
                        val errorMessage = extractErrorMessage(rawBody)
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))

                    }

                } catch (e: IOException) {
                    tracker?.trackAPIExceptions(
                        apiName = response?.request?.url.toString(),
                        exception = e
                    )
                    logError(e)
                    Result.Error(DataError.Network.NO_INTERNET)
                } catch (e: TimeoutCancellationException) {
                    tracker?.trackAPIExceptions(
                        apiName = response?.request?.url.toString(),
                        exception = e
                    )
                    logError(e)
                    Result.Error(DataError.Network.REQUEST_TIME_OUT)
                } catch (e: SerializationException) {
                    logError(e)
                    tracker?.trackAPIExceptions(
                        apiName = response?.request?.url.toString(),
                        exception = e
                    )
                    Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
                } catch (e: ClientRequestException) {
                    handleClientRequestException(e)
                } catch (e: ResponseException) {
                    handleResponseException(e)
                } catch (e: Exception) {
                    tracker?.trackAPIExceptions(
                        apiName = response?.request?.url.toString(),
                        exception = e
                    )
                    logError(e)
                    Result.Error(DataError.Network.UNKNOWN)
                }

            if (result is Result.Success) {
                // The DTO is converted to the domain GeneralResponse only on success.
                emit(Result.Success(result.data.toGeneralResponse()))
            }
            if (result is Result.Error) {
                emit(Result.Error(result.error))
            }
        }
    }


    override fun getPwUserSelfProfile(): Flow<Result<PwUserSelfProfile, DataError>> = flow {
        // Same optional-tracker pattern; failures to obtain the tracker are ignored.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
    
        // A helper that reads the outer response at call time and sends its URL to the tracker, or
        // the text "null" if no response was assigned.
        suspend fun trackAPIErrors(e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
        }
        // This local function has the same name as the enclosing method. Inside the flow, the call
        // below resolves to it because local declarations take precedence over members. Renaming
        // only one of them would make the call resolve to the Flow-returning method and stop
        // compiling.
        suspend fun getPwUserSelfProfile(): Result<GetPwUserSelfProfile, DataError> {
            return try {
                // The stored access token is read when the flow is collected, and a missing token
                // is sent as an empty string.
                val profileResponse = userApiService.getPwUserSelfProfile(dataStore.accessToken.first()?:"")
                response = profileResponse
                val responseString: String = profileResponse.bodyAsText()

                // The envelope is decoded before the status check. A non-JSON error page on a
                // non-success status therefore ends in SERIALIZATION, not SERVER_ERROR.
                val cjrApiResponse = json.decodeFromString(CjrApiResponse.serializer(GetPwUserSelfProfile.serializer()), responseString)

                // Check for a successful HTTP status (OK, Created or Accepted)
                if (profileResponse.status == HttpStatusCode.OK ||
                    profileResponse.status == HttpStatusCode.Created ||
                    profileResponse.status == HttpStatusCode.Accepted) {
                    // Directly return Success if the response is OK
                    cjrApiResponse.data?.let {
                        // Success needs both an accepted status and a non-null data field; a null
                        // data field yields UNKNOWN.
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
                    val errorBody: String = e.response.bodyAsText()
                    val cjrError = json.decodeFromString(CjrApiResponse.serializer(GetPwUserSelfProfile.serializer()), errorBody)
                    // Uses the same message rules as updateProfile: an absent message becomes
                    // empty, and any message containing "OTP" is replaced before the
                    // account-existence checks.
                    var errorMessage = cjrError.error?.message ?: ""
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
                    // Other response exceptions are logged but not tracked. Their message comes
                    // from the error envelope, or is empty when it is absent.
                    Napier.e(e.stackTraceToString())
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
        // The stored user is written only on success; errors leave the data store untouched.
        when(resultProfile){
            is Result.Error -> {
                emit(Result.Error(resultProfile.error as DataError.Network))
            }
            is Result.Success -> {
                val fetchedPwSelfProfile = resultProfile.data
                // When no user is stored, the merge starts from a default User().
                val currentUser = dataStore.user.firstOrNull() ?: User()
                // userClass is split on single spaces and the second part becomes the grade.
                // "Class 10" gives ["Class", "10"], so the grade is "10". A single word such as
                // "10", or a null userClass, gives an empty grade.
                val batchList = fetchedPwSelfProfile.profileId.userClass?.split(" ")?: emptyList()
                val batch = if(batchList.size >= 2) batchList[1] else ""
                // The stored name is the first and last name joined by one space.
                val userNameToSave = fetchedPwSelfProfile.firstName + " " + fetchedPwSelfProfile.lastName
                // save user locally
                val updatedUser = currentUser.copy(name = userNameToSave, cohortId = fetchedPwSelfProfile.profileId.cohortId?:"", pwId = fetchedPwSelfProfile.id, grade = batch, countryGroup = fetchedPwSelfProfile.countryGroup)
                val updatedUserJson = Json.encodeToString(updatedUser)
                // Overwrites the stored user with name, cohortId (empty when absent), pwId, grade
                // and countryGroup from the server. All other fields come from the previously
                // stored user.
                dataStore.saveUser(updatedUserJson)
                // The stored user is saved before this emission, so reads of the data store after
                // it see the merged values.
                emit(Result.Success(fetchedPwSelfProfile.toPwUserSelfProfile()))
            }
        }
    }



    // Fetches the private profile, maps the outcome to a Result, updates the stored user and emits it.
    override suspend fun getPrivateProfile(): Flow<Result<PrivateProfile, DataError>> = flow {
        // Same optional-tracker pattern as the rest of the class.
        val tracker = try {
            TrackerProvider.tracker
        } catch (_: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<PrivateProfileData, DataError> = try {
            // A missing token is sent as an empty string.
            val token = dataStore.accessToken.first() ?: ""
            response = userApiService.getPrivateProfile(token)
            val jsonBody = response.bodyAsText()
            val serializer = CjrApiResponse.serializer(PrivateProfileData.serializer())
            // Decoding again comes before the status check, so an unparsable body fails as
            // SERIALIZATION whatever the status.
            val apiResponse = json.decodeFromString(serializer, jsonBody)
            // Any status other than 200, 201 or 202 yields SERVER_ERROR, with the envelope message
            // or "Unknown Server Error".
            if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created && response.status != HttpStatusCode.Accepted) {
                val errorMsg = apiResponse.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
            } else {
                val profileData = apiResponse.data
                // An accepted status with a null data field is reported as UNKNOWN.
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
                // Applies the same "OTP" replacement and account-existence mapping as
                // updateProfile and getPwUserSelfProfile.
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
                // Logged without tracking. If the error body cannot be parsed, the fixed fallback
                // message is used.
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
                // Unlike updateProfile, there is no fallback to User() here. With no stored user,
                // updatedUser is null.
                val updatedUser = dataStore.user.first()?.copy(
                    name = profileData.name ?: "",
                    cjrId = profileData.userId,
                    grade = profileData.grade ?: ""
                )
                // The nullable serializer lets a null user be encoded; kotlinx writes it as the
                // JSON literal null, which is what gets stored. Otherwise the stored user gets the
                // server's name and grade (empty when absent) and cjrId set to userId.
                dataStore.saveUser(Json.encodeToString(User.serializer().nullable, updatedUser))
                // The emitted value comes from the server data, not from the stored user, so it is
                // emitted even when no user was stored.
                val profile = profileData.toPrivateProfile()
                emit(Result.Success(profile))
            }
            is Result.Error -> {
                emit(Result.Error(result.error))
            }
        }
    }



    // Fetches the referral details for the stored access token and emits them as a flow of results.
    override suspend fun getReferralDetails(): Flow<Result<ReferralDetail, DataError>> = flow {
        // Same optional-tracker pattern, written on one line.
        val tracker: Tracker? = try { TrackerProvider.tracker } catch (e: Exception) { null }
        var response: HttpResponse? = null
        val networkResult: Result<ReferralDetailDto, DataError> = try {
            // orEmpty turns a missing token into an empty string, the same result as the ?: ""
            // used elsewhere.
            val token = dataStore.accessToken.first().orEmpty()
            response = userApiService.getReferralDetails(token)
            // The envelope's serializer is inferred from the reified type argument. The body is
            // decoded before the status is checked.
            val dtoResponse: CjrApiResponse<ReferralDetailDto> =
                json.decodeFromString<CjrApiResponse<ReferralDetailDto>>(response.bodyAsText())

            if (response.status == HttpStatusCode.OK ||
                response.status == HttpStatusCode.Created ||
                response.status == HttpStatusCode.Accepted
            ) {
                // A null data field under an accepted status is reported as UNKNOWN.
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
                // An absent message becomes empty, and any message containing "OTP" is rewritten
                // before the account-existence checks below.
                var errorMessage = serializedBody.error?.message.orEmpty()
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
            // Other response exceptions are logged first. The message is the envelope's error
            // text, or empty, or the fixed fallback when the body is not a valid envelope.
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

        // Only success values are converted with toReferralDetail; errors pass through.
        when (networkResult) {
            is Result.Success -> emit(Result.Success(networkResult.data.toReferralDetail()))
            is Result.Error -> emit(Result.Error(networkResult.error))
        }
    }


    // Returns the stored user's country code and mobile number, empty when missing.
    suspend fun getPhoneNumberAndCountryCode(): Pair<String, String> {
        // Reads the stored user once. A missing user, or a missing field, gives an empty string.
        val user = dataStore.user.first()
        val countryCode = user?.countryCode ?: ""
        val phoneNumber = user?.mobileNumber ?: ""
        // Order matters to callers: first is the country code and second is the mobile number.
        return Pair(first = countryCode, second = phoneNumber)
    }

    override fun getOtpForAccountDeletion(isFourDigitOtp: Boolean): Flow<Result<GeneralResponse, DataError>> =
        flow {

            // Same optional-tracker pattern.
            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }

            var response: HttpResponse? = null
            val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
                // Both values come from the stored user. If no user is stored, phone and country
                // code are sent as empty strings.
                val phoneNumberAndCountryCode = getPhoneNumberAndCountryCode()
                // phone takes the pair's second element and countryCode its first. The stored
                // access token and the isFourDigitOtp flag are passed to the service unchanged.
                response = userApiService.getOtpForAccountDeletion(
                    getOtpBody = GetOtpForAccountDeleteRequest(
                        phone = phoneNumberAndCountryCode.second,
                        countryCode = phoneNumberAndCountryCode.first,
                        organizationId = BuildKonfig.ORGANISATION_ID
                    ),
                    accessToken = dataStore.accessToken.first() ?: "",
                    isFourDigitOtp = isFourDigitOtp
                )
                val body = response.bodyAsText()
                // Success requires 200, 201 or 202 and a body that decodes to
                // GeneralResponseForPwAuth.
                if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                    Result.Success(data = json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
                } else {
                    Result.Error(error = DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
                }
            } catch (e: IOException) {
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
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(error = DataError.Network.UNKNOWN)
            }

            when (result) {
                is Result.Success -> {
                    // Only the success body is converted to the domain GeneralResponse.
                    emit(Result.Success(data = result.data.toGeneralResponse()))
                }

                is Result.Error -> {
                    emit(Result.Error(error = result.error))
                }
            }
        }



    // Looks up the stored phone number and country code, then verifies the OTP
    override fun verifyOtpForAccountDeletion(
        otp: String,
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // Same optional-tracker pattern.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Assigned only after verifyOtpForAccountDeletion returns. The failure branches report its
        // URL, or the text "null" before that.
        var lastResponse: HttpResponse? = null
        val resultFromApi = try {
            // Destructuring follows the pair's order: countryCode is first and phoneNumber second.
            val (countryCode, phoneNumber) = getPhoneNumberAndCountryCode()
            // otp.toInt() runs before the request is sent. "0123" becomes 123, dropping the
            // leading zero. A non-numeric value, or one outside the Int range such as
            // "99999999999", throws NumberFormatException. That exception is not a
            // SerializationException, so it reaches the catch-all and yields UNKNOWN with no
            // request made.
            val response = userApiService.verifyOtpForAccountDeletion(
                verifyOtp = VerifyOtpForAccountDeletionRequest(
                    countryCode = countryCode,
                    phone = phoneNumber,
                    otp = otp.toInt(),
                    organizationId = BuildKonfig.ORGANISATION_ID,
                    device = getManufacturer(),
                ),
                accessToken = dataStore.accessToken.first() ?: "",
            )
            lastResponse = response
            val responseBody = response.bodyAsText()
            // Same success set as the other calls. Other statuses become SERVER_ERROR built from
            // extractErrorMessage.
            if (response.status in listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)) {
                Result.Success(
                    json.decodeFromString<GeneralResponseForPwAuth>(
                        deserializer = GeneralResponseForPwAuth.serializer(),
                        string = responseBody
                    )
                )
            } else {
                val errorMessage = extractErrorMessage(responseBody)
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
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(lastResponse?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }

        // Exactly one value is emitted, converted to GeneralResponse on success.
        when (resultFromApi) {
            is Result.Success -> emit(Result.Success(resultFromApi.data.toGeneralResponse()))
            is Result.Error -> emit(Result.Error(resultFromApi.error))
        }
    }

/*
 * deactivateAccount flow: it gets the phone number and access token, calls the
 * deactivation API, reports failures to the tracker and maps the outcome to results.
 * Members used here, declared elsewhere in this class:
 *   suspend fun getPhoneNumberAndCountryCode(): Pair<String, String>
 *   val dataStore: AppPreferencesDataStore
 *   val userApiService: UserApiService
 */

    override fun deactivateAccount(reason: String, otp: Int): Flow<Result<GeneralResponse, DataError>> = flow {
        // Same optional-tracker pattern as the other flows.
        val tracker: Tracker? = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }

        // Set once the API has answered, so failures can report the request URL
        var httpResponse: HttpResponse? = null

        val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
            // The underscore drops the pair's first element. The variable named countryCode
            // therefore holds the second element, which getPhoneNumberAndCountryCode fills with
            // the stored mobile number.
            val (_, countryCode) = getPhoneNumberAndCountryCode()
            val service = userApiService
            // Arguments are positional: reason, otp and the value taken from the pair's second
            // element, in that order.
            val request = DeactivateAccountRequest(reason, otp, countryCode)
            val response = service.deactivateAccount(
                request,
                dataStore.accessToken.first().orEmpty()
            )
            httpResponse = response
            val body = response.bodyAsText()
            // The access token is read when the flow runs. Only 200, 201 or 202 lead to decoding
            // the body.
            if (listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted).contains(response.status)) {
                Result.Success(json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
            }
        } catch (e: IOException) {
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
            // result is typed with DataError.Network, so this cast always holds.
            emit(Result.Error(result.error as DataError.Network))
        }
    }


    override fun logout(): Flow<Result<GeneralResponse, DataError>> = flow {
        // The tracker stays null if getting it throws, so tracking is skipped in the branches
        // below.
        var tracker: Tracker? = null
        try {
            tracker = TrackerProvider.tracker
        } catch (e: Exception) {
            // Continue without tracking when no tracker is available
        }
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError.Network> = try {
            // Sends the stored access token, or an empty string when none is stored.
            response = userApiService.logout(dataStore.accessToken.first() ?: "")
            val body = response.bodyAsText()
            if (listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)
                    .contains(response.status)
            ) {
                Result.Success(json.decodeFromString(GeneralResponseForPwAuth.serializer(), body))
            } else {
                Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(body)))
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

        when (result) {
            is Result.Error -> {
                emit(Result.Error(result.error))
            }

            is Result.Success -> {
                // The store is cleared only after the server accepts the logout and its body
                // decodes. Any error leaves the stored token and user in place.
                dataStore.clear() // Clear stored preferences after logout
                // The emission follows the clear, so a collector that receives Success finds the
                // store already empty.
                emit(Result.Success(result.data.toGeneralResponse()))
            }
        }
    }

    // Emits true when the server accepts the phone number as an existing user.
    override fun isUserExisting(phoneNumber: String): Flow<Boolean> {
        return flow {
            val tracker: Tracker? =
                try {
                    TrackerProvider.tracker
                } catch (e: Exception) {
                    null
                }
            var response: HttpResponse? = null
            // Builds a Result like the other flows, but the flow emits only a Boolean derived from
            // it.
            val result = try {
                // The request carries the build-time organisation id and the given phone number.
                // No access token is sent.
                response = userApiService.isUserExisting(
                    CheckUserExistingRequest(
                        BuildKonfig.ORGANISATION_ID,
                        phoneNumber
                    )
                )
                val responseText = response.bodyAsText()
                // Same success set of 200, 201 and 202. A success body that does not decode throws
                // and lands in the SERIALIZATION branch.
                if (response.status in listOf(
                        HttpStatusCode.OK,
                        HttpStatusCode.Created,
                        HttpStatusCode.Accepted
                    )
                ) {
                    val serializer = GeneralResponseForPwAuth.serializer()
                    val decodeFromString = json.decodeFromString(serializer, responseText)
                    Result.Success(decodeFromString)
                } else {
                    val message = extractErrorMessage(responseText)
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                }
            } catch (e: IOException) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                val url = response?.request?.url.toString()
                logError(e)
                tracker?.trackAPIExceptions(url, e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                val url = response?.request?.url.toString()
                tracker?.trackAPIExceptions(url, e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }
            // True only when result is Success. Every Error, whatever its kind (no internet,
            // timeout or server error), becomes false, and the error detail is not passed on.
            emit(result is Result.Success<*, *>)
        }
    }

}
