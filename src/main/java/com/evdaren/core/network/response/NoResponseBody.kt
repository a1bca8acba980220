/*
 * Payload-free CompleteApiError singleton, whose toString is its own name as a data object.
 */
package com.evdaren.core.network.response

data object NoResponseBody : CompleteApiError<Any>()
