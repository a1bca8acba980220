/*
 * Applies the result of a rating submission to the view model's state. On success it copies the
 * selected rating onto each weekly schedule entry whose id equals the selected class id, then
 * resets the selection fields and flags success. On error it shows either a UI error or a
 * snackbar.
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

import kotlinx.coroutines.flow.FlowCollector

class SubmitRatingCollector(
    private val viewModel: DetailedBatchViewModel
) : FlowCollector<Result<GeneralResponse, DataError>> {
    /**
     * Runs inside viewModel.run so that hideLoading, setState and the show calls resolve on the
     * view model. Loading is hidden first, whatever the result.
     */
    override suspend fun emit(value: Result<GeneralResponse, DataError>) = viewModel.run {
        hideLoading()
        if (value is Result.Success) {
            value.data.also {
                // Store the submitted rating on the matching schedule entry
                for(index in viewModel.uiState.value.weeklySchedule.indices) {
                    // The loop does not stop at the first match, so every entry sharing the
                    // selected id gets the rating.
                    if (viewModel.uiState.value.weeklySchedule[index].id == viewModel.uiState.value.currentlySelectedClassTypeId) {
                        uiState.value.weeklySchedule[index].copy(
                            rating = viewModel.uiState.value.currentlySelectedClassRating
                        ).also {
                            // Writes the copy back into the same list by index, changing the list
                            // held in the current state directly rather than through setState.
                            uiState.value.weeklySchedule[index] = it
                        }
                    }
                }
                // Clears the selection, sets feedback back to neutral and marks the rating as
                // submitted, only after a success; on error these fields stay as they were.
                setState {
                    copy(
                        currentlySelectedClassRating = 0,
                        currentlySelectedClassSummary = "",
                        currentlySelectedClassFeedbackIsNeutral = true,
                        isFeedBackNeutral = true,
                        isRatingSuccessFul = true
                    )
                }
            }
        }
        if (value is Result.Error) {
            // NO_INTERNET and UNKNOWN network errors become a UI error; any other error is shown
            // as snackbar text.
            when (value.error) {
                is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> showUiError(error = (value.error as DataError.Network).asUiError())
                else -> showSnackbar(message = value.error.asUiText().asString())
            }
        }
    }
}
