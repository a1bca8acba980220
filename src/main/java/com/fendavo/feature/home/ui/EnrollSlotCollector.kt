/*
 * Reacts to each result of a slot booking flow by updating the home view model. On success it
 * records a booking event, clears the loading state, confirms with a snackbar and reloads through
 * initData. On error it clears loading and shows a message chosen by error type.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.feature.slot.data.dto.Slot
import kotlinx.coroutines.flow.FlowCollector

class EnrollSlotCollector (
    private val model: HomeViewModel,
    private val selectedSlot: Slot,
): FlowCollector<Result<String,DataError>> {
    override suspend fun emit(value: Result<String, DataError>) {
        if (value is Result.Success) {
            val data = value.data
            // The event uses the slot given at construction, not the result's data.
            model.trackBookSlotEvent(selectedSlot)
            model.hideLoading()
            model.showSnackbar(message = "Slot Booked Successfully!")
            model.setState {
                this.copy(
                    isDataLoading = false
                )
            }
            // The reload runs last, after the loading flags are cleared.
            model.initData()
        }


        if (value is Result.Error) {
            model.hideLoading()
            // Both network cases share one fixed message, and other errors show their own UI text.
            when (val error: DataError = value.error) {
                is DataError.Network.NO_INTERNET -> {
                    model.showSnackbar(message = "Network Interrupted")
                }
                is DataError.Network.UNKNOWN -> {
                    model.showSnackbar(message = "Network Interrupted")
                }
                else -> {
                    model.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
