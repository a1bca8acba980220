/*
 * Collects lecture list results into ChapterDetailViewModel the same way DHASolsCollector does,
 * except that a success stores its data in allLecture; each emission hides loading first, and an
 * error is shown as either a UI error or a snackbar.
 */
package com.fendavo.feature.chapter.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.molecules.AllVideoItems
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import kotlinx.coroutines.flow.FlowCollector

internal class LecturesCollector(
    private val viewModel: ChapterDetailViewModel
) : FlowCollector<Result<AllVideoItems<Lecture>, DataError>> {
    override suspend fun emit(value: Result<AllVideoItems<Lecture>, DataError>) {
        // Sits ahead of the when, so no branch leaves loading visible, including the empty else
        // for other Result types.
        viewModel.hideLoading()
        when (value) {
            is Result.Success -> viewModel.setState { copy(allLecture = value.data) }
            is Result.Error -> {
                // Only NO_INTERNET and UNKNOWN take the showUiError path; any other DataError is
                // turned into a snackbar string.
                when (val error = value.error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        viewModel.showUiError((error as DataError.Network).asUiError())
                    }

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }

            else -> {}
        }
    }
}
