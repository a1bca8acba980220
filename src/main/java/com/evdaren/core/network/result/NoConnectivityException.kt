/*
 * IOException with a fixed message, which getApiError maps to NoInternetApiError.
 */
package com.evdaren.core.network.result

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No internet connection"
}
