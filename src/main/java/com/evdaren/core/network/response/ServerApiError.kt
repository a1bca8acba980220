/*
 * CompleteApiError<Any> singleton with one shared instance, so callers can match it with is.
 */
package com.evdaren.core.network.response

data object ServerApiError : CompleteApiError<Any>()
