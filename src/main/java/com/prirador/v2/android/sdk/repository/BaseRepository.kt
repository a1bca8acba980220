/*
 * Turns network calls into an ApiResponse so that thrown exceptions, except cancellation, come
 * back as ApiResponse.Error instead of escaping. safeApiCall runs the given suspend block. On
 * failure it picks an error code from the exception type and builds a JSON body holding that code
 * and a message. It wraps both in an ApiException and returns that exception's toJson() form
 * inside the error. Subclasses call parseResponse inside the block to turn a Retrofit Response
 * into an ApiResponse.
 */
package com.prirador.v2.android.sdk.repository

import com.prirador.v2.android.sdk.network.api.OldRequestCancellationException
import com.prirador.v2.android.sdk.utils.ApiException
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.parseResponse
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class BaseRepository {
    /** The call's answer as an [ApiResponse]: its body, or the error it carried. */
    protected fun <T> parseResponse(response: Response<T>): ApiResponse<T> = response.parseResponse()

    /**
     * Returns whatever the block returns on success, so the block itself must map the HTTP
     * response into an ApiResponse.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResponse<T>): ApiResponse<T> {
        try {
            return apiCall.invoke()
        } catch (exception: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of carrying on
            // with an error result as if the call had failed.
            if (exception is CancellationException) throw exception
            val errorJson = JSONObject()

            var errorCode = 500
            Logger.log(exception)

            // Branch order matters: UnknownHostException and SocketTimeoutException are
            // IOException subclasses, so they must come before the IOException branch or they
            // would get 9104.
            when (exception) {
                is OldRequestCancellationException -> {
                    errorCode = 9110
                    errorJson.put("errorCode", errorCode.toString())
                    errorJson.put("errorMessage", exception.message)
                }

                is HttpException -> {
                    // Uses the HTTP status as the code, so a 404 response yields errorCode 404 and
                    // "404" in the JSON.
                    errorCode = exception.code()
                    errorJson.put("errorCode", exception.code().toString())
                    errorJson.put("errorMessage", exception.message())
                }

                is UnknownHostException -> {
                    errorCode = 9103
                    errorJson.put("errorCode", errorCode.toString())
                    errorJson.put("errorMessage", exception.message)
                }

                is SocketTimeoutException -> {
                    errorCode = 9100
                    errorJson.put("errorCode", errorCode.toString())
                    errorJson.put("errorMessage", "Request timeout")
                }

                is IOException -> {
                    errorCode = 9104
                    errorJson.put("errorCode", errorCode.toString())
                    errorJson.put("errorMessage", exception.message)
                }

                else -> {
                    errorCode = 500
                    errorJson.put("errorCode", errorCode.toString())
                    errorJson.put("errorMessage", exception.message)
                }
            }

            // The exception's own message is used here, with a fixed fallback when it is null.
            val apiException = ApiException(
                exception.message ?: "An error occurred", errorCode, errorJson
            )

            val errorJsonObj = apiException.toJson()
            Logger.log(errorJsonObj.toString())
            return ApiResponse.Error(errorJsonObj)
        }
    }
}
