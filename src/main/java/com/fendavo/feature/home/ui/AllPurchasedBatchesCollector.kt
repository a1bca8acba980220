/*
 * Consumes each result of loading the user's purchased batches and spreads it across
 * HomeViewModel. A success does several things in order: it stores the slot-dependent batches or
 * marks slots not applicable, records the purchased batch IDs, requests today's schedule and the
 * batch offerings, and may launch background work. It then writes the batch list and selection,
 * and refreshes slot visibility last. A NO_INTERNET or UNKNOWN network error becomes a full UI
 * error, and any other error becomes a snackbar.
 */
package com.fendavo.feature.home.ui

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.slot.presentation.SlotStatus

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds the view model it drives and the grade, which is passed unchanged to getAllBatchOfferings
 * on every success.
 */
internal class AllPurchasedBatchesCollector(
    private val viewModel: HomeViewModel,
    private val grade: String
) : FlowCollector<Result<AllPurchasedBatches, DataError>> {

    override suspend fun emit(value: Result<AllPurchasedBatches, DataError>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                val slotDependentBatches = data.slotDependentBatches
                // Without slot-dependent batches, both the slot status and the stored list are
                // reset, so slot data from an earlier emission does not stay in state.
                if (slotDependentBatches == null) {
                    viewModel.setState {
                        copy(slotStatus = SlotStatus.NOT_APPLICABLE, slotDependentBatches = null)
                    }
                } else {
                    viewModel.checkEnquiries(slotDependentBatches)
                    viewModel.setState { copy(slotDependentBatches = data.slotDependentBatches) }
                }

                Napier.i("Continuing after enquiry check : map - ${viewModel.slotEnquiryCountMap}", tag = "Morziz-Slots")

                // With no purchased batches, no schedule is requested; otherwise the stored last
                // selection wins, and if there is none the first batch is used.
                if (data.batchIds.isNotEmpty()) {
                    data.batchIds.forEach { viewModel.purchasedBatchesSet.add(it.batchId) }
                    val selectedBatchId = viewModel.uiState.value.user.lastSelectedBatchId
                        ?: data.batchIds.first().batchId
                    viewModel.getTodaysSchedule(selectedBatchId)
                }

                viewModel.getAllBatchOfferings(
                    cohortId = viewModel.uiState.value.currentlySelectedCohort?.id,
                    grade = grade
                )

                val lastSelectedId = viewModel.uiState.value.user.lastSelectedBatchId ?: ""
                // Background work is launched in screenModelScope on Dispatchers.IO only while cnt
                // is at most 1, and the launch does not hold back the state updates that follow.
                if (viewModel.cnt <= 1) {
                    viewModel.screenModelScope.launch(Dispatchers.IO) {
                        viewModel.getAllPurchasedBatchesBackgroundWork(data)
                    }
                }


                // currentlySelectedBatch falls back to the first batch, or to null when batchIds is
                // empty.
                viewModel.setState {
                    copy(purchasedBatches = data.batchIds,
                        currentlySelectedBatch = data.batchIds.find { it.batchId == lastSelectedId }
                            ?: data.batchIds.firstOrNull(),
                        shouldShowMasterCourseInOrange = data.shouldShowThemeInOrange)
                }

                viewModel.refreshSlotVisibility()
            }

            is Result.Error -> {
                val error = value.error
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        viewModel.showUiError(error.asUiError())
                    }

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
