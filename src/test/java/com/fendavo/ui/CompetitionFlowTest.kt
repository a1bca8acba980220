/*
 * Each test signs in, sets up MainActivity, and then builds the competition screen under test,
 * either directly or through DeeplinkActivity. It follows navigation by reading started intents
 * from the shadow activity and building each next activity from them by hand. The paid test adds
 * two helpers. buyFromSheet presses Buy on the PaymentInfoBottomSheet and returns the
 * PaymentActivity intent started for a result. pay runs that activity and delivers its result back
 * to the detail screen. Only the second purchase is preceded by backend.markPaid and
 * Checkout.setPaid, and the test expects registration only after that purchase.
 */
package com.fendavo.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.coupon.CouponDialog
import app.faq.FaqDialogFragment
import app.ui.binding.CompetitionRewardsItemBinding
import app.ui.binding.ItemFaqBinding
import com.fendavo.R
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.payment.PaymentActivity
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Competitions: competition links open the detail screen and the competitions page with what the backend serves;
 * registering for a free upcoming competition opens the registration success screen with the previous problems; the
 * detail's FAQ header opens the FAQ sheet with the competition's questions; a paid competition's "Register now"
 * opens the payment sheet and registers only for a paid order; the detail lists the competition's prizes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompetitionFlowTest : SignedInFlow() {
    @Test
    fun competitionLinkOpensItsDetail() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000021")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://competition/comp-1")).setup().get()
        val opened = await("the detail screen") { shadowOf(link).nextStartedActivity }
        assertEquals(CompetitionDetailActivity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java, opened).setup().get()
        // tvTopic is only taken once it is non-empty, so the assertion runs after the detail has
        // loaded.
        assertEquals("Mazes and loops", await("the competition") {
            detail.findViewById<TextView>(R.id.tvTopic)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun allCompetitionsLinkOpensTheSectionTabs() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000022")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://competition/all")).setup().get()
        val opened = await("the competitions page") { shadowOf(link).nextStartedActivity }
        assertEquals(CompetitionPageActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(CompetitionPageActivity::class.java, opened).setup().get()
        // getTabAt returns null until the tabs exist, which keeps await polling.
        assertEquals("Blockly", await("the section tabs") { page.binding.tabs.getTabAt(0)?.text?.toString() })
    }

    @Test
    fun registeringForAnUpcomingCompetitionShowsPreviousProblems() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000023")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-3")).setup().get()
        // The "register now" label shows the competition is loaded and still open for registration
        // before the click.
        await("the register button") { detail.binding.btnCompetition.takeIf { it.text == context.getString(R.string.label_register_now) } }
            .performClick()
        val opened = await("registration") { shadowOf(detail).nextStartedActivity }
        assertEquals(CompetitionRegistrationSuccessActivity::class.java.name, opened.component?.className)
        val success = Robolectric.buildActivity(CompetitionRegistrationSuccessActivity::class.java, opened).setup().get()
        // The item count is only taken when it is above zero, so an empty list keeps await
        // polling; exactly one previous problem is expected.
        assertEquals(1, await("the previous problems") { success.binding.rvProblems.adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun faqHeaderOpensTheFaqSheetWithItsQuestionsAndCloseClosesIt() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001190")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-1")).setup().get()
        val faqs = detail.binding.notCompletedSection.layoutFAQs
        // The header is only returned once the section title reads the FAQ label.
        await("the FAQ header") { faqs.clHeader.takeIf { faqs.tvTitle.text.toString() == context.getString(R.string.label_faqs) } }
            .performClick()
        // The nullable cast yields null until the sheet is added, so await polls instead of
        // throwing.
        val sheet = await("the FAQ sheet") { detail.supportFragmentManager.findFragmentByTag("FAQBottomSheet") as FaqDialogFragment? }
        assertEquals("Can I submit twice?", await("its questions") {
            // The first FAQ row is bound, and its title is only taken when non-empty.
            sheet.nonNullBinding.rvFAQ.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { ItemFaqBinding.bind(it).layoutCollapsingDropdown.tvTitle.text.toString().takeIf { it.isNotEmpty() } } })
        sheet.nonNullBinding.ivClose.performClick()
        // The sheet counts as closed only when it is no longer added and its tag is gone from the
        // manager.
        await("the sheet closed") { sheet.takeIf { !it.isAdded && detail.supportFragmentManager.findFragmentByTag("FAQBottomSheet") == null } }
    }

    /** Runs the payment screen the detail started and hands its result back, as the system does. */
    private fun pay(detail: CompetitionDetailActivity, intent: Intent) {
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // The result intent is taken only once the checkout is finishing, so its code and data are
        // final before they are delivered.
        await("the payment result") { shadowOf(payment).resultIntent?.takeIf { payment.isFinishing } }
        // receiveResult matches the intent to the detail's pending request and calls the detail's
        // result handling with the checkout's code and data; without it the detail never learns
        // the outcome.
        shadowOf(detail).receiveResult(intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
    }

    private fun buyFromSheet(detail: CompetitionDetailActivity): Intent {
        // The sheet is only returned once it has a view and is visible, so the Buy button can be
        // clicked.
        val sheet = await("the payment sheet") {
            (detail.supportFragmentManager.findFragmentByTag("PaymentInfoBottomSheet") as CouponDialog?)?.takeIf { it.view != null && it.isVisible }
        }
        sheet.nonNullBinding.btnBuy.performClick()
        return await("the payment screen") {
            // Each poll removes one started-for-result entry, and any entry that is not
            // PaymentActivity is dropped while polling goes on.
            shadowOf(detail).nextStartedActivityForResult?.takeIf { it.intent.component?.className == PaymentActivity::class.java.name }
        }.intent
    }

    @Test
    fun paidCompetitionRegistersOnlyOnceItsOrderIsPaid() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001231")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-2")).setup().get()
        await("the register button") { detail.binding.btnCompetition.takeIf { it.text == context.getString(R.string.label_register_now) } }
            .performClick()
        // Unpaid: the stand-in checkout closes without paying; the sheet opens again, marked failed, and nothing registers.
        pay(detail, buyFromSheet(detail))
        // After the unpaid result, the same sheet must come back with its payment-failed layout
        // visible.
        await("the sheet again") {
            (detail.supportFragmentManager.findFragmentByTag("PaymentInfoBottomSheet") as CouponDialog?)
                ?.takeIf { it.view != null && it.nonNullBinding.clPaymentFailed.visibility == View.VISIBLE }
        }
        // Drains every started intent and expects none to be the registration success screen; the
        // drained intents are gone, so the later search sees only screens started afterwards.
        assertNull(generateSequence { shadowOf(detail).nextStartedActivity }
            .find { it.component?.className == CompetitionRegistrationSuccessActivity::class.java.name })
        // Paid: the checkout reports the payment and the backend holds the order paid; the competition registers.
        val intent = buyFromSheet(detail)
        // The order id from the intent feeds both markPaid and the payment ids, so order o-1 gives
        // pay_o-1 and sig_o-1.
        val orderId = intent.getStringExtra("EXTRA_ORDER_ID")!!
        backend.markPaid(orderId)
        Checkout.setPaid("pay_$orderId", "sig_$orderId")
        pay(detail, intent)
        // Drains the started intents again until registration success appears.
        await("registration") {
            generateSequence { shadowOf(detail).nextStartedActivity }
                .find { it.component?.className == CompetitionRegistrationSuccessActivity::class.java.name }
        }
    }

    @Test
    fun detailListsTheCompetitionsPrizes() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001232")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-3")).setup().get()
        val rewards = detail.binding.notCompletedSection.rvRewards
        // The first prize row is only returned once its winners range is filled.
        val row = await("the prize") { rewards.findViewHolderForAdapterPosition(0)?.itemView
            ?.let { CompetitionRewardsItemBinding.bind(it) }?.takeIf { it.tvWinnersRange.text.isNotEmpty() } }
        // The row is expected to show the range, the prize text and the coins, in that order.
        assertEquals(listOf("Trophy", "For every finisher", "50 coins"),
            listOf(row.tvWinnersRange.text.toString(), row.tvPrize.text.toString(), row.tvCoins.text.toString()))
    }
}
