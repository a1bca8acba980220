/*
 * Another stateless CompleteApiError singleton, with no fields to inspect.
 */
package com.evdaren.core.network.response

data object NoTransformationFoundError : CompleteApiError<Any>()
