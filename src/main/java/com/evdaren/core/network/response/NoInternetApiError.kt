/*
 * Payload-free CompleteApiError singleton, so callers can match it by identity.
 */
package com.evdaren.core.network.response

data object NoInternetApiError : CompleteApiError<Any>()
