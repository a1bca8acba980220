/*
 * Shows the user's referral code, coin balance, rules and referral history, and opens a share
 * dialog carrying the referral URL. `observeViewModel` connects the view model's loading flag and
 * referral details to `updateLoadingState` and `bindReferralData`. `initViews` fills in the code
 * and sets up the list with the injected adapter and layout manager. `referralUrl` is set only
 * when details arrive, so the share and copy buttons do nothing until then.
 */
package com.fendavo.ui.selvovia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.ReferralDetailData
import app.ui.binding.SelvoViaBinding as ActivityInviteAndEarnBinding
import app.di.ActivityInjector
import app.share.ShareLoadingDialogFragment
import selvovia.ReferralDetailViewModel as InviteAndEarnViewModel
import javax.inject.Inject
import app.reward2.RewardAdapter as ReferralHistoryAdapter
import app.home.model.ShareItemData as ShareParams
import app.helper.ShareType as ShareSource
import app.util.DeepLinks
import app.helper.ShareType
import utils.TextFormatter
import utils.formatList

class SelvoViaActivity : BaseActivity<ActivityInviteAndEarnBinding, InviteAndEarnViewModel> (){

    @Inject lateinit var linearLayoutManager: LinearLayoutManager

    @Inject lateinit var referralHistoryAdapter: ReferralHistoryAdapter

    /**
     * Set only by `bindReferralData`; both click handlers check `isInitialized` before reading it.
     */
    private lateinit var referralUrl: String

    companion object {}

    override fun getScreenName(): String {
       return SelvoViaActivity::class.java.simpleName
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            loading.observe(this@SelvoViaActivity){
                updateLoadingState(it)
            }
            referralDetail.observe(this@SelvoViaActivity){
                bindReferralData(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Page tracking is ended after the back press has been handled by `super`.
        viewModel.endPageTracking(getScreenName())
    }
    override fun inflateBinding(): ActivityInviteAndEarnBinding = ActivityInviteAndEarnBinding.inflate(layoutInflater)

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectSelvoVia(this)
    }
    override fun getLayoutResId(): Int = R.layout.activity_invite_and_earn
    override fun initViews(bundle: Bundle?) {
        // The referral code comes straight from the view model, independent of the observed
        // referral details.
        binding.totalCoinTitleText.text = viewModel.getReferralCode()

        binding.wordsText.alpha = 0.8f
        binding.bottomBackgroundView.alpha = 0.5f
        binding.card.alpha = 0.5f

        binding.referralsList.apply {
            adapter = referralHistoryAdapter
            layoutManager = linearLayoutManager
        }
        setupClickListeners()
    }

    /**
     * Sets up all click listeners for buttons and UI interactions
     */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
        binding.shareIcon.setOnClickListener { onShareClicked(it) }
        binding.copyLinkIcon.setOnClickListener { onCopyLinkClicked(it) }
    }

    /**
     * Handles back button click
     */
    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Handles share button click - opens share loading dialog
     */
    private fun onShareClicked(view: View) {
        // Ignores taps until referral details have loaded.
        if (!::referralUrl.isInitialized) return
        showShareLoadingDialog(
            listOf(mapOf("REFERRAL_URL" to referralUrl)),
            isShare = true
        )
    }

    /**
     * Handles copy link button click - opens share loading dialog without direct sharing
     */
    private fun onCopyLinkClicked(view: View) {
        if (!::referralUrl.isInitialized) return
        showShareLoadingDialog(
            listOf(mapOf("REFERRAL_URL" to referralUrl)),
            isShare = false
        )
    }

    /**
     * Updates UI loading state - shows/hides progress and content
     * @param isLoading true to show loading indicator, false to show content
     */
    private fun updateLoadingState(isLoading: Boolean) {
        // The content view is only ever made visible here, so it remains shown if loading starts
        // again.
        if (isLoading) {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.loadingText.visibility = View.VISIBLE
        } else {
            binding.loadingProgress.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
            binding.contentScrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Binds referral data to the UI
     * Displays coins, rules, rewards count, and referral history
     */
    private fun bindReferralData(data: ReferralDetailData) {
        // From here on the share and copy buttons are active.
        referralUrl = data.referral.referralUrl

        // Display coin information
        binding.coinText.text = getString(R.string.coin_text, data.coins.toInt())
        TextFormatter.formatCoin(this, binding.coinText, binding.coinIcon)

        // Display rules and terms
        binding.wordsText.text = formatList(data.rules)

        // Display referral summary
        if (data.rewards.isEmpty()) {
            binding.referralsText.text =
                resources.getString(R.string.msg_referral_numbers, getString(R.string.label_none))
        } else {
            binding.referralsText.text =
                resources.getString(R.string.msg_referral_numbers, data.rewards.size.toString())
        }

        // Display referral history with conditional visibility
        if (data.rewards.isEmpty()) {
            // INVISIBLE keeps the list's layout space, and the adapter is left unchanged when the
            // list is empty.
            binding.referralsList.visibility = View.INVISIBLE
        } else {
            referralHistoryAdapter.setItems(data.rewards)
        }
    }

    private fun showShareLoadingDialog(inviteLinkVars: List<Map<String, String>>, isShare: Boolean) {
        // The placeholders hold a single map keyed REFERRAL_URL. `isShare` decides
        // `whatsappShare`, so the copy button differs from the share button only in that flag.
        val params = ShareParams(
            category = ShareType.INVITE_USER,
            res = "DUMMY",
            deeplink = DeepLinks.getHomeUri(),
            campaignType = ShareSource.INVITE_USER,
            whatsappShare = isShare,
            placeholders = inviteLinkVars,
            pageName = "SelvoViaActivity"
        )

        val dialog = ShareLoadingDialogFragment.newInstance(params)
        // The dialog cannot be dismissed by the user while it is showing.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }
}
