/*
 * Serializable error payload in which every field may be absent from the JSON.
 */
package com.evdaren.core.network.response

import com.evdaren.core.extensions.EMPTY
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    @SerialName("status")
    val _status: Int? = null,
    @SerialName("message")
    val _message: String? = null,
    @SerialName("warningType")
    val warningType: String? = null
) {
    /**
     * A missing status reads as 0 and a missing message as String.EMPTY, so callers never handle
     * nulls.
     */
    val status: Int
        get() = _status ?: 0
    val message: String
        get() = _message ?: String.EMPTY
}
