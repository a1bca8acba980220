/*
 * Turns a caught Throwable into an error result. Both mappers recognize lost connectivity.
 */
package com.evdaren.core.network.response

import com.evdaren.core.network.result.MyResult
import com.evdaren.core.network.result.NoConnectivityException

object ApiErrorHandling {
    /**
     * Only NoConnectivityException maps to NoInternet. Every other throwable becomes Unknown.
     */
    fun handleGeneric(e: Throwable): MyResult.Err<GenericApiError> {
        return when (e) {
            is NoConnectivityException -> MyResult.Err(GenericApiError.NoInternet)
            else -> MyResult.Err(GenericApiError.Unknown)
        }
    }

    /**
     * A ClassCastException is treated as a server-side failure. Anything else other than lost
     * connectivity becomes UnknownApiError.
     */
    fun handle(e: Throwable): MyResult.Err<CompleteApiError<Any>> {
        return when (e) {
            is NoConnectivityException -> MyResult.Err(NoInternetApiError)
            is ClassCastException -> MyResult.Err(ServerApiError)
            else -> MyResult.Err(UnknownApiError)
        }
    }
}
