/*
 * Handles the result of enrolling the student in a batch for DetailedBatchViewModel. Success reads
 * the stored user once, saves a time-stamped copy through userRepository, confirms with a snackbar
 * and marks the shown batch as purchased. Errors are split so that offline or unknown network
 * failures go to the UI error display and all others to a snackbar.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.platform.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class EnrollStudentCollector(
    private val viewModel: DetailedBatchViewModel,
) : FlowCollector<Result<GeneralResponse, DataError>> {
    override suspend fun emit(result: Result<GeneralResponse, DataError>) {
        // Called before the branch, so loading is cleared for success and for every error alike.
        viewModel.hideLoading()
        when (result) {
            is Result.Success -> {
                // Stamps the enrolment time as time on the stored user. With no stored
                // user nothing is saved, but the snackbar and state update still run.
                val user = viewModel.dataStore.user.first()?.copy(
                    time = currentTimeMillis().toString(),
                )
                user?.let {
                    viewModel.userRepository.saveCurrentUser(it)
                }

                viewModel.showSnackbar("You have successfully enrolled in the batch")
                // If no detailedBatch is loaded, the safe call keeps it null and isPurchased is
                // not set anywhere.
                viewModel.setState {
                    copy(
                        detailedBatch = detailedBatch?.copy(
                            isPurchased = true,
                        )
                    )
                }
            }

            is Result.Error -> {
                // For these two cases the cast to DataError.Network succeeds, and the error is
                // shown through showUiError instead of a snackbar.
                when (result.error) {
                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN -> {
                        (result.error as? DataError.Network)?.asUiError()
                            ?.let { viewModel.showUiError(error = it) }
                    }

                    else -> {
                        // Any other error, network or not, becomes plain snackbar text through
                        // asUiText.
                        viewModel.showSnackbar(result.error.asUiText().asString())
                    }
                }
            }
        }
    }
}
