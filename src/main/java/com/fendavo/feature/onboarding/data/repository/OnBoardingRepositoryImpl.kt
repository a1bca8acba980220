/*
 * Implements the onboarding repository on top of OnBoardingApiService. Each method returns a cold
 * flow that sends one request each time it is collected. It turns the HTTP status or any thrown
 * exception into a Result carrying a DataError, and emits one value when it completes normally.
 * Sign-up, verifyOtp and verifyPriraDorToken decode CjrApiResponse envelopes and sort 4xx messages
 * inline. Login, resend and otpNotReceived hand error bodies and Ktor response exceptions to
 * shared helpers. The two verification methods save the access and refresh tokens to
 * AppPreferencesDataStore before they emit.
 */
package com.fendavo.feature.onboarding.data.repository

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.onboarding.data.mapper.toGeneralResponse
import com.fendavo.feature.onboarding.data.mapper.toVerifyOtp
import com.fendavo.feature.onboarding.data.remote.OnBoardingApiService
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForLoginRequest
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForLoginResponse
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForSignUpRequest
import com.fendavo.feature.onboarding.data.remote.dto.ResendOtpRequest
import com.fendavo.feature.onboarding.data.remote.dto.UserData
import com.fendavo.feature.onboarding.data.remote.dto.VerifyOtpRequest
import com.fendavo.feature.onboarding.data.remote.dto.auth.AuthData
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import com.fendavo.platform.manufacturer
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
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

/**
 * Holds no mutable state of its own. The tracker and response values are locals of each flow
 * block, so separate collections do not share them.
 */
