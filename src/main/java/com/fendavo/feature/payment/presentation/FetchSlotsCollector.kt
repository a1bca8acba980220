/*
 * Copies a non-empty map of slots, keyed by string, into the payments view model state and reports
 * failures to the user. A success replaces the whole slots value at once. An empty map is ignored,
 * so previously loaded slots remain. NO_INTERNET and UNKNOWN network errors show the full UI
 * error, and all other errors show their text in a snackbar.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.slot.data.dto.Slot
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

internal class FetchSlotsCollector(private val viewModel: PaymentsViewModel) :
    FlowCollector<Result<Map<String, List<Slot>>, DataError>> {

    companion object {
        private const val TAG = "Morziz-Payments"
    }

    override suspend fun emit(value: Result<Map<String, List<Slot>>, DataError>) {
        if (value is Result.Success && value.data.isNotEmpty()) {
            // Updated the state
            Napier.i("Slots - ${value.data}", tag = TAG)
            viewModel.setState { copy(slots = value.data) }
        }

        if (value is Result.Error) {
            // Both matched cases are DataError.Network subtypes, which is why the cast to
            // DataError.Network before asUiError holds.
            when (val error = value.error) {
                is DataError.Network.NO_INTERNET,
                is DataError.Network.UNKNOWN -> viewModel.showUiError((error as DataError.Network).asUiError())
                else -> viewModel.showSnackbar(error.asUiText().asString())
            }
        }
    }
}
