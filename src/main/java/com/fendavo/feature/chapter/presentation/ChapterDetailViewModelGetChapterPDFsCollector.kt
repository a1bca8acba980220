/*
 * Applies each result of a request that returns NotesItems of Notes to ChapterDetailViewModel. A
 * success is stored in allChapterPDFs, and an error is reported through the view model's error or
 * snackbar helpers.
 */
package com.fendavo.feature.chapter.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.molecules.NotesItems
import com.fendavo.feature.chapter.data.remote.dto.Notes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own. It holds the view model only to call its loading, message and
 * setState helpers.
 */
internal class ChapterDetailViewModelGetChapterPDFsCollector(
    private val viewModel: ChapterDetailViewModel
) : FlowCollector<Result<NotesItems<Notes>, DataError>> {
    override suspend fun emit(result: Result<NotesItems<Notes>, DataError>) {
        // Called before the result is inspected, so loading is cleared whether the request
        // succeeded or failed.
        viewModel.hideLoading()
        when (result) {
            is Result.Success -> {
                val notesItems = result.data
                // Replaces allChapterPDFs as a whole. Earlier items are not merged.
                viewModel.setState {
                    // Named copy changes only allChapterPDFs and leaves the other state fields as
                    // they were.
                    copy(
                        allChapterPDFs = notesItems
                    )
                }
            }

            is Result.Error -> {
                // NO_INTERNET and UNKNOWN show the full error UI. Other errors only show a
                // snackbar, and allChapterPDFs keeps its previous value.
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
