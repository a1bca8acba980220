/*
 * Applies each animated-video result from a flow to the home view model, keeping no state of its
 * own. A success replaces the animated-video list in the UI state. An error is shown either as a
 * UI error or as a snackbar.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.AnimatedVideos
import kotlinx.coroutines.flow.FlowCollector

internal class AnimatedVideosCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<AnimatedVideos, DataError>> {
    override suspend fun emit(result: Result<AnimatedVideos, DataError>) {
        if (result is Result.Success) {
            val data = result.data
            // Only the list for the grade in the current UI state is kept, read when the result
            // arrives. A grade missing from the map yields an empty list, not the previous one.
            viewModel.setState {
                copy(
                    allAnimatedVideos = data.allAnimatedVideos[viewModel.uiState.value.user.grade] ?: emptyList(),
                )
            }
        }

        if (result is Result.Error) {
            // Only the no-internet and unknown network errors go to showUiError. Every other
            // DataError, including other network errors, becomes a snackbar with its UI text.
            when (val error = result.error) {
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
