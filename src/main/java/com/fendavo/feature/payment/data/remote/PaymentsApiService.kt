/*
 * Contract for fetching an order's status and invoice details by order id, returning undecoded
 * HTTP responses.
 */
package com.fendavo.feature.payment.data.remote

import io.ktor.client.statement.HttpResponse

interface PaymentsApiService {
    suspend fun getOrderStatus(orderId: String): HttpResponse
    suspend fun getInvoiceDetails(orderId: String): HttpResponse
}
