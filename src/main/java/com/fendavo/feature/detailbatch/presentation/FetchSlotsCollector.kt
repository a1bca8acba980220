/*
 * Writes the result of a slot fetch, slots grouped under String keys, into DetailedBatchViewModel
 * state. Success hides loading and, only for a non-empty map, logs it and stores it. Errors also
 * hide loading, then show offline or unknown network failures through showUiError and every other
 * error as snackbar text. Each branch hides loading itself, so no outcome leaves the indicator
 * showing.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.slot.data.dto.Slot
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects slots grouped under String keys into slots.
 */
class FetchSlotsCollector(
    private val viewModel: DetailedBatchViewModel,
) : FlowCollector<Result<Map<String, List<Slot>>, DataError>> {
    override suspend fun emit(result: Result<Map<String, List<Slot>>, DataError>) {
        when (result) {
            is Result.Success -> {
                viewModel.hideLoading()
                // An empty map leaves the previous slots unchanged rather than
                // clearing it. Loading is still hidden.
                if (result.data.isNotEmpty()) {
                    // Logs the whole map at info level, so large results produce long log lines.
                    Napier.i("Slots - ${result.data}", tag = "Morziz-Slots")
                    // Replaces the map outright rather than merging it: a key present before but
                    // missing from the new map is dropped.
                    viewModel.setState {
                        copy(
                            slots = result.data,
                        )
                    }
                }
            }

            is Result.Error -> {
                // NO_INTERNET and UNKNOWN are cast to DataError.Network so they can be mapped with
                // asUiError; the cast holds for both cases.
                when (result.error) {
                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN -> {
                        viewModel.hideLoading()
                        (result.error as? DataError.Network)?.asUiError()
                            ?.let { viewModel.showUiError(error = it) }
                    }

                    else -> {
                        viewModel.hideLoading()
                        // Reached for every error other than the two network cases above.
                        viewModel.showSnackbar(result.error.asUiText().asString())
                    }
                }
            }
        }
    }
}
