package com.fendavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.HomeWorkJsHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Compose jobs that links reach (order summary, batch finder), the batch page's description options and free
 * enrolment, and the homework page's calls into the app, as a signed-in user meets them. */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsATest : PausedComposeFlow() {

    private fun signIn(phone: String, name: String) {
        signInByPhone(phone)
        awaitText("Welcome, $name")
    }

    /** Taps the first node showing exactly [text] (or the nearest clickable node above it). */
    private fun tap(text: String) =
        clickable(await("\"$text\" on screen") { nodes().firstOrNull { textOf(it).contains(text) } })!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun orderSummaryLinkOpensCheckoutAboveTheBatchPage() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/order-summary/batch-1")
        awaitText("Payment Summary")
        tap("back")
        await("the batch page under it") { texts().takeIf { it.containsAll(listOf("Coding Class 5", "Buy Now")) && "Payment Summary" !in it } }
    }

    /** With no cohort or grade in the link the user's own are used; the type matches in any case; no target means buy. */
    @Test
    fun batchFinderLinkWithoutTargetOpensTheMatchingBatchsCheckout() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/batch-finder?type=LIVE")
        awaitText("Payment Summary")
        awaitText("Coding Class 5")
    }

    @Test
    fun batchFinderDetailLinkOpensTheFreeBatchAndEnrollNowEnrols() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/batch-finder?type=free&target=detail")
        await("the free batch's page") { texts().takeIf { it.containsAll(listOf("Free Scratch Club", "Study Room", "Enroll Now")) } }
        tap("Enroll Now")
        awaitText("You have successfully enrolled in the batch")
        await("the price bar to go") { texts().takeIf { "Enroll Now" !in it && "Study Room" in it } }
    }

    @Test
    fun faqOptionShowsTheBatchsQuestionsAndATapOpensTheAnswer() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/batch-1")
        tap("FAQs")
        awaitText("Are classes recorded?")
        assertTrue(texts().none { it.contains("Yes, every class is recorded.") })
        tap("Are classes recorded?")
        awaitText("Yes, every class is recorded.")
    }

    /** The page calls the app from its own (background) thread, as a WebView's bridge does. */
    @Test
    fun homeworkPageStartsATestInTheAppAndItsBuyNowOpensCheckout() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/batch-1#homework")
        val page = await("the homework page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl.orEmpty().contains("tests%3Ftype%3Dall") } }
        val bridge = shadowOf(page).getJavascriptInterface("JSBridge") as HomeWorkJsHandler
        Thread { bridge.startTest("test-7") }.apply { start(); join() }
        awaitText("Test")
        await("the test page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/practice/test-7" } }
        pressBack()
        val again = await("the homework page again") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl.orEmpty().contains("tests%3Ftype%3Dall") } }
        Thread { (shadowOf(again).getJavascriptInterface("JSBridge") as HomeWorkJsHandler).buyNow("batch-1") }.apply { start(); join() }
        awaitText("Payment Summary")
    }

    private fun pressBack() = activity.onBackPressedDispatcher.onBackPressed()
}
