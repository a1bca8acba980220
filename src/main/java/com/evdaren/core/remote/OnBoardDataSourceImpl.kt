/*
 * Two suspend calls each send a GET through the shared HttpClient and return either the decoded
 * body as MyResult.Ok or a CompleteApiError wrapped in MyResult.Err. Each call runs in the same
 * order: execute the request, sort the status into an error kind, decode the success body only
 * when there was no error, then fill in the code, URL, type and apiError fields on any error. A
 * 401 response emits a system-generated logout on AppSession.logoutFlow before the body is read.
 * Cancellation is rethrown at both catch levels, and other throwables become getApiError results.
 */
package com.evdaren.core.remote

import com.evdaren.core.extensions.value
import com.evdaren.core.network.GET
import com.evdaren.core.network.response.ApiError
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.response.ExpectedApiError
import com.evdaren.core.network.response.NoError
import com.evdaren.core.network.response.ServerApiError
import com.evdaren.core.network.response.UnknownApiError
import com.evdaren.core.network.response.getMessage
import com.evdaren.core.network.result.MyResult
import com.evdaren.core.network.result.getApiError
import com.evdaren.core.session.AppSession
import com.evdaren.core.session.LogoutType
import com.evdaren.core.utils.JSON
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

/**
 * httpClient is a var read at the start of each call, so assigning a new client affects only
 * requests made afterwards.
 */
class OnBoardDataSourceImpl(var httpClient: HttpClient) : OnBoardDataSource() {

    /**
     * Returns the decoded user envelope on a 2xx status, and a typed error for any other status or
     * failure.
     */
    override suspend fun getTest(): MyResult<ApiResponse<Test>, CompleteApiError<Error>> {
        return try {
            val response =
                HttpStatement(HttpRequestBuilder().apply { GET("api/users/2") }, httpClient).execute()
            // This second builder repeats the executed GET so the inner catch can hand getApiError
            // a request description for the same path.
            val errorRequest = HttpRequestBuilder().apply { GET("api/users/2") }
            val error = try {
                // For example, 404 becomes ExpectedApiError built from the body, 503 becomes
                // ServerApiError, and 302 falls through to UnknownApiError.
                when (response.status.value) {
                    in 200..299 -> NoError
                    in 400..499 -> {
                        // An unauthorized response forces a system-generated logout
                        if (response.status.value == 401) {
                            // The logout is emitted before the body is read, so it still happens
                            // if reading or decoding the body fails afterwards.
                            AppSession.logoutFlow.emit(Pair(Unit, LogoutType.SYSTEM_GENERATED))
                        }
                        val body = response.bodyAsText()
                        val apiResponse = try {
                            // A body that does not parse gives a null apiResponse, so the fallback
                            // Error below gets a null statusCode and message.
                            JSON.decodeFromString<ApiResponse<ApiResponse<Test>>?>(body)
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        }
                        // When apiResponse or its error is null, Kotlin's nullable toString gives
                        // the text "null" rather than throwing.
                        val errorJson = apiResponse?.error.toString().value
                        val decodedError = try {
                            JSON.decodeFromString<Error?>(errorJson)
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        }
                        val expectedError =
                            decodedError ?: Error(apiResponse?.statusCode, apiResponse?.message, null)
                        Napier.d { "Expected API error: $expectedError" }
                        ExpectedApiError(expectedError)
                    }
                    in 500..599 -> ServerApiError
                    else -> UnknownApiError
                }
            } catch (t: Throwable) {
                // Rethrowing cancellation lets coroutine cancellation carry on instead of being
                // turned into an error result.
                if (t is CancellationException) throw t
                t.printStackTrace()
                // Any other failure while classifying, such as reading the body or emitting the logout,
                // becomes an error built from the mirrored request.
                getApiError(t, errorRequest)
            }
            val result = when {
                // The body is decoded into the success type only when the status was 2xx, so error
                // bodies never reach that deserializer.
                error !is NoError -> MyResult.Err(error)
                else -> {
                    val successResponse = response
                        .body<ApiResponse<Test>>()
                    MyResult.Ok(successResponse)
                }
            }
            when (result) {
                is MyResult.Ok -> result
                is MyResult.Err -> {
                    // The real HTTP status replaces whatever code the error held, including errors
                    // built by getApiError in the catch.
                    result.error.code = response.status.value
                    result.error.url = response.request.url.toString()
                    // For a 503 this gives "API - ServerApiError", because the text is taken from
                    // the runtime class of the error.
                    result.error.errorType = "API - ${result.error::class.simpleName}"
                    result.error.apiError =
                        if(result.error.code == 400 && result.error.getMessage() == "Data not available for the requested dates"){
                            ApiError.NoDataFound
                        } else null
                    result
                }
            }
        } catch (e: Throwable) {
            // This catch handles failures that leave no usable response, such as execute throwing
            // or the success body failing to decode.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // errorRequest is out of scope here, so the same GET is built again for getApiError.
            val request = HttpRequestBuilder().apply { GET("api/users/2") }
            MyResult.Err(getApiError(e, request))
        }
    }


