package com.fendavo.feature.detailbatch.presentation

import androidx.compose.runtime.toMutableStateList

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.detailbatch.domain.model.AllFaqs

import kotlinx.coroutines.flow.FlowCollector

/**
 * FaqsCollector handles the FAQ results emitted for the detailed batch screen.
 *
 * @property viewModel The DetailedBatchViewModel instance
 */
internal class FaqsCollector(
    private val viewModel: DetailedBatchViewModel,
) : FlowCollector<Result<AllFaqs, DataError>> {

    /**
     * Hides the loading indicator and handles the emitted result.
     *
     * If the result is of type `Result.Success`, it updates the UI state with the FAQs as a mutable state list.
     * If the result is a `Result.Error` of type NO_INTERNET or UNKNOWN, it shows a UI error;
     * any other error is shown as a snackbar message.
     */

    override suspend fun emit(value: Result<AllFaqs, DataError>) {
        with(viewModel) {
            // Called before the branch, so loading is hidden for both outcomes.
            hideLoading()
            when (value) {
                is Result.Success -> {
                    val allFaqs = value.data

                    setState {
                        // toMutableStateList copies the FAQs into a new snapshot state list.
                        // Compose observes in-place changes to that list, and allFaqs.faqs itself
                        // is not modified. Each success replaces the whole list.
                        copy(
                            faqs = allFaqs.faqs.toMutableStateList(),
                        )
                    }
                }

                is Result.Error -> {
                    // On error, allFaqs keeps its earlier contents. Only NO_INTERNET and UNKNOWN
                    // use showUiError.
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
