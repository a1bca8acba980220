package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.detailbatch.domain.model.AllChapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * ChaptersCollector handles the chapter results emitted for a subject of a batch.
 *
 * @property viewModel The DetailedBatchViewModel instance
 * @property batchSlug The slug of the batch the chapters belong to
 * @property subjectSlug The slug of the subject for which to collect chapters
 */
internal class ChaptersCollector(
    private val viewModel: DetailedBatchViewModel,
    private val batchSlug: String,
    private val subjectSlug: String,
) : FlowCollector<Result<AllChapter, DataError>> {

    /**
     * Hides the loading indicator and handles the emitted result.
     *
     * If the result is of type `Result.Success`, it caches the chapters under the key (batch slug, subject slug)
     * and updates the UI state with them. If the result is a `Result.Error` of type NO_INTERNET or UNKNOWN,
     * it shows a UI error; any other error is shown as a snackbar message.
     */
    override suspend fun emit(value: Result<AllChapter, DataError>) {
        with(viewModel) {
            // Called first, so loading is hidden whether the chapters arrived or failed.
            hideLoading()
            when (value) {
                is Result.Success -> {
                    val chapters = value.data

                    // The key comes from the constructor slugs, not from the result. Each
                    // collector must therefore be built for the batch and subject it collects. A
                    // later success for the same pair overwrites the entry.
                    chaptersMap[batchSlug to subjectSlug] = chapters

                    // allChapters is replaced unconditionally, so whichever collector emits last
                    // decides what the state shows.
                    setState {
                        copy(
                            allChapters = chapters,
                        )
                    }
                }

                is Result.Error -> {
                    // Errors leave chaptersMap and allChapters unchanged, so any earlier result is
                    // kept.
                    when (value.error) {
                        is DataError.Network.NO_INTERNET -> {
                            showUiError(value.error.asUiError())
                        }

                        is DataError.Network.UNKNOWN -> {
                            showUiError(value.error.asUiError())
                        }

                        else -> {
                            val errorMessage = value.error.asUiText().asString()
                            showSnackbar(errorMessage)
                        }
                    }
                }
            }
        }
    }
}
