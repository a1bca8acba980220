/*
 * Declares the payment data operations the use cases call: order status, classes in a date range,
 * and receipt download, each a flow of results carrying a data error on failure.
 */
package com.fendavo.feature.payment.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.feature.payment.PaymentStatus
import kotlinx.coroutines.flow.Flow

interface PaymentsRepository {
    fun getOrderStatus(orderId: String): Flow<com.fendavo.core.arch.domain.Result<PaymentStatus, DataError>>
    /**
     * UpcomingClassesUseCase passes both dates as yyyy-MM-dd text.
     */
    fun getClasses(
        batchId: String,
        startDate: String,
        endDate: String
    ): Flow<com.fendavo.core.arch.domain.Result<WeeklySchedule, DataError>>

    fun downloadReceipt(orderId: String): Flow<com.fendavo.core.arch.domain.Result<String, DataError>>
}
