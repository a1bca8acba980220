/*
 * A result type with two cases: Success holds the parsed body and Error holds a JSON error object.
 * In each case the other field is always null.
 */
package com.prirador.v2.android.sdk.utils

import org.json.JSONObject

sealed class ApiResponse<T> private constructor(
    val data: T?,
    val error: JSONObject?
) {
    class Success<T>(
        data: T? = null
    ) : ApiResponse<T>(
        data = data,
        error = null
    )

    class Error<T>(
        error: JSONObject? = null
    ) : ApiResponse<T>(
        data = null,
        error = error
    )
}
