/*
 * Sends the app's shared HTTP calls through one request wrapper: one call fetches terms and
 * conditions for the configured organisation and the other posts a device token payload. Each
 * public method passes a request-building block to safeRequest. safeRequest runs the block on the
 * injected HttpClient, sorts the status into a success or an error category, and returns a
 * MyResult. Any error is stamped with the status code, request URL and a type label, and a 401
 * also emits a system-generated logout on AppSession.logoutFlow.
 */
package com.evdaren.core.remote.common

import com.evdaren.core.BuildKonfig
import com.evdaren.core.extensions.value
import com.evdaren.core.network.GET
import com.evdaren.core.network.POST
import com.evdaren.core.network.data.dto.FCMTokenPayload
import com.evdaren.core.network.data.dto.TnCDto
import com.evdaren.core.network.response.ApiError
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.EmptyResponse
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
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no state between calls, so both requests can run concurrently on the same client.
 */
class AppCommonRemoteDataSourceImpl(
    private val httpClient: HttpClient,
) : AppCommonRemoteDataSource {

    override suspend fun getTnC(): MyResult<ApiResponse<List<TnCDto>>, CompleteApiError<Error>> =
        safeRequest<ApiResponse<List<TnCDto>>> {
            GET("/v1/organizations/${BuildKonfig.ORGANISATION_ID}/terms-and-conditions")
        }

    override suspend fun devices(
        payload: FCMTokenPayload,
    ): MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>> =
        safeRequest<ApiResponse<EmptyResponse>> {
            // The header goes on the same builder as the POST, so every rebuild of this block in
            // safeRequest carries it.
            headers["api"] = "device_fcm_token"
            POST("/v1/devices", body = payload)
        }

    /**
     * Executes the request built by [block] and maps the HTTP status to a [MyResult].
     * A 401 triggers a system generated logout; any failure is turned into an API error.
     */
    private suspend inline fun <reified T> safeRequest(
        block: HttpRequestBuilder.() -> Unit,
    ): MyResult<T, CompleteApiError<Error>> = try {
        // The block is applied again to fresh builders below, so it must build the same request
        // each time and have no other side effects.
        val response = HttpStatement(HttpRequestBuilder().apply(block), httpClient).execute()
        // This second builder is used only to describe the request if mapping the status throws.
        val builder = HttpRequestBuilder().apply(block)
        val apiError: CompleteApiError<Error> = try {
            val status = response.status.value
            when {
                status in 200..299 -> NoError
                status in 400..499 -> {
                    if (response.status.value == 401) {
                        // Parsing goes on after the logout is emitted, so a 401 still produces an
                        // ExpectedApiError.
                        AppSession.logoutFlow.emit(Pair(Unit, LogoutType.SYSTEM_GENERATED))
                    }
                    val text = response.bodyAsText()
                    val errorResponse = try {
                        // Two-stage parse: the body is read as ApiResponse<T>, and then the string
                        // form of its error field is read as Error. A failure at either stage
                        // yields null.
                        JSON.decodeFromString<ApiResponse<T>?>(text)
                    } catch (e: SerializationException) {
                        e.printStackTrace()
                        null
                    }
                    val parsedError = try {
                        JSON.decodeFromString<Error?>(errorResponse?.error.toString().value)
                    } catch (e: SerializationException) {
                        e.printStackTrace()
                        null
                    }
                    // If no structured error was parsed, an Error is built from the envelope's
                    // statusCode and message, which are both null when the envelope failed to
                    // parse.
                    val expectedError = parsedError
                        ?: Error(errorResponse?.statusCode, errorResponse?.message, null)
                    Napier.d { expectedError.toString() }
                    ExpectedApiError(expectedError)
                }
                status in 500..599 -> ServerApiError
                else -> UnknownApiError
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that stopping a coroutine is not reported as an API
            // error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            getApiError(e, builder)
        }
        val result: MyResult<T, CompleteApiError<Error>> =
            if (apiError is NoError) MyResult.Ok(response.body<T>()) else MyResult.Err(apiError)
        when (result) {
            is MyResult.Ok -> result
            is MyResult.Err -> {
                val error = result.error
                // Overwrites the code for every error category. For example, a 404 gives an
                // ExpectedApiError with code 404.
                error.code = response.status.value
                error.url = response.request.url.toString()
                error.errorType = "API - ${error::class.simpleName}"
                // Only a 400 with exactly this message maps to NoDataFound. A 400 with any other
                // message sets apiError to null.
                error.apiError = if (
                    error.code == 400 && error.getMessage() == "Data not available for the requested dates"
                ) ApiError.NoDataFound else null
                MyResult.Err(error)
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        // Handles failures from execute and from decoding the success body, rebuilding the request
        // so getApiError can describe it.
        MyResult.Err(getApiError(e, HttpRequestBuilder().apply(block)))
    }
}
