/*
 * Shows how coins are earned and spent by filling two steps: a list of earning pathways and two
 * grids of redeemable commodities. Values that RewardsViewModel emits for rewardHome, timestamp
 * and referral code are cached in fields. The pathwayCoinInfo emission then triggers bindData,
 * which reads those cached values, so rewardHome must arrive before pathwayCoinInfo. initViews
 * attaches adapters and listeners that must already have been assigned from outside this class.
 * Tapping a pathway opens a share dialog for referrals or starts the competition page.
 */
package com.fendavo.ui.reward.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Milestones
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.data.remote.response.RewardCommodity
import com.fendavo.data.remote.response.RewardHomeData
import com.fendavo.data.remote.response.RewardPathway
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.utils.common.PathwayCode
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import app.rewards.ui.RewardCommodityAdapter
import app.ui.binding.ActivityCoinInfoBinding
import app.di.ActivityInjector
import reward.pathway.list.RewardPathwayAdapter as CoinInfoPathwayAdapter
import app.base.BaseActivity
import app.util.DeepLinks
import app.helper.ShareType
import app.util.hide
import app.util.show
import app.helper.ShareType as ShareSource
import rewards.RewardsViewModel

class CoinInfoActivity : BaseActivity<ActivityCoinInfoBinding, RewardsViewModel>() {
    /**
     * Stays 0 until the view model emits. showCommodities copies it into every ordered commodity's
     * subscription.
     */
    private var timestamp: Long = 0L
    /**
     * Nothing in this class assigns these lateinit fields. They must be set before initViews,
     * because setupRecyclerViews and setupListeners read them.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays null until the referral LiveData emits. Referral taps before then do nothing.
     */
    private var referralUrl: String? = null
    lateinit var coinInfoPathwayAdapter: CoinInfoPathwayAdapter
    lateinit var inAppRewardCommodityAdapter: RewardCommodityAdapter
    lateinit var externalRewardCommodityAdapter: RewardCommodityAdapter

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CoinInfoActivity::class.java)
        }
    }

    override fun inflateBinding(): ActivityCoinInfoBinding {
        return ActivityCoinInfoBinding.inflate(layoutInflater)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCoinInfo(this)
    }

    override fun getScreenName(): String {
        return "CoinInfoActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_coin_info
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loadingState.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.timestamp.observe(this) { timestamp ->
            this.timestamp = timestamp
        }

        viewModel.rewardHome.observe(this) { rewardHomeData ->
            this.rewardHomeData = rewardHomeData
        }

        viewModel.pathwayCoinInfo.observe(this) {
            // Nothing is drawn until this emission. Each later emission re-runs the whole bind
            // with the cached rewardHomeData.
            bindData(rewardHomeData, it!!)
        }

        viewModel.referralCodeLiveData.observe(this) {
            referralUrl = it
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerViews()
        setupListeners()
    }

    private fun setupListeners() {
        coinInfoPathwayAdapter.setItemClickListener { position, pathway ->
            onPathwayClicked(position.toInt(), pathway)
        }

        binding.apply {
            btnGotIt.setOnClickListener {
                onBackClicked(it)
            }
            ivCross.setOnClickListener {
                onCloseClicked(it)
            }
        }
    }

    private fun onPathwayClicked(position: Int, pathway: RewardPathway) {
        val pathwayCode = pathway.code
        // Only the referral and competition codes are handled. A tap on any other pathway code
        // does nothing.
        when (pathwayCode) {
            PathwayCode.REFERRAL.value -> {
                if (referralUrl != null) {
                    // The URL is passed as the only placeholder map, under the REFERRAL_URL key.
                    showShareDialog(
                        listOf(
                            mapOf(
                                "REFERRAL_URL" to referralUrl.toString()
                            )
                        )
                    )
                }
            }

            PathwayCode.COMPETITION.value -> {
                val intent = CompetitionPageActivity.createIntent(this)
                startActivity(intent)
            }

        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * The nested scroll view is revealed only after the description, pathways and commodities are
     * filled, so the user does not see a half-bound screen.
     */
    private fun bindData(rewardHomeData: RewardHomeData, pathwayCoinInfoData: PathwayCoinInfoData) {
        binding.apply {
            tvCoinBenefits.text = pathwayCoinInfoData.description
        }
        showPathways(rewardHomeData, pathwayCoinInfoData)
        showCommodities(rewardHomeData)

        binding.nsv.show()
    }

    private fun showCommodities(rewardHomeData: RewardHomeData) {
        // With no commodities, step 2 and both grids are hidden and nothing is sorted.
        if (rewardHomeData.commodities.isEmpty()) {
            binding.apply {
                tvStep2.hide()
                rvInAppCommodity.hide()
                rvExternalCommodity.hide()
            }
        } else {
            val inAppCommodities = mutableListOf<RewardCommodity>()
            val externalCommodities = mutableListOf<RewardCommodity>()
            rewardHomeData.commodities.forEach { rewardCommodity ->
                if (rewardCommodity.order == null) {
                    // A maxRedeemCoins of 0.0 is always eligible. Otherwise it must not exceed
                    // totalCoins: 500 against 600 coins is eligible, but 700 is not.
                    if (rewardCommodity.product?.price?.maxRedeemCoins != 0.0) {
                        if (rewardCommodity.product?.price?.maxRedeemCoins!! <= rewardHomeData.totalCoins) {
                            rewardCommodity.isEligibleToBuy = true
                        }
                    } else {
                        rewardCommodity.isEligibleToBuy = true
                    }
                    // The MERCHANDISE category sends an item to the external grid, and every other
                    // category goes to the in-app grid.
                    if (rewardCommodity.product?.category == "MERCHANDISE") {
                        externalCommodities.add(rewardCommodity)
                    } else {
                        inAppCommodities.add(rewardCommodity)
                    }
                } else {
                    // Already-ordered items get the view model's timestamp as their current time
                    // and are sorted by the order's product category rather than the commodity's.
                    rewardCommodity.order?.subscription?.currentDateInMilli = timestamp
                    if (rewardCommodity.order?.product?.category == "MERCHANDISE") {
                        externalCommodities.add(rewardCommodity)
                    } else {
                        inAppCommodities.add(rewardCommodity)
                    }
                }
            }

            // The in-app title is hidden only when this list is empty. When items exist, only the
            // grid is shown explicitly.
            if (inAppCommodities.isNotEmpty()) {
                inAppRewardCommodityAdapter.setItems(inAppCommodities)
                binding.rvInAppCommodity.show()
            } else {
                binding.apply {
                    tvInAppTitle.hide()
                    rvInAppCommodity.hide()
                }
            }
            // The external grid can appear only when getUserReferralCode returns exactly "+91".
            // For any other value its title and grid stay hidden, even if external items exist.
            if (viewModel.getUserReferralCode() == "+91") {
                if (externalCommodities.isNotEmpty()) {
                    externalRewardCommodityAdapter.setItems(externalCommodities)
                    binding.rvExternalCommodity.show()
                } else {
                    binding.apply {
                        tvExternalTitle.hide()
                        rvExternalCommodity.hide()
                    }
                }
            } else {
                binding.apply {
                    tvExternalTitle.hide()
                    rvExternalCommodity.hide()
                }
            }

            // Step 2 is shown whenever there is at least one commodity, even if both grids end up
            // hidden.
            binding.apply {
                tvStep2.show()
            }
        }

    }

    private fun showPathways(rewardHomeData: RewardHomeData, pathwayCoinInfoData: PathwayCoinInfoData) {
        var streakPathway: RewardPathway? = null
        val pathways = rewardHomeData.pathways
        if (pathways.isNotEmpty()) {
            // Only a single streak pathway gets the milestone info
            var streakFound = false
            for (pathway in pathways) {
                if (pathway.code == PathwayCode.STREAK.value) {
                    // A second streak pathway clears the match and stops the loop. For codes
                    // [STREAK, REFERRAL, STREAK], no pathway gets extraInfo.
                    if (streakFound) {
                        streakPathway = null
                        break
                    }
                    streakPathway = pathway
                    streakFound = true
                }
            }
            if (streakPathway != null) {
                // The milestones come from pathwayCoinInfoData, not from rewardHomeData. The text
                // is written onto the shared pathway object before the adapter receives the list.
                val milestones: List<Milestones> = pathwayCoinInfoData.pathway.milestones
                streakPathway.extraInfo = formatMilestones(milestones)
            }
            val pathwaysSize = pathways.size
            // The list is known to be non-empty here, so size - 1 is a valid index. Only the final
            // pathway is flagged, and the flag stays on that object across later binds.
            pathways[pathwaysSize - 1].isLast = true
            coinInfoPathwayAdapter.setItems(pathways)

            binding.apply {
                tvStep1.show()
                rvRewardPathway.show()
            }
        } else {
            binding.apply {
                tvStep1.hide()
                rvRewardPathway.hide()
            }
        }
    }

    /**
     * Only the first four milestones are used, and the fourth line gets no trailing newline. For
     * counts 3, 7, 14, 30 with coins 10, 20, 50, 100 the result is four lines, from "Day 3 (10
     * Coins)" to "Day 30 (100 Coins)". A fifth milestone is ignored, and an empty list gives an
     * empty string.
     */
    private fun formatMilestones(milestones: List<Milestones>): String {
        var formattedString = ""

        milestones.forEachIndexed { index, milestone ->
            if (index <= 3) {
                val count = milestone.count
                val coins = milestone.coins
                formattedString += "Day $count ($coins Coins)"

                // Newline after each of the first three entries
                if (index != 3) {
                    formattedString += "\n"
                }
            }
        }

        return formattedString
    }

    private fun setupRecyclerViews() {
        binding.apply {
            rvRewardPathway.adapter = coinInfoPathwayAdapter
            // The pathway list uses the layout manager assigned from outside, while each commodity
            // grid builds its own two-column GridLayoutManager.
            rvRewardPathway.layoutManager = linearLayoutManager
            rvInAppCommodity.adapter = inAppRewardCommodityAdapter
            rvInAppCommodity.layoutManager = GridLayoutManager(rvInAppCommodity.context, 2)
            rvExternalCommodity.adapter = externalRewardCommodityAdapter
            rvExternalCommodity.layoutManager = GridLayoutManager(rvExternalCommodity.context, 2)
        }
    }

    private fun showShareDialog(userGrowthData: List<Map<String, String>>) {
        val shareableData = ShareParams(
            category = ShareType.INVITE_USER,
            res = "DUMMY",
            deeplink = DeepLinks.getHomeUri(),
            campaignType = ShareSource.INVITE_USER,
            whatsappShare = false,
            placeholders = userGrowthData,
            pageName = "CoinInfoActivity"
        )
        val dialogFragment = ShareLoadingDialogFragment.newInstance(
            shareItemData = shareableData
        )
        // Making the dialog non-cancelable stops back presses and outside touches from dismissing
        // it.
        dialogFragment.isCancelable = false
        dialogFragment.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    private lateinit var rewardHomeData: RewardHomeData

    /**
     * The progress bar and its text are always shown or hidden together.
     */
    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding.pbLoading.show()
            binding.pbText.show()
        } else {
            binding.pbLoading.hide()
            binding.pbText.hide()
        }
    }
}
