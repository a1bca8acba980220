/*
 * Wraps Ktor HTTP calls so callers get a Result holding either decoded data or a DataError instead
 * of an exception. executeKtorApi expects a CjrApiResponse envelope and returns its data field,
 * while executeKtorApiWithCustomDataType decodes a successful body straight into D. Both turn IO,
 * timeout, serialization and other exceptions into fixed network errors, and report those through
 * an optional Tracker. For Ktor response exceptions, they parse the error body to surface the
 * server's message. Every decode here goes through the shared json instance, and ERROR_MESSAGE is
 * the fallback text whenever no usable server message exists.
 */
package com.fendavo.core.arch.data.remote.util

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.core.arch.domain.Result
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
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

const val ERROR_MESSAGE = "Something went wrong. Please try again later."

/**
 * Shared [Json] instance used to decode api responses
 */
val json = Json {
    // Extra fields the server adds do not break decoding, and with explicitNulls off, nullable
    // properties absent from the payload decode as null.
    ignoreUnknownKeys = true
    explicitNulls = false
}

/**
 * Executes the api call and unwraps the [CjrApiResponse] envelope into a [Result]
 */
suspend inline fun <reified D> executeKtorApi(apiCall: () -> HttpResponse): Result<D, DataError.Network> {
    var errorMessage = ""
    var response: HttpResponse? = null

    // An exception while reading the provider leaves tracker null, so the tracker?. calls below
    // skip reporting rather than failing the request.
    val tracker: Tracker? = try {
        TrackerProvider.tracker
    }catch (e: Exception){
        null
    }

    return try {
        response = apiCall()
        val body = response.bodyAsText()
        // The envelope is decoded before the status is checked, so an error body that does not
        // match CjrApiResponse throws here and ends as SERIALIZATION rather than SERVER_ERROR.
        val cjrApiResponse: CjrApiResponse<D> = json.decodeFromString(body)
        when (response.status) {
            // Only 200, 201 and 202 count as success; for example 204 goes to the else branch. A
            // success status whose data is null yields UNKNOWN.
            HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> cjrApiResponse.data?.let {
                Result.Success(it)
            } ?: Result.Error(DataError.Network.UNKNOWN)

            else -> {
                errorMessage = cjrApiResponse.error?.message ?: "Unknown Server Error"
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        }
    } catch (e: IOException) {
        // If apiCall itself threw, response is still null and the nullable url's toString()
        // reports the api name as the text "null".
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        Napier.e(e.stackTraceToString())
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: TimeoutCancellationException) {
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        Napier.e(e.stackTraceToString())
        Result.Error(DataError.Network.REQUEST_TIME_OUT)
    } catch (e: SerializationException) {
        Napier.e(e.stackTraceToString())
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        Result.Error(DataError.Network.SERIALIZATION(ERROR_MESSAGE))
    } catch (e: ClientRequestException) {
        try {
            val apiResponse = json.decodeFromString<CjrApiResponse<D>>(e.response.bodyAsText())
            apiResponse.error?.message?.let { errorMessage = it }
            // The match is case-sensitive and rewrites the whole message, e.g. "Invalid OTP"
            // becomes "OTP is incorrect" before the account checks below run on it.
            if (errorMessage.contains("OTP"))
                errorMessage = "OTP is incorrect"
            Napier.e(e.stackTraceToString())
            when {
                errorMessage.contains("User Already Exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
                errorMessage.contains("User does not exist") -> Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
                else -> Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        } catch (e: Exception) {
            Result.Error(DataError.Network.SERVER_ERROR(ERROR_MESSAGE))
        }
    } catch (e: ResponseException) {
        try {
            Napier.e(e.stackTraceToString())
            val apiResponse = json.decodeFromString<CjrApiResponse<D>>(e.response.bodyAsText())
            // When the envelope has no error message, errorMessage keeps its initial empty value
            // and SERVER_ERROR carries "".
            apiResponse.error?.message?.let { errorMessage = it }
            Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
        } catch (e: Exception) {
            Result.Error(DataError.Network.SERVER_ERROR(ERROR_MESSAGE))
        }
    } catch (e: Exception) {
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        Napier.e(e.stackTraceToString())
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Executes the api call and decodes a successful response body directly as [D]
 * @param apiCall the Lambda to execute
 * @return [Result]
 */
suspend inline fun <reified D> executeKtorApiWithCustomDataType(apiCall: () -> HttpResponse): Result<D, DataError.Network> {
    var response: HttpResponse? = null

    val tracker: Tracker? = try {
        TrackerProvider.tracker
    }catch (e: Exception){
        null
    }

    return try {
        response = apiCall()
        val body = response.bodyAsText()
        when (response.status) {
            HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> 
                Result.Success(json.decodeFromString<D>(body))
            else -> {
                val errorMessage = extractErrorMessage(body)
                Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
            }
        }
    } catch (e: IOException) {
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        logError(e)
        Result.Error(DataError.Network.NO_INTERNET)
    } catch (e: TimeoutCancellationException) {
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        logError(e)
        Result.Error(DataError.Network.REQUEST_TIME_OUT)
    } catch (e: SerializationException) {
        logError(e)
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        Result.Error(DataError.Network.SERIALIZATION(ERROR_MESSAGE))
    } catch (e: ClientRequestException) {
        // Both handlers read the exception's own response body, since response may not have been
        // assigned when the exception was thrown.
        handleClientRequestException(e)
    } catch (e: ResponseException) {
        handleResponseException(e)
    } catch (e: Exception) {
        tracker?.trackAPIExceptions(apiName = response?.request?.url.toString(), exception = e)
        logError(e)
        Result.Error(DataError.Network.UNKNOWN)
    }
}

/**
 * Extracts error message from API response body
 */
fun extractErrorMessage(responseBody: String): String {
    return try {
        // Decoded with String as the data type because only the error field is read.
        json.decodeFromString<CjrApiResponse<String>>(responseBody).error?.message ?: ERROR_MESSAGE
    } catch (e: SerializationException) {
        ERROR_MESSAGE
    }
}

/**
 * Handles ClientRequestException with authentication-specific error handling
 */
suspend fun handleClientRequestException(e: ClientRequestException): Result<Nothing, DataError.Network> {
    logError(e)
    
    return try {
        val body = e.response.bodyAsText()
        val errorMessage = json.decodeFromString<CjrApiResponse<String>>(body).error?.message ?: ERROR_MESSAGE
        
        // Unlike executeKtorApi, these matches ignore case. The OTP check runs first, so a message
        // mentioning both OTP and an existing user yields "OTP is incorrect". The account cases
        // return from inside the when, skipping the SERVER_ERROR wrap.
        val processedErrorMessage = when {
            errorMessage.contains("OTP", ignoreCase = true) -> "OTP is incorrect"
            errorMessage.contains("User Already Exist", ignoreCase = true) -> {
                return Result.Error(DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS)
            }
            errorMessage.contains("User does not exist", ignoreCase = true) -> {
                return Result.Error(DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS)
            }
            else -> errorMessage
        }
        
        Result.Error(DataError.Network.SERVER_ERROR(processedErrorMessage))
    } catch (e: Exception) {
        Result.Error(DataError.Network.SERVER_ERROR(ERROR_MESSAGE))
    }
}

/**
 * Handles ResponseException
 */
suspend fun handleResponseException(e: ResponseException): Result<Nothing, DataError.Network> {
    logError(e)
    
    return try {
        val body = e.response.bodyAsText()
        // A missing server message falls back to ERROR_MESSAGE, not the empty string
        // executeKtorApi can produce.
        val errorMessage = json.decodeFromString<CjrApiResponse<String>>(body).error?.message ?: ERROR_MESSAGE
        Result.Error(DataError.Network.SERVER_ERROR(errorMessage))
    } catch (e: Exception) {
        Result.Error(DataError.Network.SERVER_ERROR(ERROR_MESSAGE))
    }
}

/**
 * Logs error using Napier
 */
fun logError(e: Exception) {
    // Logs the full stack trace at error level.
    Napier.e(e.stackTraceToString())
}
