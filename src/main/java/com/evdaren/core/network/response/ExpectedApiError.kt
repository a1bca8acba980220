/*
 * Carries a typed, anticipated error value as one CompleteApiError case.
 */
package com.evdaren.core.network.response

class ExpectedApiError<Type>(val error: Type) : CompleteApiError<Type>()
