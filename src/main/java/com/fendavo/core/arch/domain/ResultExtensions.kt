/*
 * Adds chainable hooks that run an action only on the matching Result branch and then return the
 * receiver unchanged, so onSuccess and onError can be chained in either order.
 */
@file:JvmName("ResultKt")

package com.fendavo.core.arch.domain

inline fun <T, E : Error> Result<T, E>.onSuccess(action: (T) -> Unit): Result<T, E> {
    return when (this) {
        is Result.Error -> this
        is Result.Success -> {
            action(data)
            this
        }
    }
}

inline fun <T, E : Error> Result<T, E>.onError(action: (E) -> Unit): Result<T, E> {
    return when (this) {
        is Result.Error -> {
            action(error)
            this
        }
        is Result.Success -> this
    }
}
