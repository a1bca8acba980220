/*
 * Implements the checkout calls with one injected Ktor HttpClient. Each request is built from the
 * base URL in BuildKonfig, a DTO body where one is needed, and a Bearer Authorization header made
 * from the passed token. No method checks the status or reads the body; the HttpResponse is
 * returned as is. The cart and coupon-list bodies both describe the cart as one CartItem typed
 * "BATCH" with the given typeId.
 */
package com.fendavo.feature.checkout.data.remote

import com.fendavo.BuildKonfig
import com.fendavo.feature.checkout.data.remote.dto.applyCoupon.request.ApplyCouponRequestDto
import com.fendavo.feature.checkout.data.remote.dto.cart.request.CartRequestDto
import com.fendavo.feature.checkout.data.remote.dto.coupons.request.CartItem
import com.fendavo.feature.checkout.data.remote.dto.coupons.request.CouponRequestDto
import com.fendavo.feature.checkout.data.remote.dto.feeid.request.FeeIdRequestDto

import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class OrderSummaryApiServiceImpl(
    private val httpClient: HttpClient
) : OrderSummaryApiService {

    override suspend fun postCart(
        accessToken: String, typeId: String,
    ): HttpResponse {

        return httpClient.request {
            url("${BuildKonfig.PW_BASE_URL}/v3/order-management-service/cart")
            setBody(
                CartRequestDto(
                    listOf(CartItem("BATCH", typeId))
                )
            )
            headers {
                // The token is prefixed with "Bearer " here, so callers pass it without a scheme.
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            // The method is set after url, body and headers; the order inside the builder does not
            // matter, since all are applied before the request is sent.
            method = HttpMethod.Post
        }

    }


    override suspend fun getFeeId(
        batchId: String,
        planId: String,
        cartAmt: Double,
        accessToken: String,
    ): HttpResponse {
        return httpClient.request {
            // The batch id goes into the path, while the plan id and cart amount go into the POST
            // body.
            url("${BuildKonfig.PW_BASE_URL}/v1/batches/$batchId/get-fee-id")
            setBody(
                FeeIdRequestDto(
                    planId, cartAmt
                )
            )
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            method = HttpMethod.Post
        }
    }

    override suspend fun applyCoupon(
        couponCode: String,
        typeIds: List<String>,
        accessToken: String,
    ): HttpResponse {

        return httpClient.request {
            url("${BuildKonfig.PW_BASE_URL}/v1/orders/apply-coupons")
            // The literal "CART" is sent between the coupon code and the type ids; unlike the
            // other writes, this request uses PUT.
            setBody(
                ApplyCouponRequestDto(
                    couponCode, "CART", typeIds
                )
            )
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            method = HttpMethod.Put
        }
    }

    override suspend fun getPlans(
        batchId: String,
        accessToken: String,
    ): HttpResponse {
        return httpClient.request {
            // A read with no body; only the batch id in the path selects the plans.
            url("${BuildKonfig.PW_BASE_URL}/v1/batches/${batchId}/plans")
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            method = HttpMethod.Get
        }
    }

    override suspend fun getCouponsList(
        typeId: String,
        cartAmt: Double,
        accessToken: String,
    ): HttpResponse {

        return httpClient.request {
            url("${BuildKonfig.PW_BASE_URL}/v3/order-management-service/coupons/user-coupons")
            // Same single-item cart shape as postCart, preceded by the cart amount.
            setBody(
                CouponRequestDto(
                    cartAmt,
                    listOf(CartItem("BATCH", typeId))
                )
            )
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            method = HttpMethod.Post
        }
    }
}
