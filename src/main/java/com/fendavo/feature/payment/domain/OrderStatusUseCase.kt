/*
 * Passes an order id straight to the repository's order status lookup and returns its flow of
 * status or data error results unchanged.
 */
package com.fendavo.feature.payment.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.feature.payment.PaymentStatus
import kotlinx.coroutines.flow.Flow

class OrderStatusUseCase(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(orderId: String): Flow<com.fendavo.core.arch.domain.Result<PaymentStatus, DataError>> {
        return paymentsRepository.getOrderStatus(orderId)
    }
}
