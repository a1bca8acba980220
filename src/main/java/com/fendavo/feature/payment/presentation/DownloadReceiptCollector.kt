/*
 * Turns each result of a receipt download into a reaction on the payments view model. A success
 * becomes a file-download effect, and an error becomes a snackbar. Each emitted value is handled
 * on its own, using only the model and order id given at construction.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadReceiptCollector(
    private val model: PaymentsViewModel,
    private val orderId: String
) : FlowCollector<Result<String, DataError>> {
    override suspend fun emit(value: Result<String, DataError>) {
        when (value) {
            is Result.Success -> {
                // The success data string is used as the download URL, and the file name comes
                // from the order id, so order 42 yields Invoice_42.
                model.sendEffect(
                    PaymentsContract.Effect.DownloadFile(
                        name = "Invoice_${this.orderId}",
                        url = value.data
                    )
                )
            }

            is Result.Error -> {
                // No-internet and unknown network errors share one fixed message; any other error
                // shows its own UI text.
                when (value.error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        model.showSnackbar("Network Interrupted")
                    }

                    else -> {
                        model.showSnackbar(value.error.asUiText().asString())
                    }
                }
            }
        }
    }
}