class OnBoardingRepositoryImpl(
    private val onBoardingApiService: OnBoardingApiService,
    private val dataStore: AppPreferencesDataStore,
) : OnBoardingRepository {

    /**
     * Emits one value. A successful request or a missing account gives accountAlreadyExists false,
     * an already existing account gives true, and any other error is passed on.
     */
    override fun getOtpForSignUp(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        // Any exception thrown while reading TrackerProvider.tracker becomes null. Every later
        // tracker?. call is then skipped, so a missing tracker never fails the request itself.
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        // Declared outside the try so the catch blocks can report its URL. If the API call itself
        // throws, it is still null, and response?.request?.url.toString() yields the text "null".
        var response: HttpResponse? = null
        val result: Result<UserData, DataError> = try {
            // The organisation id comes from the BuildKonfig build constant and is passed next to
            // the request body. smsType is forwarded unchanged.
            response = onBoardingApiService.getOtpForSignUp(
                GetOtpForSignUpRequest(
                    mobile = mobileNumber,
                    countryCode = countryCode
                ),
                smsType = smsType,
                organisationId = BuildKonfig.ORGANISATION_ID
            )
            val bodyAsText = response.bodyAsText()
            // The body is decoded before the status is checked. An error body that is not a valid
            // CjrApiResponse<UserData> therefore lands in the SerializationException branch with
            // the generic message, not in SERVER_ERROR.
            val signUpResponse: CjrApiResponse<UserData> =
                json.decodeFromString(bodyAsText)
            when (response.status) {
                // Only 200, 201 and 202 count as success. Any other status, including other 2xx
                // codes such as 204, takes the else branch.
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                    // The lambda's response shadows the outer HttpResponse and holds the decoded
                    // UserData. A success status with a null data field still becomes UNKNOWN.
                    signUpResponse.data?.let { response ->
                        Result.Success(response)
                    } ?: Result.Error(DataError.Network.UNKNOWN)
                }
                else -> {
                    // Falls back to a fixed text when the envelope carries no error message.
                    val message = signUpResponse.error?.message ?: "Unknown Server Error"
                    Result.Error(DataError.Network.SERVER_ERROR(message))
                }
            }
        } catch (e: IOException) {
            // Network I/O failures map to NO_INTERNET and are reported to the tracker with the
            // request URL, if one is known.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: TimeoutCancellationException) {
            // This catch must stay above the generic Exception branch. Otherwise a timeout would
            // be reported as UNKNOWN rather than REQUEST_TIME_OUT.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.REQUEST_TIME_OUT)
        } catch (e: SerializationException) {
            Napier.e(e.stackTraceToString())
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
        } catch (e: ClientRequestException) {
            // The nested try is needed because an exception thrown inside a catch block is not
            // caught by its sibling catches. Any failure while reading or decoding the error body
            // becomes a generic SERVER_ERROR.
            try {
                val bodyAsText = e.response.bodyAsText()
                var errorMessage = json.decodeFromString<CjrApiResponse<UserData>>(bodyAsText).error?.message.orEmpty()
                // The test is case-sensitive and runs before the account checks. A rewritten
                // message can never match them, so "Invalid OTP", for example, ends as
                // SERVER_ERROR("OTP is incorrect").
                if (errorMessage.contains("OTP")) errorMessage = "OTP is incorrect"
                Napier.e(e.stackTraceToString())
                when {
                    // Matching is by substring, and the already-exists test runs first. For
                    // example, "User Already Exists for this number" gives ACCOUNT_ALREADY_EXISTS,
                    // which the code below turns into a success flag.
                    errorMessage.contains("User Already Exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                    errorMessage.contains("User does not exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                    else -> {
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                    }
                }
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            // Reached for response exceptions other than 4xx, such as redirect or server errors
            // raised under response validation. Unlike the other branches, neither
            // response-exception handler reports to the tracker.
            Napier.e(e.stackTraceToString())
            try {
                val bodyAsText = e.response.bodyAsText()
                val errorMessage = json.decodeFromString<CjrApiResponse<UserData>>(bodyAsText).error?.message.orEmpty()
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            // Catches anything not matched above, including failures inside the API call, and maps
            // it to UNKNOWN.
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        // The UserData payload is dropped; collectors only learn that the OTP request went
        // through for a new account.
        if (result is Result.Success) {
            emit(
                Result.Success(
                    GeneralResponse(
                        accountAlreadyExists = false
                    )
                )
            )
        }

        // Account existence errors are reported as a success flag instead of an error
        if (result is Result.Error) {
            // Exactly one of the three branches emits, so the flow still produces a single value
            // on the error path.
            when (result.error) {
                is DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS -> {
                    emit(Result.Success(GeneralResponse(accountAlreadyExists = true)))
                }
                is DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS -> {
                    // A missing account gives the same value as a successful request, so
                    // collectors cannot tell the two apart.
                    emit(Result.Success(GeneralResponse(accountAlreadyExists = false)))
                }
                else -> {
                    // Network and other errors pass through unchanged.
                    emit(Result.Error(result.error))
                }
            }
        }
    }

    /**
     * Same error mapping as getOtpForSignUp, but a successful request gives true, and the body is
     * decoded as GetOtpForLoginResponse only on 2xx. Non-2xx bodies go through extractErrorMessage
     * instead.
     */
    override fun getOtpForLogin(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<GetOtpForLoginResponse, DataError> = try {
            // Unlike sign-up, the organisation id goes inside the request body and the mobile
            // number is sent as username.
            response = onBoardingApiService.getOtpForLogin(
                GetOtpForLoginRequest(
                    username = mobileNumber,
                    countryCode = countryCode,
                    organizationId = BuildKonfig.ORGANISATION_ID
                ),
                smsType = smsType,
            )
            // The body is read once as text. It is decoded as GetOtpForLoginResponse only on 200,
            // 201 or 202; any other status hands it to extractErrorMessage.
            val bodyText = response.bodyAsText()
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted ->
                    Result.Success(json.decodeFromString<GetOtpForLoginResponse>(bodyText))
                else -> Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(bodyText)))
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
            // The two shared helpers build the Result for Ktor response exceptions. In this method
            // they are the only possible source of the OnBoardingError values handled below, since
            // every other branch yields a Network error or a Success.
            handleClientRequestException(e)
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            logError(e)
            Result.Error(DataError.Network.UNKNOWN)
        }
        // The decoded GetOtpForLoginResponse is dropped. Any successful login OTP request is
        // reported as an existing account.
        if (result is Result.Success) {
            emit(
                Result.Success(
                    GeneralResponse(
                        accountAlreadyExists = true
                    )
                )
            )
        }

        if (result is Result.Error) {
            // The same mapping as sign-up: account-existence errors become a success flag, and
            // every other error passes through.
            when (result.error) {
                is DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS -> {
                    emit(Result.Success(GeneralResponse(accountAlreadyExists = true)))
                }
                is DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS -> {
                    emit(Result.Success(GeneralResponse(accountAlreadyExists = false)))
                }
                else -> {
                    emit(Result.Error(result.error))
                }
            }
        }
    }

    /**
     * Sends the number and OTP for verification. On success it saves both tokens and emits the
     * mapped VerifyOtpResponse. Every error, including the account-existence ones, is emitted
     * unchanged, unlike in the two OTP request methods.
     */
    override fun verifyOtp(
        mobileNumber: String,
        otp: String,
    ): Flow<Result<VerifyOtpResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<AuthData, DataError> = try {
            // The arguments are positional, so their order must match the VerifyOtpRequest
            // constructor. They are the number, the OTP, a fixed text, the build's organisation id
            // and the device manufacturer from the platform module.
            response = onBoardingApiService.verifyOtp(
                VerifyOtpRequest(
                    mobileNumber,
                    otp,
                    "system-admin",
                    BuildKonfig.ORGANISATION_ID,
                    manufacturer,
                )
            )
            // Same decode-before-status order as sign-up: an error body that cannot be decoded
            // gives SERIALIZATION, not SERVER_ERROR.
            val authResponse: CjrApiResponse<AuthData> = json.decodeFromString(response.bodyAsText())
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                    authResponse.data?.let {
                        Result.Success(it)
                    } ?: Result.Error(DataError.Network.UNKNOWN)
                }
                else -> {
                    val message = authResponse.error?.message ?: "Unknown Server Error"
                    Result.Error(DataError.Network.SERVER_ERROR(message))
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
            try {
                val bodyAsText = e.response.bodyAsText()
                var errorMessage = json.decodeFromString<CjrApiResponse<AuthData>>(bodyAsText).error?.message.orEmpty()
                // Because this method does not remap errors, a 4xx message that mentions OTP
                // reaches the collector as SERVER_ERROR("OTP is incorrect").
                if (errorMessage.contains("OTP")) errorMessage = "OTP is incorrect"
                Napier.e(e.stackTraceToString())
                when {
                    errorMessage.contains("User Already Exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                    errorMessage.contains("User does not exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                    else -> {
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                    }
                }
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            try {
                val bodyAsText = e.response.bodyAsText()
                val errorMessage = json.decodeFromString<CjrApiResponse<AuthData>>(bodyAsText).error?.message.orEmpty()
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }
        if (result is Result.Success) {
            // Both tokens are saved before the emit, access token first. These calls sit outside
            // the try, so if either throws, nothing is emitted and the exception leaves the flow
            // to the collector.
            dataStore.saveAccessToken(result.data.accessToken)
            dataStore.saveRefreshToken(result.data.refreshToken)
            // The collector receives the VerifyOtpResponse produced by toVerifyOtp, not the raw
            // AuthData.
            emit(
                Result.Success(
                    result.data.toVerifyOtp()
                )
            )
        }

        if (result is Result.Error) {
            // Any error, whichever branch produced it, is forwarded as is.
            emit(Result.Error(result.error))
        }
    }

    /**
     * The decoded body goes through toGeneralResponse, so the server payload decides the emitted
     * value, unlike the OTP request calls whose success value is fixed.
     */
    override fun resendOtp(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            // smsType is the second positional argument. The organisation id and country code
            // travel in the request body.
            response = onBoardingApiService.resendOtp(
                ResendOtpRequest(
                    mobile = mobileNumber,
                    organizationId = BuildKonfig.ORGANISATION_ID,
                    countryCode = countryCode,
                ),
                smsType,
            )
            val bodyText = response.bodyAsText()
            when (response.status) {
                // The body is decoded only on 200, 201 or 202. Any other status routes it through
                // extractErrorMessage into SERVER_ERROR.
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted ->
                    Result.Success(json.decodeFromString<GeneralResponseForPwAuth>(bodyText))
                else -> Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(bodyText)))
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
        if (result is Result.Success) {
            // The result comes from toGeneralResponse applied to the decoded body, so the emitted
            // value depends on what the server returned.
            emit(
                Result.Success(result.data.toGeneralResponse())
            )
        }

        if (result is Result.Error) {
            // Errors, including any account-existence error from the helpers, are emitted
            // unchanged here.
            emit(Result.Error(result.error))
        }
    }

    /**
     * Passes name, phone and email straight to the API, with no request object and no organisation
     * id in the shown call. Error handling and the toGeneralResponse mapping match resendOtp.
     */
    override fun otpNotReceived(
        name: String,
        phone: String,
        email: String,
    ): Flow<Result<GeneralResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<GeneralResponseForPwAuth, DataError> = try {
            // The response is assigned before its body is read, so a later failure can still
            // report the request URL to the tracker.
            response = onBoardingApiService.otpNotReceived(name, phone, email)
            val bodyText = response.bodyAsText()
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted ->
                    Result.Success(json.decodeFromString<GeneralResponseForPwAuth>(bodyText))
                else -> Result.Error(DataError.Network.SERVER_ERROR(extractErrorMessage(bodyText)))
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
        // One value is emitted, either the mapped response or the error.
        if (result is Result.Success) {
            emit(
                Result.Success(result.data.toGeneralResponse())
            )
        }

        if (result is Result.Error) {
            emit(Result.Error(result.error))
        }
    }

    /**
     * Takes the same path as verifyOtp, with a single token as its only input: envelope decoding,
     * inline sorting of 4xx messages, saving tokens on success and forwarding errors unchanged.
     */
    override fun verifyPriraDorToken(
        token: String
    ): Flow<Result<VerifyOtpResponse, DataError>> = flow {
        val tracker = try {
            TrackerProvider.tracker
        } catch (e: Exception) {
            null
        }
        var response: HttpResponse? = null
        val result: Result<AuthData, DataError> = try {
            response = onBoardingApiService.verifyPriraDorToken(
                token = token
            )
            // The body is decoded as CjrApiResponse<AuthData> before the status check. An
            // undecodable body on any status gives SERIALIZATION.
            val authResponse: CjrApiResponse<AuthData> = json.decodeFromString(response.bodyAsText())
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> {
                    // A 200, 201 or 202 status without data is reported as UNKNOWN instead of a
                    // success.
                    authResponse.data?.let {
                        Result.Success(it)
                    } ?: Result.Error(DataError.Network.UNKNOWN)
                }
                else -> {
                    val message = authResponse.error?.message ?: "Unknown Server Error"
                    Result.Error(DataError.Network.SERVER_ERROR(message))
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
            try {
                val bodyAsText = e.response.bodyAsText()
                var errorMessage = json.decodeFromString<CjrApiResponse<AuthData>>(bodyAsText).error?.message.orEmpty()
                // The OTP text rewrite also applies to this token check: any 4xx message
                // containing OTP is emitted as SERVER_ERROR("OTP is incorrect").
                if (errorMessage.contains("OTP")) errorMessage = "OTP is incorrect"
                Napier.e(e.stackTraceToString())
                when {
                    errorMessage.contains("User Already Exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                    errorMessage.contains("User does not exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                    else -> {
                        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
                    }
                }
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: ResponseException) {
            Napier.e(e.stackTraceToString())
            try {
                val bodyAsText = e.response.bodyAsText()
                val errorMessage = json.decodeFromString<CjrApiResponse<AuthData>>(bodyAsText).error?.message.orEmpty()
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            } catch (e: Exception) {
                Result.Error(DataError.Network.SERVER_ERROR("Something went wrong. Please try again later."))
            }
        } catch (e: Exception) {
            tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
            Napier.e(e.stackTraceToString())
            Result.Error(DataError.Network.UNKNOWN)
        }

        if (result is Result.Success) {
            // The access token is saved, then the refresh token, then the value is emitted. A
            // failure in either save means no value is emitted and the exception reaches the
            // collector.
            dataStore.saveAccessToken(result.data.accessToken)
            dataStore.saveRefreshToken(result.data.refreshToken)
            emit(
                Result.Success(
                    result.data.toVerifyOtp()
                )
            )
        }

        if (result is Result.Error) {
            // All errors, account-existence ones included, pass through unchanged.
            emit(Result.Error(result.error))
        }
    }
}
