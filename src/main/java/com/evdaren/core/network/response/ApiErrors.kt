/*
 * Extension functions turn domain API errors into UI error values and read the message, status
 * code and warning type from expected errors. Other errors yield null for status and warning.
 */
package com.evdaren.core.network.response

/**
 * Returns Any. NoInternet keeps its own UI error, while network, server and unknown collapse into
 * the generic one. Any other case yields Unit.
 */
fun GenericApiError.toBasicUi(): Any = when (this) {
    GenericApiError.NoInternet -> UiApiError.NoInternet
    GenericApiError.Network,
    GenericApiError.Server,
    GenericApiError.Unknown -> UiApiError.Generic
    else -> Unit
}

/**
 * Only ExpectedApiError carries its payload into the UI error, and cancellation keeps its own UI
 * value.
 */
fun <T> CompleteApiError<T>.toBasicUi(): CompleteUiApiError<T> {
    return when (this) {
        NoInternetApiError -> NoInternetUiApiError
        NetworkApiError -> GenericUiApiError
        ServerApiError -> GenericUiApiError
        UnknownApiError -> GenericUiApiError
        is ExpectedApiError -> ExpectedUiApiError(error)
        is CancelError -> CancelUiApiError
        else -> GenericUiApiError
    }
}

/**
 * Missing internet gets a fixed English message.
 */
fun CompleteApiError<Error>.getMessage(): String? {
    return when (this) {
        is ExpectedApiError -> error.message
        is NoInternetApiError -> "No Internet Found!"
        else -> null
    }
}

fun CompleteApiError<Error>.getStatusCode(): Int? {
    return when (this) {
        is ExpectedApiError -> error.status
        else -> null
    }
}

fun CompleteApiError<Error>.getWarningType(): String? {
    return when (this) {
        is ExpectedApiError -> error.warningType
        else -> null
    }
}
