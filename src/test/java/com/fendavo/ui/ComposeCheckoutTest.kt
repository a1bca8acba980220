package com.fendavo.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import backend.Backend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fendavo.BuildKonfig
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
import org.robolectric.shadows.ShadowToast

/** Checkout of a batch in the Compose part: order summary, coupons, payment and what follows it. */
@RunWith(RobolectricTestRunner::class)
class ComposeCheckoutTest : PausedComposeFlow() {

    @Test
    fun buyNowShowsTheOrderSummaryAndAppliesTheRecommendedCouponTillRemoved() {
        toOrderSummary("9000000391", "Pavan")
        awaitText("WELCOME10")
        assertTrue(texts().containsAll(listOf("Coding Class 5", "₹ 15999", "- ₹ 4000", "₹ 11999")))
        click("APPLY")
        awaitText("WELCOME10 Applied!")
        assertTrue(texts().containsAll(listOf("YAY! You saved ₹1199", "- ₹ 1199", "₹ 10799", "REMOVE")))
        click("REMOVE")
        await("the full price again") { texts().takeIf { t -> "APPLY" in t && "₹ 11999" in t && t.none { it.contains("Applied!") || it == "- ₹ 1199" } } }
    }

    /** A link to the order summary of a batch that has no plan to sell (the free club): the summary says so, and OK goes back. */
    @Test
    fun batchWithoutAPlanIsRefusedAtTheOrderSummary() {
        signInByPhone("9000000391")
        awaitText("Welcome, Pavan")
        link("https://learnapp.example/order-summary/batch-2")
        awaitText("plan is not available")
        assertTrue(texts().none { it == "Proceed to Pay" })
        click("OK")
        await("the batch's page") { texts().takeIf { t -> "Free Scratch Club" in t && "plan is not available" !in t && "Payment Summary" !in t } }
    }

    /** A user whose country group is not the batch's (an AE user, an IN batch) is told so at Proceed to Pay, and no payment page opens. */
    @Test
    fun userOfAnotherCountryGroupIsNotTakenToPayment() {
        toOrderSummary("9000001040", "Layla")
        awaitText("WELCOME10")
        click("Proceed to Pay")
        awaitText("Something went wrong.")
        click("OK")
        await("the popup to close") { texts().takeIf { "Something went wrong." !in it && "Proceed to Pay" in it } }
        assertTrue(webViews().none { shadowOf(it).lastLoadedUrl.orEmpty().contains("internal-payments") })
    }

    /** The payment page reports the payment failed: the app says so, and Retry goes back to the summary. */
    @Test
    fun failedPaymentIsShownAndRetryReturnsToTheOrderSummary() {
        val page = toPaymentPage("9000000950", "Tara")
        val orderId = pageCreatesOrder(page)
        bridge(page).callNative("paymentStatus", "{\"status\":\"FAILED\",\"orderId\":\"$orderId\"}")
        awaitText("⚠️ Payment Failed")
        awaitText("We were unable to confirm your payment.")
        click("Retry")
        awaitText("Proceed to Pay")
    }

    /** The page ends the payment with an error: a "refresh" exit shows the page's own message, any other exit action the app's
     * fallback; Retry goes back to the summary. */
    @Test
    fun paymentPageErrorExitsShowTheFailure() {
        val page = toPaymentPage("9000000950", "Tara")
        bridge(page).callNative("exit", "{\"action\":\"refresh\",\"errorMessage\":\"Your bank declined the card.\"}")
        awaitText("⚠️ Payment Failed")
        awaitText("'Coding Class 5' was unsuccessful. Your bank declined the card.")
        click("Retry")
        click("Proceed to Pay")
        bridge(loadedUrl("the payment page again")).callNative("exit", "{\"action\":\"close\"}")
        awaitText("was unsuccessful. Something went wrong. WC2")
        click("Retry")
        awaitText("Proceed to Pay")
    }

