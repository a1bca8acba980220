/*
 * Handles each result of an OTP resend request for VerifyOtpViewModel. It first hides loading,
 * then branches on the result. On success it confirms with a snackbar, clears the entered code and
 * the error flag, and tracks a success event. On failure it tracks the error and shows either the
 * full network error or a snackbar.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResendOtpCollector(private val model: VerifyOtpViewModel) :
    FlowCollector<Result<GeneralResponse, DataError>> {

    override suspend fun emit(value: Result<GeneralResponse, DataError>) {
        // This runs before either branch, so loading is cleared on success and failure alike.
        model.hideLoading()

        if (value is Result.Success) {
            val result = value.data

            model.showSnackbar("OTP Sent")

            // Emptying otp makes the user enter the new code from scratch, and isError is reset
            // with it.
            model.setState {
                copy(
                    otp = "",
                    isError = false
                )
            }

            // Track Resend OTP event
            model.tracker.trackResendOtpSuccess(!model.accountAlreadyExists)
        }

        if (value is Result.Error) {
            val error = value.error

            // Track Resend OTP failure event
            model.tracker.trackResendOtpFailed(error.toString(), !model.accountAlreadyExists)

            // Only these two network cases return early; every other error falls through to
            // snackbar text.
            if (error is DataError.Network.NO_INTERNET || error is DataError.Network.UNKNOWN) {
                model.showUiError((error as DataError.Network).asUiError())
                return
            }

            val text = error.asUiText()

            model.showSnackbar(text.asString())
        }
    }
}
