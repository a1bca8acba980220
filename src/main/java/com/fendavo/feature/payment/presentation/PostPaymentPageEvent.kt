/*
 * Wraps willHandleSlots in a PostPaymentPageEvent and sends it to the given handler.
 */
package com.fendavo.feature.payment.presentation

internal suspend fun postPaymentPageEvent(
    onEvent: (PaymentsContract.Event) -> Unit,
    willHandleSlots: Boolean
) = onEvent(PaymentsContract.Event.PostPaymentPageEvent(willHandleSlots))