    /**
     * Same sequence as getTest, for a list of frames; categoryId is inserted into the path as
     * given in each of the three builders.
     */
    override suspend fun getFrames(categoryId:String): MyResult<ApiResponse<List<VPFramesDTO>>, CompleteApiError<Error>> {
        return try {
            val response =
                HttpStatement(
                    HttpRequestBuilder().apply { GET("vpservice/api/user-registration/v1/fetch-frames/$categoryId") },
                    httpClient
                ).execute()
            val errorRequest =
                HttpRequestBuilder().apply { GET("vpservice/api/user-registration/v1/fetch-frames/$categoryId") }
            val error = try {
                when (response.status.value) {
                    in 200..299 -> NoError
                    in 400..499 -> {
                        // An unauthorized response forces a system-generated logout
                        if (response.status.value == 401) {
                            AppSession.logoutFlow.emit(Pair(Unit, LogoutType.SYSTEM_GENERATED))
                        }
                        val body = response.bodyAsText()
                        val apiResponse = try {
                            // The 4xx body is decoded as a nested envelope around the list type,
                            // just as getTest does for its own type.
                            JSON.decodeFromString<ApiResponse<ApiResponse<List<VPFramesDTO>>>?>(body)
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        }
                        val errorJson = apiResponse?.error.toString().value
                        val decodedError = try {
                            JSON.decodeFromString<Error?>(errorJson)
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        }
                        val expectedError =
                            decodedError ?: Error(apiResponse?.statusCode, apiResponse?.message, null)
                        Napier.d { "Expected API error: $expectedError" }
                        ExpectedApiError(expectedError)
                    }
                    in 500..599 -> ServerApiError
                    else -> UnknownApiError
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown here as well, so only other failures become an error
                // built from errorRequest.
                if (t is CancellationException) throw t
                t.printStackTrace()
                getApiError(t, errorRequest)
            }
            val result = when {
                error !is NoError -> MyResult.Err(error)
                else -> {
                    val successResponse = response
                        .body<ApiResponse<List<VPFramesDTO>>>()
                    MyResult.Ok(successResponse)
                }
            }
            when (result) {
                is MyResult.Ok -> result
                is MyResult.Err -> {
                    result.error.code = response.status.value
                    result.error.url = response.request.url.toString()
                    result.error.errorType = "API - ${result.error::class.simpleName}"
                    // The same 400 message check applies to frames, so a frames request can also
                    // yield NoDataFound.
                    result.error.apiError =
                        if(result.error.code == 400 && result.error.getMessage() == "Data not available for the requested dates"){
                            ApiError.NoDataFound
                        } else null
                    result
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            val request =
                HttpRequestBuilder().apply { GET("vpservice/api/user-registration/v1/fetch-frames/$categoryId") }
            // The error from this branch skips the code and URL fill-in above, so it holds only
            // what getApiError sets.
            MyResult.Err(getApiError(e, request))
        }
    }
}
