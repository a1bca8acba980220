package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.slot.presentation.SlotStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * BatchDetailsCollector handles the batch details results emitted for the detailed batch screen.
 *
 * @property viewModel The DetailedBatchViewModel instance
 */
internal class BatchDetailsCollector(
    private val viewModel: DetailedBatchViewModel,
) : FlowCollector<Result<DetailedBatch, DataError>> {

    /**
     * Hides the loading indicator and handles the emitted result.
     *
     * If the result is of type `Result.Success`, it stores the batch and the initially selected subject in the
     * UI state, marks the slot status as not applicable or checks enquiries depending on whether slot selection
     * is enabled, and then tracks the batch page visit and fetches FAQs, demo videos, chapters (for batches that
     * are not purchased) and today's schedule. If the result is a `Result.Error` of type NO_INTERNET or UNKNOWN,
     * it shows a UI error; any other error is shown as a snackbar message.
     */
    override suspend fun emit(value: Result<DetailedBatch, DataError>) {
        with(viewModel) {
            // Runs before the result is inspected, so loading is hidden for both success and
            // error.
            hideLoading()
            when (value) {
                is Result.Success -> {
                    val batch = value.data

                    setState {
                        copy(
                            isLoadedOnce = true,
                            detailedBatch = batch,
                            selectedSubjectInStudyRoom = if (batch.isPurchased || batch.allSubjectsList.isEmpty()) {
                                // Purchased batches and batches without subjects start with no
                                // selected subject. Otherwise the first subject in the list is
                                // selected.
                                null
                            } else {
                                // Reached only for a non-empty list, so index 0 always exists.
                                batch.allSubjectsList[0]
                            },
                        )
                    }

                    // slotStatus is written here only when slot selection is disabled. When it is
                    // enabled, this method leaves slotStatus alone and calls checkEnquiries.
                    if (!batch.selectSlotEnabled) {
                        setState {
                            copy(
                                slotStatus = SlotStatus.NOT_APPLICABLE,
                            )
                        }

                    } else {
                        checkEnquiries()
                    }

                    // The tab title is read from uiState at this point, after the batch was stored
                    // above.
                    trackBatchPageVisit(
                        batch = batch,
                        selectedTabIndex = uiState.value.currentSelectedTab,
                    )

                    getFaqs()

                    getDemoVideos(dbName = batch.batchSlug)

                    // Chapters are skipped for purchased batches, which also get no selected
                    // subject above.
                    if (!batch.isPurchased) {
                        getChapters()
                    }
                    getTodaysSchedule()
                }

                is Result.Error -> {
                    // Only NO_INTERNET and UNKNOWN go to showUiError. Every other DataError
                    // becomes a snackbar message.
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
