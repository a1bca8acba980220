/*
 * Handles the OTP verification result. Success hides loading and calls getPwSelfUser, taking no
 * data from the response. Failure logs an error event tagged by account state, marks the screen
 * state as errored, then shows a UI error or a snackbar.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyOtpVerifyCollector(
    private val viewModel: VerifyOtpViewModel,
) : FlowCollector<Result<VerifyOtpResponse, DataError>> {
    override suspend fun emit(value: Result<VerifyOtpResponse, DataError>) {
        // Loading is hidden for both outcomes, before any further step starts.
        viewModel.hideLoading()
        when (value) {
            is Result.Success -> {
                // Only the success itself is used here, the response contents are ignored.
                viewModel.getPwSelfUser()
            }

            is Result.Error -> {
                // The tag is "new" when no account exists yet and "old" otherwise.
                viewModel.otpVerifyErrorEvent(if (!viewModel.accountAlreadyExists) "new" else "old")
                // isError is set for every error, including network failures, not only a rejected
                // code.
                viewModel.setState {
                    // The new state copies the current uiState value, so only isError changes.
                    viewModel.uiState.value.copy(
                        isError = true,
                    )
                }
                val error = value.error
                // NO_INTERNET and UNKNOWN network errors use showUiError, all others become
                // snackbar text.
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN ->
                        viewModel.showUiError((error as DataError.Network).asUiError())

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
