/*
 * Handles each result of an enrollment request for ChapterDetailViewModel. It clears the loading
 * indicator first. On success it stamps the stored user with the current time, saves that user,
 * confirms with a snackbar and marks the loaded batch summary as purchased. It reads dataStore and
 * userRepository and writes state only through the view model it is given.
 */
package com.fendavo.feature.chapter.presentation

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

internal class ChapterDetailViewModelEnrollStudentCollector(
    private val viewModel: ChapterDetailViewModel
) : FlowCollector<Result<GeneralResponse, DataError>> {
    override suspend fun emit(result: Result<GeneralResponse, DataError>) {
        // Runs before the branch, so the loading indicator is cleared on success and on every
        // error.
        viewModel.hideLoading()
        when (result) {
            is Result.Success -> {
                val responseBody = result.data
                // first() takes only the current stored user and stops collecting. If that user is
                // null, the save below is skipped, but the snackbar and the state update still
                // run.
                val user = viewModel.dataStore.user.first()
                val updatedUser = user?.copy(
                    time = currentTimeMillis().toString()
                )
                if (updatedUser != null) {
                    viewModel.userRepository.saveCurrentUser(updatedUser)
                }
                viewModel.showSnackbar("You have successfully enrolled in the batch")
                // A null batchSummary stays null, so isPurchased is only set once a summary is
                // loaded.
                viewModel.setState {
                    copy(
                        batchSummary = batchSummary?.copy(
                            isPurchased = true
                        )
                    )
                }
            }

            is Result.Error -> {
                // NO_INTERNET and UNKNOWN go to the full error UI. Every other error only shows
                // its text as a snackbar, and batchSummary is left unchanged.
                when (val error = result.error) {
                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN,
                    -> viewModel.showUiError(error.asUiError())

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