    /** The page closes the payment (its bridge's exit, an address with action=exit, or afterPayment with no order): each time the
     * app goes back to the summary, with nothing bought. */
    @Test
    fun paymentPageExitsReturnToTheOrderSummary() {
        var page = toPaymentPage("9000000951", "Ishaan")
        bridge(page).callNative("exit", "{\"action\":\"exit\"}")
        for (redirect in listOf("action=exit", "action=afterPayment", null)) {
            await("the order summary") { texts().takeIf { "Proceed to Pay" in it && webViews().isEmpty() } }
            if (redirect == null) break
            click("Proceed to Pay")
            page = loadedUrl("the payment page again")
            pageGoesTo(page, "${BuildKonfig.WEB_URL}/internal-payments?batchId=batch-1&$redirect")
        }
        assertTrue(texts().none { it.contains("Purchase Successful") || it.contains("Payment Failed") })
    }

    /** The page itself reports the payment made: the app shows success at once, for the order the page names. */
    @Test
    fun paymentPageReportingSuccessShowsThePurchaseMade() {
        val page = toPaymentPage("9000000391", "Pavan")
        val orderId = pageCreatesOrder(page)
        bridge(page).callNative("paymentStatus", "{\"status\":\"SUCCESS\",\"orderId\":\"$orderId\"}")
        awaitText("🎉 Purchase Successful!")
        click("Let’s start learning! 🚀")
        awaitText("Order ID : $orderId")
    }

    /** A status without an outcome (a payload with no status reads as pending) leaves the checkout for the batch's page. */
    @Test
    fun paymentPageReportingAPendingPaymentLeavesTheCheckout() {
        val page = toPaymentPage("9000000950", "Tara")
        bridge(page).callNative("paymentStatus", "{\"orderId\":\"${pageCreatesOrder(page)}\"}")
        await("the batch's page") { texts().takeIf { t -> "Buy Now" in t && "Payment Summary" !in t } }
    }

    /** After the page's payment the backend refuses the order's status (an order it does not know): each poll's error is
     * shown, and after the fifth the app leaves the checkout for the batch's page. */
    @Test
    fun orderStatusErrorsAreShownTillThePollsRunOut() {
        val page = toPaymentPage("9000000951", "Ishaan")
        pageGoesTo(page, "${BuildKonfig.WEB_URL}/internal-payments?action=afterPayment&order_id=nosuchorder1")
        awaitText("Processing payment confirmation")
        awaitText("orders nosuchorder1 not found")
        await("the batch's page") { texts().takeIf { t -> "Buy Now" in t && "Payment Summary" !in t && t.none { it.contains("Processing payment") } } }
        assertTrue(texts().none { it.contains("Purchase Successful") })
    }

    /** The provider reports the payment made, but the backend never confirms the order: after its five polls the app leaves the
     * checkout for the batch's page, still to buy. */
    @Test
    fun paymentTheBackendNeverConfirmsLeavesTheCheckout() {
        val page = toPaymentPage("9000000951", "Ishaan")
        val orderId = pageCreatesOrder(page)
        Checkout.setPaid("pay_$orderId", "sig_$orderId")
        pageStartsCheckout(page, orderId)
        awaitText("Processing payment confirmation")
        await("the batch's page") { texts().takeIf { t -> "Buy Now" in t && "Payment Summary" !in t && t.none { it.contains("Processing payment") } } }
        assertTrue(texts().none { it.contains("Purchase Successful") })
    }

    /** The connection is down when the provider hands the payment back (the backend cannot be reached): the order's status
     * poll says so over the waiting screen, which stays; back online, the next poll confirms the purchase. */
    @Test
    fun orderStatusPolledWithoutAConnectionWaitsTillItIsBack() {
        val page = toPaymentPage("9000001130", "Neel")
        val orderId = pageCreatesOrder(page)
        backend.markPaid(orderId)
        Checkout.setPaid("pay_$orderId", "sig_$orderId")
        val port = URL(backend.baseUrl()).port
        backend.stop()
        try {
            pageStartsCheckout(page, orderId)
            awaitText("No Internet Connection")
            assertTrue(texts().containsAll(listOf("Connect to the internet and try again", "Processing payment confirmation\nDo not press back")))
        } finally {
            backend.start(port)
        }
        click("OK")
        awaitText("🎉 Purchase Successful!")
    }

