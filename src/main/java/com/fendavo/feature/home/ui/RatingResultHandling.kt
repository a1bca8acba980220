/*
 * Applies the result of a rating submission to HomeViewModel state. Loading is hidden first,
 * whatever the outcome. On success the chosen rating is written into the matching weekly schedule
 * entry before the state is reset. On failure, network errors become a UI error and other errors a
 * snackbar.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse

internal suspend fun HomeViewModel.handleRatingResult(
    result1: Result<GeneralResponse, DataError>,
) {
    hideLoading()
    when (result1) {
        is Result.Success -> {
            val data = result1.data
            // Every entry whose id equals currentlySelectedClassTypeId is replaced in place with a
            // copy carrying currentlySelectedClassRating. This loop must run before the setState
            // below, because that call sets the rating to 0.
            uiState.value.weeklySchedule.forEachIndexed { idx, it ->
                if (it.id == uiState.value.currentlySelectedClassTypeId) {
                    uiState.value.weeklySchedule[idx] =
                        uiState.value.weeklySchedule[idx].copy(
                            rating = uiState.value.currentlySelectedClassRating,
                        )
                }
            }
            // Resets the rating to 0 and clears the remark so the next entry starts empty. The
            // success flag and the rating sheet flag are set true.
            setState {
                copy(
                    isRatingSuccessFul = true,
                    currentlySelectedClassRating = 0,
                    isRatingBottomSheetVisible = true,
                    remarkTextFieldValue = "",
                )

            }
        }

        is Result.Error -> {
            val error = result1.error
            // NO_INTERNET and UNKNOWN go to showUiError rather than to a snackbar.
            when (error) {
                is DataError.Network.NO_INTERNET -> {
                    showUiError(error.asUiError())
                }

                is DataError.Network.UNKNOWN -> {
                    showUiError(error.asUiError())
                }

                else -> {
                    showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
