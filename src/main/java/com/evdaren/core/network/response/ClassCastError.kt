/*
 * Singleton API error for a failed cast; `in` variance lets the Any type fit any target.
 */
package com.evdaren.core.network.response

import androidx.annotation.Keep

@Keep
data object ClassCastError : CompleteApiError<Any>() {
    override fun toString(): String {
        return "ClassCastError"
    }
}
