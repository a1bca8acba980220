/*
 * Holds either an Ok value or an Err error, never both.
 */
package com.evdaren.core.network.result

sealed class MyResult<out V, out E> {
    data class Ok<V>(val value: V) : MyResult<V, Nothing>()
    data class Err<E>(val error: E) : MyResult<Nothing, E>()
}
