/*
 * Applies each batch-offerings result from a flow to the home view model for one cohort and grade,
 * both fixed when the collector is built. A success replaces the booster and master offering lists
 * in the UI state. An error is shown as a UI error or a snackbar.
 */
package com.fendavo.feature.home.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.AllBatches
import kotlinx.coroutines.flow.FlowCollector

internal class BatchOfferingsCollector(
    private val viewModel: HomeViewModel,
    private val cohortId: String,
    private val grade: String
) : FlowCollector<Result<AllBatches, DataError>> {
    override suspend fun emit(result: Result<AllBatches, DataError>) {
        if (result is Result.Success) {
            val data = result.data
            // Both lists use the same key. For cohortId "c1" and grade "5", both come from the
            // entry Pair("c1", "5"). A missing key gives an empty booster list and an empty state
            // list.
            viewModel.setState {
                copy(
                    currentlySelectedCohortBoosterOfferings = data.boosterBatches[Pair(cohortId, grade)] ?: emptyList(),
                    // Batches the user already owns are not offered again
                    currentlySelectedCohortMasterOfferings = data.masterBatches[Pair(cohortId, grade)]?.filterNot { batch ->
                        viewModel.purchasedBatchesSet.contains(batch.batchId)
                    }?.toMutableStateList() ?: mutableStateListOf()
                )
            }
        }

        if (result is Result.Error) {
            // No-internet and unknown network errors go to showUiError. Every other error becomes
            // a snackbar.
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
