/*
 * Turns the result of booking one slot into screen changes on DetailedBatchViewModel. Success
 * records the booking for tracking, hides loading, shows a confirmation, closes the slots sheet
 * and finally sends a plan-refresh effect. Errors only hide loading and show a snackbar message.
 * Each collector is tied to the one slot it was built with.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.feature.slot.data.dto.Slot
import kotlinx.coroutines.flow.FlowCollector

class EnrollSlotCollector(
    private val viewModel: DetailedBatchViewModel,
    private val selectedSlot: Slot,
) : FlowCollector<Result<String, DataError>> {
    override suspend fun emit(
        result: Result<String, DataError>,
    ) {
        when (result) {
            is Result.Success -> {
                // Tracking uses the slot passed at construction; the String carried by Success is
                // never read.
                viewModel.trackBookSlotEvent(selectedSlot)
                viewModel.hideLoading()

                viewModel.showSnackbar("Slot Booked Successfully!")

                // Only the sheet flag changes; the slots themselves stay in state.
                viewModel.setState {
                    copy(
                        isSlotsBottomSheetVisible = false,
                    )
                }

                // Sent last, after the sheet is closed. navigateToHome = true hands the refreshed
                // plan back to the previous screen.
                viewModel.sendEffect(
                    DetailedBatchContract.Effect.OnPlanRefresh(
                        navigateToHome = true,
                    )
                )
            }

            is Result.Error -> {
                // NO_INTERNET and UNKNOWN share one fixed message, while every other error gets
                // its own text through asUiText.
                when (result.error) {
                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN,
                    -> {
                        viewModel.hideLoading()
                        viewModel.showSnackbar("Network Interrupted")
                    }

                    else -> {
                        viewModel.hideLoading()
                        viewModel.showSnackbar(result.error.asUiText().asString())
                    }
                }
            }
        }
    }
}
