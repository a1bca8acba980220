package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.FreeOrderRequest
import com.fendavo.data.remote.request.GooglePlaySubscriptionInitiateOrderRequest
import com.fendavo.data.remote.request.GooglePlaySubscriptionPaymentOrderRequest
import com.fendavo.data.remote.request.InitiateOrderRequest
import com.fendavo.data.remote.request.PaymentOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each method returns a cold flow. The network call runs only when the flow is collected, and
 * again on every new collection, so collecting twice sends the request twice.
 */
class PaymentRepository(private val networkService: ApiService) {

    fun deleteOrder(orderId: String): Flow<String?> = flow {
        // Exceptions from the call are not caught here and reach the collector. Only a successful
        // response is passed through a() and emitted.
        emit(networkService.deleteOrder(orderId))
    }.map { it.a() }

    fun placeFreeOrder(
        productId: String,
        paymentMode: Double,
        promoDiscount: Double,
        currency: String,
        taxCost: String?,
    ): Flow<String?> = flow {
        // Arguments are passed by position. paymentMode and promoDiscount are both Double, so
        // swapping them still compiles.
        val request = FreeOrderRequest(
            productId, paymentMode, promoDiscount,
            currency, taxCost
        )
        emit(networkService.placeFreeOrder(request))
    }.map { it.a() }

    fun getCommodityProductPrice(productId: String): Flow<Map<String, Any>?> = flow {
        emit(networkService.getCommodityProductPrice(productId))
    }.map { it.a() }

    fun getCouponDetails(couponCode: String, productId: String): Flow<Map<String, Any>?> = flow {
        emit(networkService.getCouponDetails(couponCode, productId))
    }.map { it.a() }

    fun getMarketplaceOrderStatus(
        pageName: String,
        category: String,
        page: Int,
        size: Int,
    ): Flow<Map<String, Any>?> = flow {
        emit(networkService.getMarketplaceOrderStatus(pageName, category, page, size))
    }.map { it.a() }

    fun getOrderDetails(orderId: String): Flow<Map<String, Any>?> = flow {
        emit(networkService.getOrderDetails(orderId))
    }.map { it.a() }

    fun initateGooglePlayOrder(
        productId: String,
        subscriptionId: String,
        price: Double,
    ): Flow<Map<String, Any>?> = flow {
        val request = GooglePlaySubscriptionInitiateOrderRequest(productId, subscriptionId, price)
        emit(networkService.initiateGooglePlayOrder(request))
    }.map { it.a() }

    fun initiateOrder(
        productId: String,
        offer: Double,
        offerPrice: Double,
        currency: String,
        promoCode: String?,
        paymentMode: String?,
        emi: Boolean,
        orderType: String?,
    ): Flow<Map<String, Any>?> = flow {
        // The same positional rule applies here. offer and offerPrice are both Double, and
        // promoCode, paymentMode and orderType are all String?, so a swap goes unnoticed by the
        // compiler.
        val request = InitiateOrderRequest(
            productId, offer, offerPrice, currency, promoCode, paymentMode, emi, orderType
        )
        emit(networkService.initiateOrder(request))
    }.map { it.a() }

    fun updateOrderPayment(
        orderId: String,
        razorpayOrderId: String,
        razorpayPaymentId: String,
        razorpaySignature: String,
    ): Flow<Map<String, Any>?> = flow {
        // All four arguments are String, so the compiler does not check their order.
        val request = PaymentOrderRequest(orderId, razorpayOrderId, razorpayPaymentId, razorpaySignature)
        emit(networkService.updateOrderPayment(request))
    }.map { it.a() }

    fun placeFreeStreamCourseOrder(
        productId: String,
        paymentMode: Double,
        promoDiscount: Double,
        currency: String,
        taxCost: String?,
    ): Flow<String?> = flow {
        // This builds the same request type as placeFreeOrder but sends it through a different
        // service call.
        val request = FreeOrderRequest(
            productId, paymentMode, promoDiscount, currency,
            taxCost
        )
        emit(networkService.placeFreeStreamCourseOrder(request))
    }.map { it.a() }

    fun updateGooglePlayPayment(
        orderId: String,
        googleOrderId: String,
        purchaseToken: String,
    ): Flow<Map<String, Any>?> = flow {
        val request = GooglePlaySubscriptionPaymentOrderRequest(orderId, googleOrderId, purchaseToken)
        emit(networkService.updateGooglePlayPayment(request))
    }.map { it.a() }

}
