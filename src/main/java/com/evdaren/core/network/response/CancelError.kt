/*
 * Singleton API error for a cancelled call; toString returns a fixed name.
 */
package com.evdaren.core.network.response

import androidx.annotation.Keep

@Keep
data object CancelError: CompleteApiError<Any>() {
    override fun toString(): String {
        return "CancelError"
    }
}
