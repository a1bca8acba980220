package com.fendavo.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon list of the Compose checkout, opened from the order summary as a user opens it, against the
 * backend replacement's coupons. */
@RunWith(RobolectricTestRunner::class)
class CouponListTest : PausedComposeFlow() {

    /** The list offers the seeded coupons (WELCOME10 fits the cart, BIG20 asks a larger one); APPLY on WELCOME10's row
     * goes back to the summary, whose coupon row, payment summary and pay bar show the payable amount less its 10%. */
    @Test
    fun couponListOpenedFromTheOrderSummaryListsTheCouponsAndApplyingOneLowersThePayable() {
        signInByPhone("9000000391")
        awaitText("Welcome, Pavan")
        link("https://www.example.com/batches/batch-1")
        click("Buy Now")
        awaitText("WELCOME10")
        click("View all Coupons")
        awaitText("Available Coupons")
        assertTrue(texts().containsAll(listOf("10% off", "20% off")))
        tap("APPLY", 1)
        awaitText("WELCOME10 Applied!")
        assertTrue(texts().containsAll(listOf("Payment Summary", "- ₹ 1199", "₹ 10799", "10799", "REMOVE")))
        assertTrue(texts().none { it == "₹ 11999" })
    }
}
