/*
 * Carries a typed UI-side error value in the field named which.
 */
package com.evdaren.core.network.response

class ExpectedUiApiError<Type>(val which: Type) : CompleteUiApiError<Type>()
