/*
 * Sealed base for API errors; the fields are mutable, so on singleton subclasses they are shared
 * by every use.
 */
package com.evdaren.core.network.response

sealed class CompleteApiError<in T> {
    var code: Int = 0
    var errorType: String? = null
    var url: String? = null
    var apiError: ApiError? = ApiError.Unknown
}
