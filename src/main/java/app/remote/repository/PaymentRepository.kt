/*
 * Wraps each payment and order call on the injected ApiService in a cold Flow that runs the call
 * once per collection, emits the response, and maps it to either its message or its data field.
 * Request objects are built inside the flow body, so nothing is built or sent until a collector
 * subscribes. The service is the only shared state, and the class keeps nothing between calls.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.FreeOrderRequest
import com.fendavo.data.remote.request.GooglePlaySubscriptionInitiateOrderRequest
import com.fendavo.data.remote.request.GooglePlaySubscriptionPaymentOrderRequest
import com.fendavo.data.remote.request.InitiateOrderRequest
import com.fendavo.data.remote.request.PaymentOrderRequest
import com.fendavo.data.remote.response.Coupon
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.MarketplaceOrderStatus
import com.fendavo.data.remote.response.OrderDetailsData
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.common.CommodityProductPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Collecting the same returned flow twice issues the network call twice, because each flow body
 * runs anew per collector.
 */
class PaymentRepository(private val networkService: ApiService) {

    fun deleteOrder(orderId: String): Flow<String?> = flow {
        // Exceptions from the call are not caught here and reach the collector. Only a successful
        // response is mapped to its message and emitted.
        emit(networkService.deleteOrder(orderId))
    }.map { it.message }

    /**
     * Arguments go to FreeOrderRequest by position, and paymentMode and promoDiscount are both
     * Double, so swapping them here or in the request constructor would compile yet send the wrong
     * values.
     */
    fun placeFreeOrder(
        productId: String,
        paymentMode: Double,
        promoDiscount: Double,
        currency: String,
        taxCost: String?,
    ): Flow<String?> = flow {
        val request = FreeOrderRequest(
            productId, paymentMode, promoDiscount,
            currency, taxCost
        )
        emit(networkService.placeFreeOrder(request))
    }.map { it.message }

    /**
     * Emits exactly one value, the response's data field, then completes.
     */
    fun getCommodityProductPrice(productId: String): Flow<CommodityProductPrice> = flow {
        emit(networkService.getCommodityProductPrice(productId))
    }.map { it.data }

    fun getCouponDetails(couponCode: String, productId: String): Flow<Coupon> = flow {
        emit(networkService.getCouponDetails(couponCode, productId))
    }.map { it.data }

    /**
     * Page and size pass through unchecked, so any paging limits are left to the service.
     */
    fun getMarketplaceOrderStatus(
        pageName: String,
        category: String,
        page: Int,
        size: Int,
    ): Flow<MarketplaceOrderStatus> = flow {
        emit(networkService.getMarketplaceOrderStatus(pageName, category, page, size))
    }.map { it.data }

    fun getOrderDetails(orderId: String): Flow<OrderDetailsData> = flow {
        emit(networkService.getOrderDetails(orderId))
    }.map { it.data }

    /**
     * Keeps the spelling initate in its own name while calling initiateGooglePlayOrder on the
     * service.
     */
    fun initateGooglePlayOrder(
        productId: String,
        subscriptionId: String,
        price: Double,
    ): Flow<InitiateOrderData> = flow {
        val request = GooglePlaySubscriptionInitiateOrderRequest(productId, subscriptionId, price)
        emit(networkService.initiateGooglePlayOrder(request))
    }.map { it.data }

    /**
     * Eight values map positionally into InitiateOrderRequest, where offer and offerPrice share a
     * type and promoCode, paymentMode and orderType are all nullable strings, so their order must
     * match the constructor.
     */
    fun initiateOrder(
        productId: String,
        offer: Double,
        offerPrice: Double,
        currency: String,
        promoCode: String?,
        paymentMode: String?,
        emi: Boolean,
        orderType: String?,
    ): Flow<InitiateOrderData> = flow {
        val request = InitiateOrderRequest(
            productId, offer, offerPrice, currency, promoCode, paymentMode, emi, orderType
        )
        emit(networkService.initiateOrder(request))
    }.map { it.data }

    /**
     * Sends the app's own orderId together with the three Razorpay values in one request and emits
     * the resulting payment data.
     */
    fun updateOrderPayment(
        orderId: String,
        razorpayOrderId: String,
        razorpayPaymentId: String,
        razorpaySignature: String,
    ): Flow<PaymentOrderData> = flow {
        val request = PaymentOrderRequest(orderId, razorpayOrderId, razorpayPaymentId, razorpaySignature)
        emit(networkService.updateOrderPayment(request))
    }.map { it.data }

    /**
     * Builds the same FreeOrderRequest as placeFreeOrder but sends it to a separate service call.
     */
    fun placeFreeStreamCourseOrder(
        productId: String,
        paymentMode: Double,
        promoDiscount: Double,
        currency: String,
        taxCost: String?,
    ): Flow<String?> = flow {
        val request = FreeOrderRequest(
            productId, paymentMode, promoDiscount, currency,
            taxCost
        )
        emit(networkService.placeFreeStreamCourseOrder(request))
    }.map { it.message }

    /**
     * The Google Play counterpart of updateOrderPayment, carrying the Google order id and purchase
     * token instead of Razorpay values.
     */
    fun updateGooglePlayPayment(
        orderId: String,
        googleOrderId: String,
        purchaseToken: String,
    ): Flow<PaymentOrderData> = flow {
        val request = GooglePlaySubscriptionPaymentOrderRequest(orderId, googleOrderId, purchaseToken)
        emit(networkService.updateGooglePlayPayment(request))
    }.map { it.data }

}