    @Test
    fun couponListRefusesAnUnknownCodeAndAppliesAKnownOne() {
        toOrderSummary("9000000950", "Tara")
        awaitText("WELCOME10")
        click("View all Coupons")
        awaitText("Available Coupons")
        assertTrue(texts().containsAll(listOf("10% off", "20% off")))
        typeInto(0, "NOSUCHCODE")
        click("APPLY")
        awaitText("Oops! Coupon does not exist.")
        typeInto(0, "WELCOME10")
        click("APPLY")
        awaitText("WELCOME10 Applied!")
        awaitText("₹ 10799")
    }

    @Test
    fun paidCheckoutIsConfirmedByTheOrderStatus() {
        paidCheckout("9000000952", "Meher")
        awaitText("You’ve successfully purchased 'Coding Class 5'")
    }

    @Test
    fun afterPaymentTheChosenSlotIsBookedAndTheAppReturnsHome() {
        val orderId = paidCheckout("9000000953", "Kabir")
        click("Let’s start learning! 🚀")
        awaitText("Book Your Time Slot")
        assertTrue(texts().containsAll(listOf("Payment Successful", "Order ID : $orderId", "Confirm")))
        val confirmDisabled = { clickable(awaitText("Confirm"))!!.config.contains(SemanticsProperties.Disabled) }
        assertTrue("Confirm waits for a slot to be chosen", confirmDisabled())
        click("10:00 - 11:00")
        await("Confirm to be enabled") { true.takeIf { !confirmDisabled() } }
        click("Confirm")
        awaitText("🎉 Slot Booked Successfully!")
        click("Continue")
        awaitText("Welcome, Kabir")
    }

    /** A slot batch with no slot to offer (the backend has none): Confirm can be tapped at once, and it ends the checkout as a
     * booking does, home. The slots are put back for the other tests. */
    @Test
    fun afterPaymentWithNoSlotsToOfferConfirmLeavesTheCheckout() {
        val db = db()
        val slots = db.remove("slots")
        try {
            db.add("slots", JsonArray())
            paidCheckout("9000001070", "Ritu")
            click("Let’s start learning! 🚀")
            awaitText("Order ID : ")
            assertTrue(texts().none { it.contains("Book Your Time Slot") })
            assertTrue("Confirm needs no slot here", !clickable(awaitText("Confirm"))!!.config.contains(SemanticsProperties.Disabled))
            click("Confirm")
            awaitText("Welcome, Ritu")
        } finally {
            db.add("slots", slots)
        }
    }

    /** Each of the two day pairs has one slot: instead of booking, the buyer asks for a mentor's help, which the backend keeps. */
    @Test
    fun afterPaymentAMentorCanBeAskedForInsteadOfASlot() {
        paidCheckout("9000001041", "Dev")
        click("Let’s start learning! 🚀")
        click("Couldn't find your preferred slot?")
        awaitText("Thanks for reaching out!")
        val db = db()
        val enquiry = db.getAsJsonArray("enquiries").map { it.asJsonObject }.single { it.get("userId").asString == "64a000000000000000001041" }
        assertEquals("SLOTS_ENQUIRY", enquiry.get("topic").asString)
        assertEquals("batch-1", enquiry.getAsJsonObject("data").get("dummyBatchId").asString)
    }

