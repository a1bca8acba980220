package com.fendavo.feature.payment.presentation

import com.fendavo.feature.payment.native_.PaymentOptions

/**
 * The transaction is cancelled before the exit effect. The screen closes without plan features.
 */
internal suspend fun PaymentsViewModel.razorpayCancelled(paymentOptions: PaymentOptions) {
    transactionCancel(paymentOptions.pwOrderId)
    sendEffect(
        PaymentsContract.Effect.ExitScreen(
            navigateToPlanFeatures = false,
            isSheetOpen = false
        )
    )
}
