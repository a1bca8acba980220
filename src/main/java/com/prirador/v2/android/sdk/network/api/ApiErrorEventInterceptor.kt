/*
 * Reports failed calls as analytics events without changing their outcome: intercept passes the
 * request on, and for a non-2xx response or a thrown exception, sendErrorEvent posts
 * native_api_response_error with the path, method, status, x-request-id header and SDK token.
 */
package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.repository.EventApiRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class ApiErrorEventInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful || response.code !in 200..299) {
                val xRequestId = response.header("x-request-id")
                sendErrorEvent(chain.request(), response.code, xRequestId)
            }
            response
        } catch (e: Exception) {
            // A thrown call has no response, so the status and request id are left out of the
            // event, and the same exception is rethrown to the caller.
            sendErrorEvent(chain.request(), null, null)
            throw e
        }
    }

    private fun sendErrorEvent(request: Request, statusCode: Int?, xRequestId: String?) {
        EventApiRepository.sendEvent(
            eventName = "native_api_response_error",
            eventParams = JSONObject().apply {
                put("which_api", request.url.encodedPath) // path without base
                put("method", request.method)
                statusCode?.let { put("status_code", it) }
                xRequestId?.let { put("x-request-id", it) }
                put("token", PriradorSDK.token)
            }
        )
    }
}
