/*
 * Handles the first step of booking, when the user asks to be notified about a session. Success
 * marks every listed session with the same batchId as already registered and then starts the
 * booking itself through bookSession. Errors are split the same way as in booking: offline and
 * unknown network errors go to a full UI error, and other errors go to a snackbar.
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

class BookSessionUserNotifyCollector(
    private val viewModel: HomeViewModel,
    private val currentlyDemoSession: DemoSession,
) : FlowCollector<Result<GeneralResponse, DataError>> {

    override suspend fun emit(value: Result<GeneralResponse, DataError>) {
        // Loading is hidden before the result is checked, so an error path never leaves it shown.
        viewModel.hideLoading()

        if (value is Result.Success) {
            // Marks the matching sessions in the current state list as already notified
            viewModel.uiState.value.demoSessions.forEachIndexed { index, demoSession ->
                if (demoSession.batchId == currentlyDemoSession.batchId) {
                    // Writes into the list held by the current state in place, not through
                    // setState. If two sessions share the batchId, both are marked.
                    viewModel.uiState.value.demoSessions[index] = viewModel.uiState.value.demoSessions[index].copy(
                        isAlreadyRegistered = true
                    )
                }
            }
            // Runs after the marking loop, so the list already shows the sessions as registered
            // when booking starts. The booking result then reaches the view model on its own path.
            viewModel.bookSession(currentlyDemoSession)
        }

        if (value is Result.Error) {
            when (val error = value.error) {
                is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                    viewModel.showUiError((error as DataError.Network).asUiError())
                }
                else -> {
                    viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
