/*
 * Maps data-layer errors to presentation values. asUiText gives any DataError a short readable
 * message. asUiError decides, for network errors only, whether a full-screen error is shown or
 * none at all. Both are plain when-expressions with no shared state.
 */
package com.fendavo.core.arch.presentation

import com.fendavo.core.arch.data.DataError

fun DataError.asUiText(): UiText {
    return when (this) {
        DataError.Local.NO_DATA_FOUND -> UiText.DynamicString("No data found")

        // The is-branches below match error types that carry a message: SERVER_ERROR shows it
        // unchanged, while SERIALIZATION with message "bad json" yields "Error: bad json".
        DataError.Network.REQUEST_TIME_OUT -> UiText.DynamicString("Request time out")
        DataError.Network.NO_INTERNET -> UiText.DynamicString("No internet connection, Please check your internet")
        is DataError.Network.SERVER_ERROR -> UiText.DynamicString(message)
        is DataError.Network.SERIALIZATION -> UiText.DynamicString("Error: $message")
        DataError.Network.UNKNOWN -> UiText.DynamicString("Unknown error")

        DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS -> UiText.DynamicString("Account Already Exists")
        DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS -> UiText.DynamicString("Account Doesn't Exists")
    }
}

fun DataError.Network.asUiError(): UiError {
    return when (this) {
        DataError.Network.NO_INTERNET -> UiError.FullScreenError(
            message = "No Internet Connection",
            subMessage = "Connect to the internet and try again"
        )
        // Timeouts and serialization failures map to NoUiError, so no full-screen error is shown
        // for them.
        DataError.Network.REQUEST_TIME_OUT -> UiError.NoUiError

        is DataError.Network.SERIALIZATION -> UiError.NoUiError
        is DataError.Network.SERVER_ERROR -> UiError.FullScreenError(
            message = "Server Not Responding",
            subMessage = "We are working on fixing the problem. Please try again in sometime"
        )

        // Server and unknown failures share the same subMessage text.
        DataError.Network.UNKNOWN -> UiError.FullScreenError(
            message = "Something Went Wrong",
            subMessage = "We are working on fixing the problem. Please try again in sometime"
        )

        DataError.OnBoardingError.ACCOUNT_ALREADY_EXISTS -> UiError.NoUiError
        DataError.OnBoardingError.ACCOUNT_DOESNT_EXISTS -> UiError.NoUiError
    }
}
