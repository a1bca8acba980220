/*
 * Forwards an order id to the repository's receipt download and returns its flow of string results
 * or data errors unchanged.
 */
package com.fendavo.feature.payment.domain

import com.fendavo.core.arch.data.DataError
import kotlinx.coroutines.flow.Flow

class InvoiceDetailsUseCase(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(orderId: String): Flow<com.fendavo.core.arch.domain.Result<String, DataError>> {
        return paymentsRepository.downloadReceipt(orderId = orderId)
    }
}
