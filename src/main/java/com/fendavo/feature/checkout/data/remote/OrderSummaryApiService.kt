/*
 * Defines the checkout network calls for cart, fees, coupons and plans. Every call is suspend,
 * takes the caller's access token as a plain string, and returns the raw HttpResponse, leaving
 * decoding to callers.
 */
package com.fendavo.feature.checkout.data.remote

import io.ktor.client.statement.HttpResponse

interface OrderSummaryApiService {

    suspend fun postCart(
        accessToken: String,
        typeId: String,
    ): HttpResponse

    suspend fun getFeeId(
        batchId: String,
        planId: String,
        cartAmt: Double,
        accessToken: String,
    ): HttpResponse

    suspend fun applyCoupon(
        couponCode: String,
        typeIds: List<String>,
        accessToken: String,
    ): HttpResponse


    suspend fun getPlans(
        batchId: String,
        accessToken: String,
    ): HttpResponse


    suspend fun getCouponsList(
        typeId: String,
        cartAmt: Double,
        accessToken: String,
    ): HttpResponse
}
