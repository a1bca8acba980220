/*
 * Fetches checkout data over HTTP and turns each reply into a Result delivered through a Flow.
 * Every public method follows one path: look up an optional analytics tracker, read the stored
 * access token, call the API service, accept the body only for 200, 201 or 202, decode it with the
 * shared json instance, then map the DTO to a domain model. Failures are sorted by exception type
 * into DataError.Network values. Some of those branches also log the exception and report the
 * request URL to the tracker. Each flow is cold, so the request runs again on every collection,
 * and it emits at most one value.
 */
package com.fendavo.feature.checkout.data.repository

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.data.remote.util.extractErrorMessage
import com.fendavo.core.arch.data.remote.util.handleClientRequestException
import com.fendavo.core.arch.data.remote.util.handleResponseException
import com.fendavo.core.arch.data.remote.util.json
import com.fendavo.core.arch.data.remote.util.logError
import com.fendavo.core.arch.domain.Result
import com.fendavo.di.TrackerProvider
import com.fendavo.feature.checkout.data.mapper.toApplyCoupon
import com.fendavo.feature.checkout.data.mapper.toCart
import com.fendavo.feature.checkout.data.mapper.toCoupons
import com.fendavo.feature.checkout.data.mapper.toFeeId
import com.fendavo.feature.checkout.data.mapper.toPlans
import com.fendavo.feature.checkout.data.remote.OrderSummaryApiService
import com.fendavo.feature.checkout.data.remote.dto.applyCoupon.response.ApplyCouponDto
import com.fendavo.feature.checkout.data.remote.dto.cart.response.CartDto
import com.fendavo.feature.checkout.data.remote.dto.coupons.response.CouponsDto
import com.fendavo.feature.checkout.data.remote.dto.feeid.response.FeeIdDto
import com.fendavo.feature.checkout.data.remote.dto.plans.response.PlansDto
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.OrderSummaryRepository
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.feeIdModel.FeeIdData
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

/**
 * Holds no mutable state of its own. The API service performs the HTTP calls and the preferences
 * store supplies the access token, which is read inside each flow, so every collection sends the
 * token current at that moment.
 */
