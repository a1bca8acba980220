/*
 * Reacts to the result of raising an enquiry. Any success moves the payment state to a slot-status
 * state built with false, whatever string the success carries. Every error ends in a snackbar.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class RaiseEnquiryCollector(private val viewModel: PaymentsViewModel) :
    FlowCollector<Result<String, DataError>> {

    override suspend fun emit(value: Result<String, DataError>) {
        if (value is Result.Success) {
            // Updated the state
            viewModel.setState { copy(paymentState = PaymentState.StateSlotStatus(false)) }
        }

        if (value is Result.Error) {
            // Unlike the schedule and slot collectors, network errors here get a fixed snackbar
            // text rather than the full UI error.
            when(value.error) {
                is DataError.Network.NO_INTERNET,
                is DataError.Network.UNKNOWN -> viewModel.showSnackbar("Network Interrupted")
                else -> viewModel.showSnackbar(value.error.asUiText().asString())
            }
        }
    }
}
