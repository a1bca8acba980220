package com.fendavo.ui

import android.view.View
import app.coupon.CouponDialog
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity
import com.fendavo.R
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The plans screen, its coupon sheet and its checkout, opened the way the app opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlansFlowTest : SignedInFlow() {
    private fun openPlans(phone: String, commodityId: String): CommodityPlansActivity {
        signIn(phone)
        return Robolectric.buildActivity(CommodityPlansActivity::class.java,
            CommodityPlansActivity.createIntent(context, arrayListOf(commodityId))).setup().get()
    }

    private fun choosePlan(plans: CommodityPlansActivity): CouponDialog {
        await("the plans") { plans.binding.plansList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return choosePaymentSheet(plans)
    }

    private fun choosePaymentSheet(plans: CommodityPlansActivity) = await("the payment sheet") {
        (plans.supportFragmentManager.findFragmentByTag("PaymentInfoBottomSheet") as CouponDialog?)?.takeIf { it.view != null }
    }

    private fun pay(plans: CommodityPlansActivity, intent: android.content.Intent) {
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        await("the payment result") { shadowOf(payment).resultIntent?.takeIf { payment.isFinishing } }
        shadowOf(plans).receiveResult(intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
    }

    private fun reportPaid(plans: CommodityPlansActivity, intent: android.content.Intent) =
        shadowOf(plans).receiveResult(intent, 1001, android.content.Intent().putExtra("PAYMENT_DATA", android.os.Bundle().apply {
            putString("RAZORPAY_PAYMENT_ID", "pay_1")
            putString("RAZORPAY_SIGNATURE", "sig_1")
        }))

    @Test
    fun plansScreenListsTheCommoditysPlans() {
        val plans = openPlans("9000000301", "com-1")
        await("the plans") { plans.binding.plansList.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("Choose a plan", plans.binding.headingText.text.toString())
        assertEquals(1, plans.binding.plansList.adapter!!.itemCount) // one plan per commodity
    }

    @Test
    fun couponLowersThePayableAmount() {
        val sheet = choosePlan(openPlans("9000000302", "com-plus"))
        assertTrue(sheet.nonNullBinding.tvPayablePrice.text.contains("2,499"))
        sheet.nonNullBinding.etCouponCode.setText("CODE10")
        sheet.nonNullBinding.tvApplyCoupon.performClick()
        await("the coupon's price") { sheet.nonNullBinding.tvPayablePrice.text.takeIf { it.contains("2,249.1") } }
        assertEquals(View.VISIBLE, sheet.nonNullBinding.tvCouponCodeAppliedSuccessfully.visibility)
    }

    @Test
    fun aCouponCodeShorterThanFiveCharactersIsRefusedWithoutARequest() {
        val sheet = choosePlan(openPlans("9000001064", "com-plus"))
        sheet.nonNullBinding.etCouponCode.setText("AB1")
        sheet.nonNullBinding.tvApplyCoupon.performClick()
        assertEquals(context.getString(R.string.msg_coupon_code_invalid_length), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.nonNullBinding.etCouponCode.isEnabled)
    }

    @Test
    fun aCouponTheBackendDoesNotHoldIsShownInvalidAndLeavesThePrice() {
        val sheet = choosePlan(openPlans("9000001065", "com-plus"))
        sheet.nonNullBinding.etCouponCode.setText("NOSUCH")
        sheet.nonNullBinding.tvApplyCoupon.performClick()
        val invalid = context.getString(R.string.msg_invalid_coupon_code)
        await("the coupon refused") { sheet.nonNullBinding.tvCouponCodeAppliedSuccessfully.takeIf { it.text.toString() == invalid } }
        assertEquals(View.VISIBLE, sheet.nonNullBinding.ivDeleteCoupon.visibility)
        assertTrue(sheet.nonNullBinding.tvPayablePrice.text.contains("2,499"))
    }

    @Test
    fun checkoutStaysUnpaidUnlessTheOrderIsMarkedPaid() {
        val plans = openPlans("9000000303", "com-plus")
        choosePlan(plans).nonNullBinding.btnBuy.performClick()
        // Other screens the signed-in start opens (onboarding) are passed over.
        val pay = await("the payment screen") {
            shadowOf(plans).nextStartedActivityForResult?.takeIf { it.intent.component?.className == PaymentActivity::class.java.name }
        }
        val orderId = pay.intent.getStringExtra("EXTRA_ORDER_ID")!!

        // The stand-in checkout answers unpaid: the sheet opens again, marked failed.
        pay(plans, pay.intent)
        assertEquals(View.VISIBLE, choosePaymentSheet(plans).nonNullBinding.clPaymentFailed.visibility)
        // A payment reported made (the payment screen's success result; its success path reaches the AppsFlyer SDK,
        // which does not run here) is refused while the order is unpaid; once the test marks it paid, the course opens.
        reportPaid(plans, pay.intent)
        await("the refusal") { plans.viewModel.getPaymentLoading().value?.takeIf { !it } }
        assertNull(generateSequence { shadowOf(plans).nextStartedActivity }.find { it.component?.className == CommonVideoActivity::class.java.name })
        backend.markPaid(orderId)
        reportPaid(plans, pay.intent)
        await("the course") { shadowOf(plans).nextStartedActivity?.takeIf { it.component?.className == CommonVideoActivity::class.java.name } }
    }

    @Test
    fun curriculumPreviewsSubscriptionPlansEndUnpaidWithoutPlayBilling() {
        signIn("9000000930")
        // The trial preview's module row; tapping one of its activity rows opens the plans for the curriculum's commodity.
        val (curriculum, rows) = curriculumModuleRows()
        rows.scrollToPosition(2)
        await("the session row") { rows.findViewHolderForAdapterPosition(2)?.itemView }.performClick()
        val intent = await("the plans screen") {
            generateSequence { shadowOf(curriculum).nextStartedActivity }.find { it.component?.className == SubscriptionPlanActivity::class.java.name }
        }
        assertEquals("com-1", intent.getStringExtra("EXTRA_COMMODITY_ID"))
        val screen = Robolectric.buildActivity(SubscriptionPlanActivity::class.java, intent).setup().get()
        // The product's two Play subscriptions from the backend; the longest is preselected.
        await("the plans") { screen.binding.rvPricing.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(2, screen.binding.rvPricing.adapter!!.itemCount)

        // The order is made at the backend for the chosen plan; Play Billing is not on the device, so the purchase
        // fails: the order is deleted and the screen says so. No purchase: the course does not open.
        screen.binding.btnCta.performClick()
        val orderId = await("the order") { screen.viewModel.initiatedOrder.value?.id }
        await("the cancelled order") { true.takeIf { !backend.hasOrder(orderId) } }
        assertEquals(context.getString(R.string.err_msg_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(generateSequence { shadowOf(screen).nextStartedActivity }.find { it.component?.className == CurriculumBaseActivity::class.java.name })
    }
}
