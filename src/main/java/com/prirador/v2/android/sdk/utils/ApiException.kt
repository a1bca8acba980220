/*
 * Carries an HTTP status code and an optional JSON error body along with either a message or a
 * cause. It can render them as text, or as the JSONObject shape that parseResponse places inside
 * ApiResponse.Error.
 */
package com.prirador.v2.android.sdk.utils

import org.json.JSONObject

class ApiException : Throwable {
    private val statusCode: Int
    private val responseJson: JSONObject?

    constructor(
        message: String,
        statusCode: Int = 0,
        responseJson: JSONObject? = null
    ) : super(message) {
        this.statusCode = statusCode
        this.responseJson = responseJson
    }

    /**
     * Throwable(cause) sets message to cause.toString(), so toString and toJson still have a
     * message in this form.
     */
    constructor(
        cause: Throwable,
        statusCode: Int = 0,
        responseJson: JSONObject? = null
    ) : super(cause) {
        this.statusCode = statusCode
        this.responseJson = responseJson
    }

    override fun toString(): String {
        return "message: $message\n" +
                "statusCode: $statusCode" +
                if (null != responseJson) "\n${responseJson}" else ""
    }

    /**
     * Builds message, statusCode and response keys; JSONObject.put with a null value drops the
     * key, so a null responseJson leaves no response entry.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("message", message)
            put("statusCode", statusCode)
            put("response", responseJson)
        }
    }
}
