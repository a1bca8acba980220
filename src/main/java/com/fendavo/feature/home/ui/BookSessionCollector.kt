/*
 * Collects the result of a session-booking request for the home screen and updates the view model.
 * Loading is hidden before the result is checked. Success marks the state as booked and records a
 * "demo_registered" event for the session given at construction. Offline and unknown network
 * errors are shown as a full UI error, and other errors are shown as a snackbar.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.FlowCollector

class BookSessionCollector(
    private val viewModel: HomeViewModel,
    private val currentlyDemoSession: DemoSession,
) : FlowCollector<Result<GeneralResponse, DataError>> {

    override suspend fun emit(value: Result<GeneralResponse, DataError>) {
        // Runs on every emission, success or error, so loading is cleared even when the result is
        // neither success nor error.
        viewModel.hideLoading()

        if (value is Result.Success) {
            viewModel.setState {
                copy(
                    isBooked = true
                )
            }
            // Tracked only after isBooked is set, and always with the session passed in, not one
            // read back from state.
            viewModel.trackDemoClick(currentlyDemoSession, "demo_registered")
        }

        if (value is Result.Error) {
            when (val error = value.error) {
                is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                    // The cast narrows error to DataError.Network so that asUiError applies to
                    // both matched cases.
                    viewModel.showUiError((error as DataError.Network).asUiError())
                }
                else -> {
                    // Every other DataError, network or not, goes through asUiText and appears as
                    // a snackbar message.
                    viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
