/*
 * Sealed UI error base; covariance makes CompleteUiApiError<Nothing> a subtype of every
 * CompleteUiApiError<T>.
 */
package com.evdaren.core.network.response

sealed class CompleteUiApiError<out T>
