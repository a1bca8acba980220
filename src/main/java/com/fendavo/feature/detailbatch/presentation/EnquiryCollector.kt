/*
 * Turns each enquiry result into UI feedback on the given view model. Both outcomes first hide the
 * loader. Errors end with a snackbar. Success also clears isLoading, reloads the held batch's
 * details and sends a plan-refresh effect. The success payload string is never read.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import kotlinx.coroutines.flow.FlowCollector

class EnquiryCollector(
    private val viewModel: DetailedBatchViewModel,
    private val batch: DetailedBatch
) : FlowCollector<Result<String, DataError>> {

    override suspend fun emit(value: Result<String, DataError>) {
        when (value) {
            is Result.Error -> {
                viewModel.hideLoading()

                // Offline and unknown network errors share one fixed message instead of the
                // error's own text.
                when (value.error) {
                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN -> {
                        viewModel.showSnackbar("Network Interrupted")
                    }

                    else -> {
                        val e = value.error.asUiText().asString()
                        viewModel.showSnackbar(e)
                    }
                }
            }

            is Result.Success -> {
                viewModel.hideLoading()
                viewModel.showSnackbar("Our team will reach out to you shortly to help you book your slot.")
                viewModel.setState { copy(isLoading = false) }
                // Refreshes the batch in place, and showLoader = false keeps the loader hidden
                // after the hideLoading call above.
                viewModel.getBatchDetails(
                    batchId = batch.batchId,
                    showLoader = false
                )
                viewModel.sendEffect(
                    effect = DetailedBatchContract.Effect.OnPlanRefresh(navigateToHome = false)
                )
            }
        }
    }

}
