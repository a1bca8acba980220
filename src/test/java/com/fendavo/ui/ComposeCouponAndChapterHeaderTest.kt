package com.fendavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Compose jobs: the order summary's coupon-code row and the chapter page's header. */
@RunWith(RobolectricTestRunner::class)
class ComposeCouponAndChapterHeaderTest : PausedComposeFlow() {

    /** No coupon fits the cart (WELCOME10 asks more than the batch costs): the summary offers "Enter Coupon Code", and a tap
     * on it, once the coupons are in, opens the coupon list, which offers both. The cart and the coupons are asked for
     * side by side and either answer hides the loader, so the test waits for the loader to go and the backend to be quiet. */
    @Test
    fun couponCodeRowOpensTheCouponList() {
        val welcome = db().getAsJsonArray("coupons").map { it.asJsonObject }.first { it.get("couponCode").asString == "WELCOME10" }
        val min = welcome.get("minPurchaseAmount")
        welcome.addProperty("minPurchaseAmount", 90000)
        try {
            signInByPhone("9000000391")
            awaitText("Welcome, Pavan")
            link("https://www.example.com/batches/batch-1")
            click("Buy Now")
            awaitText("Payment Summary")
            await("the summary's coupons to come in") { true.takeIf { backend.quietMillis() > 1000 && nodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } } }
            click("Enter Coupon Code")
            awaitText("Available Coupons")
            assertTrue(texts().containsAll(listOf("10% off", "20% off")) && texts().none { it == "Payment Summary" })
        } finally {
            welcome.add("minPurchaseAmount", min)
        }
    }

    /** The chapter page's header names the chapter above its section tabs (Lecture first), and its back arrow goes back to
     * the batch's study room. */
    @Test
    fun chapterHeaderNamesTheChapterAndItsBackArrowReturnsToTheStudyRoom() {
        signInByPhone("9000000063")
        awaitText("Welcome, Nisha")
        link("https://learnapp.example/batches/batch-1#study-room")
        tap("Coding")
        var swiped = 0L
        val chapter = await("the chapter \"Loops\"") {
            nodes().firstOrNull { textOf(it).contains("Loops") } ?: null.also {
                var list = nodes().firstOrNull { textOf(it).any { t -> t.endsWith("Chapters") } }
                while (list != null && list.config.getOrNull(SemanticsActions.ScrollBy) == null) list = list.parent
                if (list != null && System.nanoTime() - swiped > 1_000_000_000L) {
                    swiped = System.nanoTime()
                    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1000f)
                }
            }
        }
        clickable(chapter)!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitText("Loops in Scratch")
        assertEquals(listOf("Lecture"), selectedTabs())
        assertTrue(texts().contains("Loops"))
        clickable(nodes().first { textOf(it) == listOf("back") })!!.config[SemanticsActions.OnClick].action!!.invoke()
        await("the study room") { texts().takeIf { t -> "Loops in Scratch" !in t && t.any { it.endsWith("Chapters") } } }
    }
}