    /** The post-payment page of a batch without slots leaves the checkout on its own, a positive exit. */
    @Test
    fun afterPayingForABatchWithoutSlotsTheCheckoutLeavesAndTheBatchOpensBought() {
        paidCheckout("9000000970", "Rohan", "batch-3", "plan-3")
        click("Let’s start learning! 🚀")
        await("the batch page, bought") { texts().takeIf { t -> t.containsAll(listOf("Robotics Starter", "Study Room")) && t.none { it == "Buy Now" || it == "Payment Successful" } } }
    }

    @Test
    fun downloadInvoiceRequestsTheOrdersInvoice() {
        val orderId = paidCheckout("9000000971", "Zoya")
        click("Let’s start learning! 🚀")
        click("Download Invoice")
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(await("a download") { downloads.requestCount.takeIf { it > 0 }?.toLong() }!! - 1))
        assertEquals("${backend.baseUrl()}/invoices/$orderId.pdf", request.uri.toString())
        assertEquals("File Downloaded Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelledCheckoutReturnsToTheOrderSummary() {
        val page = toPaymentPage("9000000951", "Ishaan")
        assertTrue(page, page.contains("/web/authenticate?from_app=true&token=") && page.endsWith("redirectUrl=%2Finternal-payments%3FbatchId%3Dbatch-1%26isWebView%3Dtrue"))
        pageStartsCheckout(page, pageCreatesOrder(page))
        awaitText("Proceed to Pay")
        assertTrue(texts().none { it.contains("Purchase Successful") })
    }

    /** The page's checkout paid (the provider confirms the order to the backend), until the app shows success. */
    private fun paidCheckout(phone: String, name: String, batch: String = "batch-1", plan: String = "plan-1"): String {
        val page = toPaymentPage(phone, name, batch)
        val orderId = pageCreatesOrder(page, batch, plan)
        backend.markPaid(orderId)
        Checkout.setPaid("pay_$orderId", "sig_$orderId")
        pageStartsCheckout(page, orderId)
        awaitText("🎉 Purchase Successful!")
        return orderId
    }

    /** Signs in, opens the batch by its link and taps Buy Now on its price bar. */
    private fun toOrderSummary(phone: String, name: String, batch: String = "batch-1") {
        signInByPhone(phone)
        awaitText("Welcome, $name")
        link("https://www.example.com/batches/$batch")
        click("Buy Now")
        awaitText("Payment Summary")
    }

    /** Proceed to Pay opens the payment web page; returns the address it loads. */
    private fun toPaymentPage(phone: String, name: String, batch: String = "batch-1"): String {
        toOrderSummary(phone, name, batch)
        click("Proceed to Pay")
        return loadedUrl("the payment page")
    }

    // The payment web page is not served here: the test does what it would, with the token the app gave it.
    private fun pageCreatesOrder(page: String, batch: String = "batch-1", plan: String = "plan-1"): String {
        val c = URL("${backend.baseUrl()}/vendor/v1/batches/$batch/get-fee-id").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Bearer " + Uri.parse(page).getQueryParameter("token"))
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.write("{\"planId\":\"$plan\"}".toByteArray())
        assertEquals(200, c.responseCode)
        return Regex("\"_id\":\"([^\"]+)\"").find(c.inputStream.bufferedReader().readText())!!.groupValues[1]
    }

    private fun bridge(page: String) = shadowOf(webViews().first { shadowOf(it).lastLoadedUrl == page }).getJavascriptInterface("JSBridge") as PaymentsJsHandler

    /** The payment page going on to [url] (a redirect of its own), as the web view tells the app's client. */
    private fun pageGoesTo(page: String, url: String) {
        val web = webViews().first { shadowOf(it).lastLoadedUrl == page }
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
    }

    private fun pageStartsCheckout(page: String, orderId: String) {
        bridge(page).callNative("initiateRazorpayPayment",
            "{\"key\":\"rzp_test\",\"order_id\":\"order_$orderId\",\"amount\":1199900,\"currency\":\"INR\",\"name\":\"Coding Class 5\",\"pwOrderId\":\"$orderId\"}")
    }
}
