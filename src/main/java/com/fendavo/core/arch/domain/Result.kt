/*
 * Wraps an operation's outcome as either a data value or a typed error, so callers can branch with
 * an exhaustive when.
 */
package com.fendavo.core.arch.domain

sealed interface Result<out D, out E : Error> {
    data class Success<out D, E : com.fendavo.core.arch.domain.Error>(val data: D) : Result<D, E>

    data class Error<out D, E : com.fendavo.core.arch.domain.Error>(val error: E) :
        Result<D, E>
}
