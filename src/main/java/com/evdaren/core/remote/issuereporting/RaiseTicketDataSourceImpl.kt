/*
 * Sends an OTP issue report as a multipart form POST through a Ktor HttpClient and maps the
 * outcome to MyResult. A 2xx response body is decoded as ApiResponse<EmptyResponse> and wrapped in
 * Ok. Any other status builds an error object tagged with the status code, request URL and error
 * type name, and that object is wrapped in Err. For 4xx responses the code tries to extract an
 * Error from the body, and a 401 also emits a system-generated logout through AppSession. Any
 * exception other than cancellation, wherever it is thrown, is turned into an error by
 * getApiError.
 */
package com.evdaren.core.remote.issuereporting

import com.evdaren.core.extensions.value
import com.evdaren.core.network.POSTMultiPartFormData
import com.evdaren.core.network.response.ApiError
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.EmptyResponse
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.response.ExpectedApiError
import com.evdaren.core.network.response.ServerApiError
import com.evdaren.core.network.response.UnknownApiError
import com.evdaren.core.network.response.getMessage
import com.evdaren.core.network.result.MyResult
import com.evdaren.core.network.result.MyResult.Err
import com.evdaren.core.network.result.MyResult.Ok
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

class RaiseTicketDataSourceImpl(
    val httpClient: HttpClient,
) : RaiseTicketDataSource {

    override suspend fun raiseOTPIssue(
        formData: Map<String, String>
    ): MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>> = try {
        // The builder is kept in a variable so the same request can be passed to getApiError if
        // reading a 4xx body fails.
        val httpRequest = HttpRequestBuilder().apply {
            POSTMultiPartFormData("v1/enquiry/public-enquiry-ticket", formData = formData)
        }

        val response = HttpStatement(httpRequest, httpClient).execute()

        if (response.status.value in 200..299) {
            // Success case
            Ok(
                response.body<ApiResponse<EmptyResponse>>()
            )
        } else {
            // Error cases
            val apiError = when (response.status.value) {
                in 400..499 -> {
                    try {
                        // A 401 signals a system-generated logout to session observers, then still
                        // goes on to parse and return the error like any other 4xx.
                        if (response.status.value == 401) {
                            AppSession.logoutFlow.emit(Unit to LogoutType.SYSTEM_GENERATED)
                        }
                        val body = response.bodyAsText()
                        // A body that is not valid ApiResponse JSON yields null instead of
                        // failing, so the fallback Error built below gets null statusCode and
                        // message.
                        val errorBody = try {
                            JSON.decodeFromString<ApiResponse<EmptyResponse>?>(body)
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        }
                        // The envelope's error field is turned into a string and decoded again as
                        // Error; if that decode throws or gives null, an Error is built from the
                        // envelope's statusCode and message.
                        val error = try {
                            JSON.decodeFromString<Error?>(
                                errorBody?.error.toString().value,
                            )
                        } catch (e: SerializationException) {
                            e.printStackTrace()
                            null
                        } ?: Error(
                            errorBody?.statusCode,
                            errorBody?.message,
                            null,
                        )


                        Napier.d { "$error" }
                        ExpectedApiError(error)
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so the coroutine stops instead of becoming an
                        // API error; any other failure while reading the body goes through
                        // getApiError.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        getApiError(e, httpRequest)
                    }
                }

                in 500..599 -> ServerApiError
                else -> UnknownApiError
            }.apply {
                // Every non-2xx error gets the status code, the request URL and a label of "API -
                // " plus the runtime class name of the error.
                this.code = response.status.value
                url = response.request.url.toString()
                errorType = "API - ${this::class.simpleName}"
                // Only a 400 whose message is exactly this text is marked NoDataFound; any other
                // code or message sets apiError to null.
                this@apply.apiError = if (code == 400 && this.getMessage() == "Data not available for the requested dates") {
                    ApiError.NoDataFound
                } else {
                    null
                }
            }
            Err(
                apiError
            )
        }
    } catch (e: Throwable) {
        // Catches failures from anywhere above, such as a 2xx body that cannot be decoded or a
        // failed request. The request is rebuilt here because httpRequest is declared inside the
        // try and is not visible in this catch.
        if (e is CancellationException) throw e
        e.printStackTrace()
        Err(
            getApiError(e,
                HttpRequestBuilder().apply {
                    POSTMultiPartFormData("v1/enquiry/public-enquiry-ticket", formData = formData)
                }
            )
        )
    }
}
