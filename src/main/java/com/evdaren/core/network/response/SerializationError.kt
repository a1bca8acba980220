/*
 * Singleton CompleteApiError<Any> subtype; as a data object, its equality and toString are
 * generated.
 */
package com.evdaren.core.network.response

data object SerializationError : CompleteApiError<Any>()
