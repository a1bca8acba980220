/*
 * Turns a Retrofit response into an ApiResponse. A 200 JSON reply becomes Success; every other
 * reply becomes Error, holding the ApiException.toJson shape built from whatever error body
 * exists.
 */
@file:JvmName("ApiResponseKt")

package com.prirador.v2.android.sdk.utils

import org.json.JSONObject

import retrofit2.Response

private val removeFromFinalResponseKeys = arrayOf("description", "message")

fun <T> Response<T>.parseResponse(): ApiResponse<T> {
    val code = code()
    // Only status 200 with a JSON content type counts as success. Retrofit gives no errorBody for
    // a 2xx response, so a 201 or a 200 text/plain reply ends up as "error with no error body".
    if (code == 200 && headers()["Content-Type"]?.contains("application/json") == true) {
        return ApiResponse.Success(body())
    }
    val errorString = errorBody()?.string()
    if (null == errorString) {
        val error = ApiException("error with no error body", code).toJson()
        return ApiResponse.Error(error)
    }
    return try {
        val errorJson = JSONObject(errorString)
        // Prefers description over message. optString returns an empty string for missing keys, so
        // when both are missing no errorMessage key is added and the exception message is empty.
        var message = errorJson.optString("description").takeIf { it.isNotEmpty() }
        if (message.isNullOrEmpty()) {
            message = errorJson.optString("message")
        }
        if (message.isNullOrEmpty().not()) {
            errorJson.put("errorMessage", message)
        }
        // The original description and message keys are removed, leaving errorMessage as the
        // single copy in the returned response object.
        removeFromFinalResponseKeys.forEach {
            errorJson.remove(it)
        }
        val error = ApiException(message.orEmpty(), code, errorJson).toJson()
        ApiResponse.Error(error)
    } catch (e: Exception) {
        val error = ApiException(errorString, code).toJson()
        ApiResponse.Error(error)
    }
}
