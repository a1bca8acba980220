/*
 * Follows a reward commodity from the rewards tab or its deep link into the detail screen. From
 * there it goes through the address list and form and on to the payment sheet. rewardHome can be
 * called again later to reread the coin balance. row lays a list out at a fixed size so holders
 * exist to find. addressForm fills every field but the pincode, which each test types itself
 * because it starts a lookup. Activity results are handed back by hand through the shadow.
 */
package com.fendavo.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.coupon.CouponDialog
import app.reward.home.RewardHomeFragment
import app.ui.binding.ItemAddressBinding
import com.fendavo.R
import com.fendavo.data.remote.response.PathwayCoinsData
import com.fendavo.data.remote.response.RewardPathway
import com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity
import com.fendavo.ui.address.all.AllAddressActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity
import com.fendavo.ui.reward.pathway.RewardPathwayDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A reward commodity opened from the rewards tab or its link, claimed with a delivery address, and a pathway's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardCommodityTest : SignedInFlow() {
    private fun rewardHome(main: MainActivity): Pair<RewardActivity, RewardHomeFragment> {
        // Setting the event makes the main screen start RewardActivity. The started intent is then
        // built into a real activity.
        main.sharedMainViewModel.openRewardEvent.value = true
        val reward = Robolectric.buildActivity(RewardActivity::class.java, await("the reward screen") { shadowOf(main).nextStartedActivity }).setup().get()
        // The home fragment is already in the reward screen's container once setup returns.
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // Returns only once the commodity list has items, so callers can tap row 0 or read the
        // coin count.
        await("the commodities") { home.getBinding().rvExternalCommodity.adapter!!.itemCount.takeIf { it > 0 } }
        return reward to home
    }

    /**
     * Measures and lays out the list at 1080 by 1920 on every try, since a list that has not been
     * laid out has no view holders to find.
     */
    private fun row(list: RecyclerView, at: Int): RecyclerView.ViewHolder = await("row $at") {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(at)
    }

    /** The address list with no address yet opens the form, filled in but for its pincode, with [phone]. */
    private fun addressForm(empty: AllAddressActivity, phone: String): AddOrUpdateAddressActivity {
        // The add card is visible only while the list is empty; tapping it starts the form.
        await("no addresses yet") { empty.binding.cvAddAddress.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val add = Robolectric.buildActivity(AddOrUpdateAddressActivity::class.java, shadowOf(empty).nextStartedActivity).setup().get()
        with(add.binding) {
            // The class field is a text view whose text is set directly, not an edit text.
            etName.setText("Asha Rao"); etGuardian.setText("Ravi Rao"); tvClass.text = "Class 7"
            etBuildingNumber.setText("12 Hill Road"); etLocality.setText("Camp"); etPhoneNumber.setText(phone)
        }
        return add
    }

    @Test
    fun commodityFromTheRewardsTabShowsItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        val (reward, home) = rewardHome(main)
        row(home.getBinding().rvExternalCommodity, 0).itemView.performClick()
        val intent = shadowOf(reward).nextStartedActivity
        // The tap must start the commodity detail screen, checked by class name before it is
        // built.
        assertEquals(RewardCommodityDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(RewardCommodityDetailActivity::class.java, intent).setup().get()
        // Waits until the scroll view is visible and the title is bound.
        await("the commodity") { detail.binding.tvTitle.text.takeIf { detail.binding.nsv.visibility == View.VISIBLE && it.isNotEmpty() } }
        assertEquals("Sticker pack", detail.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, detail.binding.btnAddAddress.visibility)
    }

    @Test
    fun merchandiseWithoutAnOrderOffersOnlyTheAddressButton() {
        signIn("9000000002")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://rewards/commodity/rew-1")).setup().get()
        val detail = Robolectric.buildActivity(RewardCommodityDetailActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        await("the commodity") { detail.binding.btnAddAddress.takeIf { it.visibility == View.VISIBLE && detail.binding.tvTitle.text.isNotEmpty() } }
        // With no order yet, the buy button stays gone.
        assertEquals(View.GONE, detail.binding.btnBuy.visibility)
    }

    @Test
    fun claimingWithANewAddressSpendsTheCoins() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        // Keeps only the digits of the coin text before parsing, so labels and separators are
        // dropped; for example "1,250 coins" reads as 1250.
        val coins = { home: RewardHomeFragment -> home.getBinding().coinsCountText.text.filter { it.isDigit() }.toString().toInt() }
        // The balance before the claim, read through a fresh reward screen.
        val before = coins(rewardHome(main).second)
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://rewards/commodity/rew-1")).setup().get()
        val detail = Robolectric.buildActivity(RewardCommodityDetailActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        await("the commodity") { detail.binding.btnAddAddress.takeIf { it.visibility == View.VISIBLE && detail.binding.tvTitle.text.isNotEmpty() } }.performClick()
        // Screens started before (the link's own start) are passed over.
        val pick = await("the address list") {
            // Only a for-result start of the address list is accepted. takeIf gives null for any
            // other start, and the wait moves on to the next one.
            shadowOf(detail).nextStartedActivityForResult?.takeIf { it.intent.component?.className == AllAddressActivity::class.java.name }
        }

        // Built from the picked intent; for this learner the list starts empty, which addressForm
        // relies on.
        val empty = Robolectric.buildActivity(AllAddressActivity::class.java, pick.intent).setup().get()
        val add = addressForm(empty, "9876543210")
        with(add.binding) {
            etPincode.setText("411001")
            // The save is tapped only once the pincode lookup has filled the city.
            await("the pincode's city") { tvSchoolCity.text.takeIf { it.toString() == "Pune" } }
            btnAddAddress.performClick()
        }
        // The form finishes once the address has been saved.
        await("the address to be saved") { add.isFinishing.takeIf { it } }

        // A second list built from the same intent reloads and should now hold exactly the saved
        // address.
        val all = Robolectric.buildActivity(AllAddressActivity::class.java, pick.intent).setup().get()
        await("the new address") { all.binding.rvAddress.adapter!!.itemCount.takeIf { it == 1 } }
        // The row's view holder carries a generic binding, which is cast to the address row
        // binding to read its fields.
        val address = (row(all.binding.rvAddress, 0) as BaseViewHolder).binding as ItemAddressBinding
        assertEquals("Asha Rao", address.tvUserName.text.toString())
        address.btnUseAddress.performClick()
        await("the chosen address") { all.isFinishing.takeIf { it } }
        // The list was built as a separate activity, so its result code and intent are handed to
        // the detail screen through the shadow, against the original request.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(all).resultCode, shadowOf(all).resultIntent)

        // The payment sheet's pay-with-coins tap.
        val sheet = await("the payment sheet") { (detail.supportFragmentManager.findFragmentByTag("PaymentInfoBottomSheet") as CouponDialog?)?.takeIf { it.view != null } }
        // Pays with coins from the sheet's own button, reached through its binding.
        sheet.nonNullBinding.btnBuy.performClick()
        // Waits for the after-order button to show the order-processing label.
        await("the order") { detail.binding.btnCTAAfterOrder.takeIf { it.visibility == View.VISIBLE && it.text.toString() == context.getString(R.string.label_order_processing) } }
        assertEquals(context.getString(R.string.label_order_processing), detail.binding.btnCTAAfterOrder.text.toString())
        val after = coins(rewardHome(main).second)
        // The claim costs 30 coins, so a balance of 100 before leaves 70 after.
        assertEquals(before - 30, after)
    }

    @Test
    fun theAddressFormRefusesAShortPincodeThenAnInvalidPhoneAndSavesNothing() {
        signIn("9000001066")
        val empty = Robolectric.buildActivity(AllAddressActivity::class.java, AllAddressActivity.createIntent(context)).setup().get()
        // A five-digit phone number, kept invalid for the second check.
        val add = addressForm(empty, "12345")
        with(add.binding) {
            // A five-digit pincode makes the save show the pincode error first, before the phone
            // number is checked.
            etPincode.setText("41100")
            btnAddAddress.performClick()
            assertEquals(context.getString(R.string.err_msg_wrong_pincode), ShadowToast.getTextOfLatestToast())
            etPincode.setText("411001")
            // The lookup fills state and city; the user's details, asked for on opening, may land any time before
            // and refill the phone number, so it is typed again once the lookup is in.
            await("the pincode's city") { tvSchoolCity.text.takeIf { it.toString() == "Pune" } }
            // The phone number is set to five digits again after the lookup.
            etPhoneNumber.setText("12345")
            btnAddAddress.performClick()
            assertEquals(context.getString(R.string.err_msg_invalid_phone_number), ShadowToast.getTextOfLatestToast())
        }
        // Neither tap saved anything, so the form is still open.
        assertFalse(add.isFinishing)
    }

    @Test
    fun referralPathwayShowsTheUsersReferrals() {
        signIn("9000000001")
        // The pathway is built in the test and passed as an extra rather than loaded; its title is
        // checked below.
        val pathway = RewardPathway("REFERRAL", "", PathwayCoinsData(20, 0), "Invite friends", "", "")
        val intent = android.content.Intent(context, RewardPathwayDetailActivity::class.java)
            .putExtra(RewardPathwayDetailActivity.EXTRA_REWARD_PATHWAY, pathway)
        val detail = Robolectric.buildActivity(RewardPathwayDetailActivity::class.java, intent).setup().get()
        // Both the invite block and a non-empty referral list have to show before the checks run.
        await("the referrals") { detail.binding.clInvite.takeIf { it.visibility == View.VISIBLE && detail.binding.referralList.adapter!!.itemCount > 0 } }
        assertEquals("Invite friends", detail.binding.tvTitle.text.toString())
        assertTrue(detail.binding.referralList.adapter!!.itemCount > 0)
    }
}
