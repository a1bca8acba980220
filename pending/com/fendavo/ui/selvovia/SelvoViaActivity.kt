package com.fendavo.ui.selvovia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.ReferralDetailData
import databinding.ActivityInviteAndEarnBinding
import di.ActivityComponent
import dialogs.ShareLoadingDialogFragment
import invite.InviteAndEarnViewModel
import javax.inject.Inject
import referral.ReferralHistoryAdapter
import sharing.ShareParams
import source.ShareSource
import utils.ShareHelper
import utils.ShareType
import utils.TextFormatter
import utils.formatList

class SelvoViaActivity : BaseActivity<ActivityInviteAndEarnBinding, InviteAndEarnViewModel> (){

    private val binding get() = getViewBinding()

    @Inject lateinit var linearLayoutManager: LinearLayoutManager

    @Inject lateinit var referralHistoryAdapter: ReferralHistoryAdapter

    private lateinit var referralUrl: String

    companion object

    override fun getScreenName(): String {
       return SelvoViaActivity::class.java.simpleName
    }

    override fun setupObservers() {
        super.setupObservers()
        getViewModel().apply {
            getLoadingState().observe(this@SelvoViaActivity){
                updateLoadingState(it)
            }
            getReferralDetail().observe(this@SelvoViaActivity){
                bindReferralData(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        getViewModel().logBackPressed(getScreenName())
    }
    override fun inflateBinding(): ActivityInviteAndEarnBinding = ActivityInviteAndEarnBinding.inflate(layoutInflater)

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }
    override fun getLayoutId(): Int = R.layout.activity_invite_and_earn
    override fun setupViews(bundle: Bundle?) {
        binding.tvTitleTotalCoin.text = getViewModel().getTotalCoinTitle()

        binding.tvWords.alpha = 0.8f
        binding.botBgView.alpha = 0.5f
        binding.card.alpha = 0.5f

        binding.rvReferrals.apply {
            adapter = referralHistoryAdapter
            layoutManager = linearLayoutManager
        }
        setupClickListeners()
    }

    /**
     * Sets up all click listeners for buttons and UI interactions
     */
    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { onBackButtonClicked(it) }
        binding.ivShare.setOnClickListener { onShareClicked(it) }
        binding.ivCopyLink.setOnClickListener { onCopyLinkClicked(it) }
    }

    /**
     * Handles back button click
     */
    private fun onBackButtonClicked(view: View) {
        super.onBackPressed()
    }

    /**
     * Handles share button click - opens share loading dialog
     */
    private fun onShareClicked(view: View) {
        showShareLoadingDialog(
            listOf(mapOf("REFERRAL_URL" to referralUrl)),
            isShare = true
        )
    }

    /**
     * Handles copy link button click - opens share loading dialog without direct sharing
     */
    private fun onCopyLinkClicked(view: View) {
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
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
            binding.nsv.visibility = View.VISIBLE
        }
    }

    /**
     * Binds referral data to the UI
     * Displays coins, rules, rewards count, and referral history
     */
    private fun bindReferralData(data: ReferralDetailData) {
        referralUrl = data.referral.url

        // Display coin information
        binding.tvCoin.text = getString(R.string.coin_text, data.coins.toInt())
        TextFormatter.formatCoin(this, binding.tvCoin, binding.ivCoin)

        // Display rules and terms
        binding.tvWords.text = formatList(data.rules)

        // Display referral summary
        if (data.rewards.isEmpty()) {
            binding.tvReferrals.text =
                resources.getString(R.string.msg_referral_numbers, getString(R.string.label_none))
        } else {
            binding.tvReferrals.text =
                resources.getString(R.string.msg_referral_numbers, data.rewards.size.toString())
        }

        // Display referral history with conditional visibility
        if (data.rewards.isEmpty()) {
            binding.rvReferrals.visibility = View.INVISIBLE
        } else {
            referralHistoryAdapter.setItems(data.rewards)
        }
    }

    private fun showShareLoadingDialog(inviteLinkVars: List<Map<String, String>>, isShare: Boolean) {
        val params = ShareParams(
            shareType = ShareType.INVITE_USER,
            screenVars = "DUMMY",
            inviteCode = ShareHelper.getInviteCode(),
            shareSource = ShareSource.INVITE_USER,
            shouldShareDirectly = isShare,
            inviteLinkVars = inviteLinkVars,
            screenName = "SelvoViaActivity"
        )

        val dialog = ShareLoadingDialogFragment.newInstance(params)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }
}