class OrderSummaryRepositoryImpl(
    private val orderSummaryApiService: OrderSummaryApiService,
    private val dataStore: AppPreferencesDataStore
) : OrderSummaryRepository{
    /**
     * Nothing runs until the flow is collected, and each collection issues a new coupons request.
     * The emitted error type widens DataError.Network to DataError.
     */
    override fun getCouponsList(typeId: String, cartAmt:Double): Flow<Result<AllCoupons,DataError>> =
        flow {

            // Reading TrackerProvider.tracker is allowed to throw; the catch turns that into null,
            // so the request still runs and every tracker call below is skipped.
            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            // Assigned only after the service call returns, so it stays null when the call itself
            // fails. In that case response?.request?.url.toString() yields the text "null" as the
            // tracked URL.
            var response: HttpResponse? = null

            // The try is used as an expression. Every branch and every catch yields a
            // Result<CouponsDto, DataError.Network>, so each path that completes gives returnVal a
            // value without rethrowing.
            val returnVal: Result<CouponsDto, DataError.Network> = try {
                // first() suspends for one current token value and then stops collecting; a null
                // token is sent as an empty string.
                val resp = orderSummaryApiService.getCouponsList(typeId,cartAmt ,dataStore.accessToken.first() ?: "")

                // Kept so failures can report the request URL
                response=resp

                // The body is read as text before the status check, so the same string can feed
                // either the DTO decoder or extractErrorMessage.
                val resBody = resp.bodyAsText()

                val validStatusCodes =
                    listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)

                // Only 200, 201 and 202 count as success. Any other status, for example 204 or
                // 404, falls to the else branch, even though 204 is a 2xx code.
                if (resp.status in validStatusCodes) {
                    Result.Success(
                        json.decodeFromString<CouponsDto>(
                            resBody
                        )
                    )
                } else {
                    // A non-success reply is not thrown. Its message is extracted from the body
                    // and wrapped in SERVER_ERROR, so it never reaches the catch blocks or the
                    // tracker.
                    val errorMsg = extractErrorMessage(resBody)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                // Caught before the generic Exception branch, so a coroutine timeout is reported
                // as REQUEST_TIME_OUT rather than UNKNOWN.
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                // Raised by decodeFromString when a success body does not match CouponsDto. The
                // user-facing message is fixed rather than taken from the body.
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                // This branch must stay above the ResponseException branch, because in Ktor
                // ClientRequestException is a subclass of ResponseException; reversing the order
                // would send it to the other handler. Neither of these two branches calls the
                // tracker.
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                // Catch-all for anything else thrown inside the try, including a failure while
                // reading the token. It reports, logs and yields UNKNOWN.
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // The DTO is mapped to the domain model outside the try. An exception from toCoupons
            // is therefore not turned into a Result and propagates to the collector.
            if(returnVal is Result.Success){
                emit(
                    Result.Success(
                        returnVal.data.toCoupons()
                    )
                )
            }

            // The error is wrapped again because the flow's element type is Result<AllCoupons,
            // DataError>, not the Result<CouponsDto, DataError.Network> held in returnVal.
            if(returnVal is Result.Error){
                emit(
                    Result.Error(
                        returnVal.error
                    )
                )
            }

        }

    /**
     * Uses the same request pipeline as getCouponsList, keyed only by batchId, and maps a success
     * with toPlans.
     */
    override fun getPlans(batchId: String): Flow<Result<AllPlans,DataError>> =
        flow {

            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null

            val returnVal: Result<PlansDto, DataError.Network> = try {
                val resp = orderSummaryApiService.getPlans(batchId, dataStore.accessToken.first() ?: "")

                // Kept so failures can report the request URL
                response=resp

                val resBody = resp.bodyAsText()

                val validStatusCodes =
                    listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)

                if (resp.status in validStatusCodes) {
                    Result.Success(
                        json.decodeFromString<PlansDto>(
                            resBody
                        )
                    )
                } else {
                    val errorMsg = extractErrorMessage(resBody)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            if(returnVal is Result.Success){
                emit(
                    Result.Success(
                        returnVal.data.toPlans()
                    )
                )
            }

            if(returnVal is Result.Error){
                emit(
                    Result.Error(
                        returnVal.error
                    )
                )
            }

        }

    /**
     * Sends typeId to the cart endpoint and emits the mapped cart. Here the service takes the
     * token as its first argument, not its last.
     */
    override fun postCart(typeId:String): Flow<Result<ValidCart,DataError>> =
        flow {

            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null

            val returnVal: Result<CartDto, DataError.Network> = try {
                val resp = orderSummaryApiService.postCart(dataStore.accessToken.first()?:"",typeId)

                response = resp

                val resBody = resp.bodyAsText()

                val validStatusCodes =
                    listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)

                if (resp.status in validStatusCodes) {
                    Result.Success(json.decodeFromString<CartDto>(resBody))
                } else {
                    val errorMsg = extractErrorMessage(resBody)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            if(returnVal is Result.Success){
                // Writes the whole decoded CartDto to the debug log before it is mapped.
                Napier.d { "here is the post cat data : ${returnVal.data}" }
                emit(
                    Result.Success(
                        returnVal.data.toCart()
                    )
                )
            }

            if(returnVal is Result.Error){
                emit(
                    Result.Error(
                        returnVal.error
                    )
                )
            }

        }

    /**
     * Requests fee data for a batch, plan and cart amount. cartAmt is passed to the service as a
     * Double with no rounding or range check in this method.
     */
    override fun getFeeId(
        batchId: String,
        planId: String,
        cartAmt: Double
    ): Flow<Result<FeeIdData, DataError>> =
        flow {

            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null

            val returnVal: Result<FeeIdDto, DataError.Network> = try {
                // The token is the last argument here, as in getCouponsList and getPlans.
                val resp = orderSummaryApiService.getFeeId(batchId, planId,cartAmt, dataStore.accessToken.first() ?: "")

                // Kept so failures can report the request URL
                response=resp

                val resBody = resp.bodyAsText()

                val validStatusCodes =
                    listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)

                if (resp.status in validStatusCodes) {
                    Result.Success(
                        json.decodeFromString<FeeIdDto>(
                            resBody
                        )
                    )
                } else {
                    val errorMsg = extractErrorMessage(resBody)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            if(returnVal is Result.Success){
                emit(
                    Result.Success(
                        returnVal.data.toFeeId()
                    )
                )
            }

            if(returnVal is Result.Error){
                emit(
                    Result.Error(
                        returnVal.error
                    )
                )
            }

        }

    /**
     * Sends couponCode together with the given typeIds; an empty typeIds list is passed to the
     * service unchanged.
     */
    override fun applyCoupon(
        couponCode: String,
        typeIds : List<String>
    ): Flow<Result<AppliedCoupon, DataError>> =
        flow {

            val tracker: Tracker? = try {
                TrackerProvider.tracker
            } catch (e: Exception) {
                null
            }
            var response: HttpResponse? = null

            val returnVal: Result<ApplyCouponDto, DataError.Network> = try {
                val resp = orderSummaryApiService.applyCoupon(couponCode,typeIds, dataStore.accessToken.first() ?: "")

                // Kept so failures can report the request URL
                response=resp

                val resBody = resp.bodyAsText()

                val validStatusCodes =
                    listOf(HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted)

                // Whether the coupon counts as applied is decided here by the status code alone;
                // the decoded ApplyCouponDto goes to the mapper without further checks.
                if (resp.status in validStatusCodes) {
                    Result.Success(
                        json.decodeFromString<ApplyCouponDto>(
                            resBody
                        )
                    )
                } else {
                    val errorMsg = extractErrorMessage(resBody)
                    Result.Error(DataError.Network.SERVER_ERROR(errorMsg))
                }
            } catch (e: IOException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: TimeoutCancellationException) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.REQUEST_TIME_OUT)
            } catch (e: SerializationException) {
                logError(e)
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                Result.Error(DataError.Network.SERIALIZATION("Something went wrong. Please try again later."))
            } catch (e: ClientRequestException) {
                handleClientRequestException(e)
            } catch (e: ResponseException) {
                handleResponseException(e)
            } catch (e: Exception) {
                tracker?.trackAPIExceptions(response?.request?.url.toString(), e)
                logError(e)
                Result.Error(DataError.Network.UNKNOWN)
            }

            // toApplyCoupon produces the AppliedCoupon type nested in ApplyCouponModel.
            if(returnVal is Result.Success){
                emit(
                    Result.Success(
                        returnVal.data.toApplyCoupon()
                    )
                )
            }

            if(returnVal is Result.Error){
                emit(
                    Result.Error(
                        returnVal.error
                    )
                )
            }

        }




}
