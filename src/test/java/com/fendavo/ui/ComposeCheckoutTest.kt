package com.fendavo.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fendavo.core.screens.web.PaymentsJsHandler
import com.razorpay.Checkout
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout of a batch in the Compose part: order summary, coupons, payment and what follows it. */
@RunWith(RobolectricTestRunner::class)
class ComposeCheckoutTest : ComposeFlow() {
    private val phone = "9000000391"

    @Test
    fun orderSummary_showsBatchPriceAndAppliesTheRecommendedCoupon() {
        toOrderSummary()
        awaitText("Coding Class 5")
        awaitText("₹ 15999")
        awaitText("₹ 11999")
        click("APPLY")
        awaitText("YAY! You saved ₹1199")
        awaitText("₹ 10799")
        awaitText("WELCOME10 Applied!")
    }

    @Test
    fun couponList_refusedCodeShowsError_appliedCodeReturnsToSummary() {
        toOrderSummary()
        click("View all Coupons")
        awaitText("Available Coupons")
        awaitText("20% off")
        typeInto(0, "BIG20")
        click("APPLY")
        awaitText("Oops! Coupon does not exist.")
        typeInto(0, "WELCOME10")
        click("APPLY")
        awaitText("WELCOME10 Applied!")
        awaitText("Payment Summary")
    }

    @Test
    fun payment_cancelledCheckoutLeavesTheOrderUnpaid() {
        val url = toPayment()
        assertTrue(url, url.contains("/web/authenticate?from_app=true&token=") && url.contains("internal-payments%3FbatchId%3Dbatch-1"))
        val orderId = pageCreatesOrder(url)
        pageStartsCheckout(orderId)
        awaitText("Payment Summary")
        assertTrue(pageGets(url, "v1/orders/$orderId/status").contains("\"PENDING\""))
    }

    @Test
    fun payment_paidCheckoutShowsSuccessThenLeavesCheckout() {
        val url = toPayment()
        val orderId = pageCreatesOrder(url)
        backend.markPaid(orderId)
        Checkout.setPaid("pay_391", "sig_391")
        pageStartsCheckout(orderId)
        awaitText("🎉 Purchase Successful!")
        awaitText("Coding Class 5")
        click("Let’s start learning!")
        await("checkout to close") { texts().takeIf { t -> t.none { it.contains("Purchase Successful") || it.contains("Order Summary") } } }
        println("AFTER " + texts())
    }

    private fun toOrderSummary() {
        signInByPhone(phone)
        awaitText("Welcome, Pavan")
        link("https://www.learnapp.example/order-summary/batch-1")
        awaitText("Payment Summary")
    }

    /** Proceed to Pay opens the payment web page; returns the address it loads. */
    private fun toPayment(): String {
        toOrderSummary()
        click("Proceed to Pay")
        return await("the payment page") { webView()?.let { shadowOf(it).lastLoadedUrl } }
    }

    private fun webView(v: View = activity.window.decorView): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    // The payment web page is not served here: the test does what it would, with the token the app gave it.
    private fun pageCreatesOrder(url: String): String =
        Regex("\"_id\":\"([^\"]+)\"").find(pageCall(url, "POST", "v1/batches/batch-1/get-fee-id", "{\"planId\":\"plan-1\"}"))!!.groupValues[1]

    private fun pageGets(url: String, path: String) = pageCall(url, "GET", path, null)

    private fun pageCall(url: String, method: String, path: String, body: String?): String {
        val c = URL("${backend.baseUrl()}/vendor/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + Uri.parse(url).getQueryParameter("token"))
        if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
        return c.inputStream.bufferedReader().readText()
    }

    private fun pageStartsCheckout(orderId: String) {
        val bridge = shadowOf(webView()).getJavascriptInterface("JSBridge") as PaymentsJsHandler
        bridge.callNative("initiateRazorpayPayment",
            "{\"key\":\"rzp_test_391\",\"order_id\":\"order_$orderId\",\"amount\":1199900,\"currency\":\"INR\",\"name\":\"Coding Class 5\",\"pwOrderId\":\"$orderId\"}")
    }
}
