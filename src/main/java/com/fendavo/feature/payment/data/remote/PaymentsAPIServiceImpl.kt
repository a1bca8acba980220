/*
 * Ktor implementation of the payments API: each call builds a GET URL under the configured base
 * URL and returns the raw HttpResponse, leaving status checks and body decoding to callers.
 */
package com.fendavo.feature.payment.data.remote

import com.fendavo.BuildKonfig
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class PaymentsAPIServiceImpl(private val httpClient: HttpClient): PaymentsApiService {
    override suspend fun getOrderStatus(orderId: String) =
        httpClient.prepareRequest {
            url("${BuildKonfig.PW_BASE_URL}/v1/orders/$orderId/status")
            method = HttpMethod.Get
        }.execute()

    override suspend fun getInvoiceDetails(orderId: String) =
        httpClient.prepareRequest {
            // Invoice details use the v2 route, while order status uses v1.
            url("${BuildKonfig.PW_BASE_URL}/v2/orders/order-invoice/$orderId")
            method = HttpMethod.Get
        }.execute()
}
