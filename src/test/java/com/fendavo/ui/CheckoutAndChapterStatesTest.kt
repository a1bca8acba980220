/*
 * Runs two kinds of checks from signed-in screens. The first kind is the payment call that the K8
 * courses page makes through its JsBridge, and the second is the concept list of a stream topic.
 * The payment tests build MainActivity, drain the main looper, and wait for the shared cohort id.
 * They then call the bridge with a JSON payload and pull the started PaymentActivity intent from
 * the shadow activity. Finally they build that intent into a checkout screen and read its result
 * code and PAYMENT_DATA bundle. Only the paid test calls Checkout.setPaid before the checkout is
 * built. The chapter test completes lessons through the API before opening the list.
 */
package com.fendavo.ui

import android.os.Looper
import android.view.View
import app.ui.binding.ConceptItemBinding
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.ui.k8courses.JsBridge
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.payment.PaymentActivity
import com.razorpay.Checkout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** View jobs run from the app's screens: the K8 courses page's payment through the checkout, and the stream topic's chapter states. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheckoutAndChapterStatesTest : SignedInFlow() {

    /** The K8 Home tab's page hands its Razorpay payload to the app: the checkout screen opens with the payload's batch,
     * amounts and coupon and the chosen cohort, and a paid checkout returns its payment to the page. */
    @Test
    fun theK8CoursesPaymentOpensTheCheckoutWithThePayloadsBatchAndAmounts() {
        // signIn returns the intent that MainActivity is built with.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        // Idling the main looper runs pending work, so the container holds K8CoursesFragment
        // before the cast; a different fragment or a null makes the plain as-cast throw.
        shadowOf(Looper.getMainLooper()).idle()
        val courses = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as K8CoursesFragment
        // The bridge is only called once the cohort id is non-empty, because the started intent is
        // later checked to carry that same value.
        await("the learner's cohort") { courses.sharedMainViewModel.cohortId.takeIf { it.isNotEmpty() } }
        // The cast to JsBridge lets the test call initiateRazorpayPayment as the page's script
        // would.
        val bridge = shadowOf(courses.getBindingOrNull()!!.k8WebView).getJavascriptInterface("JSBridge") as JsBridge
        // In the payload, subTotal 1500 minus discount 300 gives totalAmount 1200; the checks
        // below expect subTotal and totalAmount to reach the intent unchanged.
        bridge.initiateRazorpayPayment("""{"orderId":"ord-9","razorpayKey":"rzp_test","razorpayOrderId":"order_ord-9",
            "phoneNumber":"9000000001","amount":1200.0,"currency":"INR","commodityName":"Coding batch","batchType":"LIVE",
            "batchId":"batch-7","subTotal":1500.0,"couponCode":"SAVE300","discount":300.0,"totalAmount":1200.0,
            "userId":"u-1","userStatus":"free","paidBatchType":"","userClass":"7","batchClass":"6-8"}""")
        // nextStartedActivity removes one intent per call and returns null once none are left, so
        // generateSequence drains the queue and find keeps the PaymentActivity intent, dropping
        // any other screen started first.
        val intent = await("the checkout screen") {
            generateSequence { shadowOf(main).nextStartedActivity }.find { it.component?.className == PaymentActivity::class.java.name }
        }
        // Pairing two extras lets a single assertion check the batch id and the coupon code
        // together.
        assertEquals("batch-7" to "SAVE300", intent.getStringExtra("EXTRA_BATCH_ID") to intent.getStringExtra("EXTRA_COUPON_CODE"))
        assertEquals(1500.0 to 1200.0, intent.getDoubleExtra("EXTRA_SUB_TOTAL", 0.0) to intent.getDoubleExtra("EXTRA_TOTAL_AMOUNT", 0.0))
        assertEquals(courses.sharedMainViewModel.cohortId, intent.getStringExtra("EXTRA_COHORT_ID"))

        // This is set before the checkout is built, with the payment id that the result bundle
        // must return.
        Checkout.setPaid("pay_1", "sig_1")
        val checkout = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // The checkout finishes itself, so await polls isFinishing instead of assuming the result
        // is ready at once.
        await("the paid checkout to close") { checkout.takeIf { it.isFinishing } }
        // The paid path is expected to finish with result code 1001.
        assertEquals(1001, shadowOf(checkout).resultCode)
        assertEquals("pay_1", shadowOf(checkout).resultIntent.getBundleExtra("PAYMENT_DATA")!!.getString("RAZORPAY_PAYMENT_ID"))
    }

    /** A checkout closed unpaid returns to the K8 page the payload's gateway order with the app's order. */
    @Test
    fun anUnpaidK8CoursesCheckoutReturnsThePayloadsGatewayOrder() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val courses = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as K8CoursesFragment
        await("the learner's cohort") { courses.sharedMainViewModel.cohortId.takeIf { it.isNotEmpty() } }
        val bridge = shadowOf(courses.getBindingOrNull()!!.k8WebView).getJavascriptInterface("JSBridge") as JsBridge
        bridge.initiateRazorpayPayment("""{"orderId":"ord-9","razorpayKey":"rzp_test","razorpayOrderId":"order_ord-9",
            "phoneNumber":"9000000001","amount":1200.0,"currency":"INR","commodityName":"Coding batch","batchType":"LIVE",
            "batchId":"batch-7","subTotal":1500.0,"couponCode":"SAVE300","discount":300.0,"totalAmount":1200.0,
            "userId":"u-1","userStatus":"free","paidBatchType":"","userClass":"7","batchClass":"6-8"}""")
        val intent = await("the checkout screen") {
            generateSequence { shadowOf(main).nextStartedActivity }.find { it.component?.className == PaymentActivity::class.java.name }
        }
        val checkout = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        await("the unpaid checkout to close") { checkout.takeIf { it.isFinishing } }
        // Without Checkout.setPaid the checkout finishes with 1002, and its bundle carries order
        // ids instead of a payment id.
        assertEquals(1002, shadowOf(checkout).resultCode)
        val payment = shadowOf(checkout).resultIntent.getBundleExtra("PAYMENT_DATA")!!
        // order_ord-9 comes from the payload's razorpayOrderId and ord-9 from its orderId.
        assertEquals("order_ord-9" to "ord-9", payment.getString("RAZORPAY_ORDER_ID") to payment.getString("ORDER_ID"))
    }

    /** The stream's topic lists its chapters, each in its state: a chapter whose lessons the learner has finished shows
     * open with its completed badge. */
    @Test
    fun theConceptListShowsAChaptersState() {
        // The block given to streamModule marks sles-1 and sles-2 of chapter schap-1 done through
        // the API; the first value of the returned pair is not used.
        val (_, module) = streamModule { runBlocking { // the learner finishes the chapter's two lessons
            for (lesson in listOf("sles-1", "sles-2")) (context as FendaVoApp).applicationComponent.getApiService()
                .updateStreamVideoTextChapterLesson("stream-1", "mod-1", "task-1", "schap-1", VideoTextHtmlLessonProgressRequest(lesson, true))
        } }
        val concepts = topicChapters(module)
        val chapter = await("the chapter") {
            // The first row is bound, and it is only returned once its name is non-empty, so await
            // waits for the row's data and not just its view holder.
            concepts.rvConcept.findViewHolderForAdapterPosition(0)?.itemView?.let(ConceptItemBinding::bind)?.takeIf { it.conceptName.text.isNotEmpty() }
        }
        assertEquals("Maze", chapter.conceptName.text.toString())
        // A completed chapter hides its lock icon.
        assertEquals(View.GONE, chapter.lockIcon.visibility)
        // It also shows the status layout together with the completed badge.
        assertEquals(View.VISIBLE to View.VISIBLE, chapter.statusLayout.visibility to chapter.completedIcon.visibility)
        // And it hides the current-lesson animation.
        assertEquals(View.GONE, chapter.currentLessonLottie.visibility)
    }
}
