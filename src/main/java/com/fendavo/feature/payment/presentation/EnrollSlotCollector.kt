/*
 * Reacts to the result of enrolling in a slot. A success switches the view model's payment state
 * to the slot-status state, and an error only shows a snackbar, leaving the state unchanged.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollSlotCollector(private val model: PaymentsViewModel) :
    FlowCollector<Result<String, DataError>> {
    override suspend fun emit(value: Result<String, DataError>) {
        when (value) {
            is Result.Success -> {
                // The whole paymentState is replaced, so any earlier payment state is dropped once
                // enrolment succeeds.
                model.setState {
                    copy(
                        paymentState = PaymentState.StateSlotStatus(
                            isForSlot = true
                        )
                    )
                }
            }

            is Result.Error -> {
                // Errors change no state; no-internet and unknown network errors share one fixed
                // message, and others show their own text.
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
