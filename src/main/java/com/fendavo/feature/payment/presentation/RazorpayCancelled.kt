package com.fendavo.feature.payment.presentation

import com.fendavo.feature.payment.native_.PaymentOptions

/**
 * The transaction is cancelled before the exit effect. The screen closes as unsuccessful, with no
 * refresh.
 */
internal suspend fun PaymentsViewModel.razorpayCancelled(paymentOptions: PaymentOptions) {
    transactionCancel(paymentOptions.pwOrderId)
    sendEffect(
        PaymentsContract.Effect.ExitScreen(
            isSuccess = false,
            requiresRefresh = false
        )
    )
}
