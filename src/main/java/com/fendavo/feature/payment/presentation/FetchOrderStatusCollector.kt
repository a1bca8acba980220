/*
 * Handles one attempt of polling an order's payment status, then either reports an outcome or asks
 * the view model to fetch again with trialCount plus one. SUCCESS, FAILURE or any answer on trial
 * 5 ends polling through handlePaymentStatus. Errors are shown first and are then retried the same
 * way.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.payment.PaymentStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class FetchOrderStatusCollector(
    private val trialCount: Int,
    private val model: PaymentsViewModel,
    private val orderId: String
) : FlowCollector<Result<PaymentStatus, DataError>> {
    override suspend fun emit(value: Result<PaymentStatus, DataError>) {
        when (value) {
            is Result.Success -> {
                // Keep polling every 5 seconds until the status is final or the fifth attempt is reached
                if (value.data == PaymentStatus.SUCCESS || value.data == PaymentStatus.FAILURE || trialCount == 5) {
                    // On trial 5 a still non-final status such as PENDING is reported as it
                    // stands, together with the order id.
                    model.handlePaymentStatus(
                        payload = PaymentJsPayload(value.data, orderId)
                    )
                } else {
                    // The 5-second wait suspends this collector before the next request. If
                    // polling starts at trial 1, there are at most four waits before trial 5
                    // forces an outcome.
                    delay(5000L)
                    model.fetchOrderStatus(orderId, trialCount = trialCount + 1)
                }
            }

            is Result.Error -> {
                when (val error = value.error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        // The cast is needed because the branch matches two subtypes. These
                        // network errors get a full UI error instead of a snackbar.
                        model.showUiError((error as DataError.Network).asUiError())
                    }

                    else -> {
                        model.showSnackbar(error.asUiText().asString())
                    }
                }

                // After an error on the last trial the outcome is reported as PENDING. That
                // payload is built without the order id.
                if (trialCount == 5)
                    model.handlePaymentStatus(PaymentJsPayload(PaymentStatus.PENDING))
                else {
                    delay(5000L)
                    model.fetchOrderStatus(orderId, trialCount = trialCount + 1)
                }
            }
        }
    }
}
