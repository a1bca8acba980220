/*
 * Shows a pathway's coin info. It reads the pathway code and earned coins from the intent, starts
 * the coin-info fetch, and fills the header, description and a two-column milestone grid when the
 * data arrives. For the referral code, each bind of coin info also requests referral details.
 * Their result shows the referral history, the invite button that opens a share dialog with the
 * referral URL, and staggered arrow animations. readIntentExtra must run before the other setup
 * steps because they read code.
 */
package com.fendavo.ui.reward.pathwaycoininfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.animation.ArrowAnimator
import app.base.BaseActivity
import app.milestones.MilestoneAdapter as PathwayCoinInfoAdapter
import app.referral2.ReferralViewModel as PathwayCoinInfoViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.Milestones
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.ui.reward.info.CoinInfoActivity
import app.ui.binding.ActivityPathwayCoinInfoBinding
import app.di.ActivityInjector
import app.image.ImageLoader
import javax.inject.Inject
import app.reward2.RewardAdapter as ReferralHistoryAdapter
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import app.helper.ShareType as ShareSource
import com.fendavo.utils.common.PathwayCode as PathwayType
import app.util.DeepLinks
import app.helper.ShareType
import app.util.ViewHelper.hide
import app.util.ViewHelper.show

/**
 * PathwayCoinInfoActivity
 *
 * Shows a pathway’s description, embedded milestones (coins), and (for referral pathway) referrals
 * info and an invite CTA. Also provides share functionality. Built with ViewBinding (not Compose).
 *
 * Intent extras:
 * - EXTRA_CODE: pathway code (e.g., REFERRAL)
 * - EXTRA_EARNED_COINS: coins already earned on the pathway
 */
class PathwayCoinInfoActivity :
    BaseActivity<ActivityPathwayCoinInfoBinding, PathwayCoinInfoViewModel>() {

    // One-referral milestone, listed first when the pathway has no single one-referral milestone
    private var oneReferralMilestone: Milestones? = null

    /**
     * Milestone grid adapter; it gets the list built in bindPathwayCoinInfo, with the cached
     * one-referral milestone possibly added in front.
     */
    @Inject
    lateinit var pathwayCoinInfoAdapter: PathwayCoinInfoAdapter

    @Inject
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Set only in readIntentExtra; reading it earlier throws, and a missing EXTRA_CODE fails there
     * on the non-null assertion.
     */
    private lateinit var code: String
    /**
     * Main-thread handler that runs the delayed second pair of arrow animations.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Parse and store intent extras; set up overall screen composition
    override fun initViews(savedInstanceState: Bundle?) {
        // Runs first because it sets code, which the check two lines below and later binds read.
        readIntentExtra()
        setupCoinInfoList()
        // The referral history list gets its adapter and layout manager only for the referral
        // code.
        if (code == PathwayType.REFERRAL.value) setupReferralHistoryList()
        setClickListeners()
    }

    // Fetch data and drive loader based on view state
    override fun observeViewModel() {
        super.observeViewModel()

        // The spinner and its text always switch together: both VISIBLE while loading, both GONE
        // otherwise.
        viewModel.loadingState.observe(this) { isLoading ->
            with(binding) {
                if (isLoading) {
                    pbLoading.visibility = View.VISIBLE
                    pbText.visibility = View.VISIBLE
                } else {
                    pbLoading.visibility = View.GONE
                    pbText.visibility = View.GONE
                }
            }
        }

        viewModel.coinInfo.observe(this) { pathwayCoinInfo ->
            bindPathwayCoinInfo(pathwayCoinInfo!!)
        }

        // Cache the optional “one referral” milestone
        viewModel.milestones.observe(this) { milestone ->
            oneReferralMilestone = milestone
        }

        // Referral details available only for referral pathway
        viewModel.referralDetail.observe(this) { response ->
            with(binding) {
                // An empty rewards list hides both the history header and the list; otherwise both
                // are shown and the adapter gets the rewards.
                if (response.rewards.isEmpty()) {
                    hide(tvReferrals)
                    hide(rvReferrals)
                } else {
                    show(tvReferrals)
                    show(rvReferrals)
                    referralHistoryAdapter.setItems(response.rewards)
                }
                show(clInvite)
                // On the referral pathway the invite button takes the place of the got-it button
                // that bindPathwayCoinInfo showed.
                hide(btnGotIt)
                // Invite CTA builds referral deep-link then opens share dialog
                clInvite.setOnClickListener {
                    // The referral URL goes in under the REFERRAL_URL key as the single
                    // replacement map.
                    val referralLink = mapOf("REFERRAL_URL" to response.referral.referralUrl)
                    showShareDialog(listOf(referralLink))
                }
                show(clInvite)
                animateArrows()
            }
        }
    }

    // Provide a type-safe binding
    override fun inflateBinding() = ActivityPathwayCoinInfoBinding.inflate(layoutInflater)

    private fun readIntentExtra() {
        intent?.let { _intent ->
            code = _intent.getStringExtra(EXTRA_CODE)!!
            // Defaults to 0 when the extra is absent, which makes bindPathwayCoinInfo show the
            // pathway's coinsText instead.
            earnedCoins = _intent.getLongExtra(EXTRA_EARNED_COINS, 0)
            // The response comes back through the coinInfo observer.
            viewModel.fetchCoinInfo(code)
        }
    }

    override fun getScreenName() = "PathwayCoinInfoActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPathwayCoinInfo(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_pathway_coin_info

    private fun setClickListeners() {
        with(binding) {
            ivBack.setOnClickListener { super.onBackPressed() }
            btnGotIt.setOnClickListener { super.onBackPressed() }
            btnCoinInfo.setOnClickListener {
                startActivity(CoinInfoActivity.createIntent(this@PathwayCoinInfoActivity))
            }
        }
    }

    /**
     * Zero means no earned count was given; any other value is shown through msg_earned_coins.
     */
    private var earnedCoins: Long = 0

    /**
     * Binds the pathway meta (title, description, icon, coins) and milestone list into UI.
     * For REFERRAL code, the cached one-referral milestone is listed first unless the pathway
     * has exactly one milestone for a single referral.
     */
    private fun bindPathwayCoinInfo(data: PathwayCoinInfoData) {
        with(binding) {
            // Every coin-info bind on the referral pathway asks for referral details again, so the
            // referral observer runs after this bind.
            if (code == PathwayType.REFERRAL.value) viewModel.fetchReferralDetail()
            // Header fields
            showHeader(data.pathway.title, data.pathway.thumbnail)
            if (earnedCoins == 0L) {
                tvEarnedCoins.text = data.pathway.coinsText
            } else {
                // The Long is narrowed with toInt for the format argument, for example 1500
                // becomes 1500.
                tvEarnedCoins.text = getString(R.string.msg_earned_coins, earnedCoins.toInt())
            }
            tvDescription.text = data.description
            // Attach pathway code to every milestone
            data.pathway.milestones.forEach { it.code = code }
            val milestones = if (code == PathwayType.REFERRAL.value) {
                val milestones = mutableListOf<Milestones>()

                // The cached milestone is added first only when no single count-1 milestone
                // exists. Counts [1,3,5] give [1,3,5]; counts [3,5] give [cached,3,5]; two count-1
                // entries also prepend it. It is used only if the milestones observer fired before
                // this bind.
                data.pathway.milestones.singleOrNull { it.count == 1L }
                    ?: oneReferralMilestone?.let(milestones::add)
                milestones.addAll(data.pathway.milestones)
                milestones
            } else {
                data.pathway.milestones
            }

            pathwayCoinInfoAdapter.setItems(milestones)

            // The scroll content and the got-it button stay hidden until coin info is bound.
            show(nsv)
            show(btnGotIt)
        }
    }

    private fun showHeader(title: String, imageUrl: String) {
        with(binding) {
            tvTitle.text = title
            ImageLoader.with(this@PathwayCoinInfoActivity)
                .load(imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivPathway)
        }
    }

    /**
     * A two-column grid on rvCoinInfo with the milestone adapter.
     */
    private fun setupCoinInfoList() {
        with(binding.rvCoinInfo) {
            adapter = pathwayCoinInfoAdapter
            layoutManager = GridLayoutManager(context, 2)
        }
    }

    private fun setupReferralHistoryList() {
        with(binding.rvReferrals) {
            adapter = referralHistoryAdapter
            layoutManager = linearLayoutManager
        }
    }

    private fun showShareDialog(replacements: List<Map<String, String>>) {
        ShareLoadingDialogFragment
            .newInstance(
                ShareParams(
                    ShareType.INVITE_USER,
                    DUMMY,
                    DeepLinks.getHomeUri(),
                    ShareSource.INVITE_USER,
                    false,
                    replacements,
                    getScreenName()
                )
            )
            .apply {
                // Back or an outside tap cannot dismiss the share loading dialog.
                setCancelable(false)
                show(supportFragmentManager, TAG_SHARE_LOADING_DIALOG)
            }
    }

    private fun animateArrows() = with(binding) {
        show(clInvite)

        // The first left and right arrows start at once; the second pair starts 800 ms later, also
        // for 800 ms.
        ArrowAnimator.animate(ivArrowLeft1, 800L)
        ArrowAnimator.animate(ivArrowRight1, 800L)
        handler.postDelayed({
            ArrowAnimator.animate(ivArrowLeft2, 800L)
            ArrowAnimator.animate(ivArrowRight2, 800L)
        }, 800L)
    }

    companion object {

        const val EXTRA_EARNED_COINS = "EXTRA_EARNED_COINS"
        const val EXTRA_CODE = "EXTRA_CODE"  // pathway code key
        const val TAG_SHARE_LOADING_DIALOG = "ShareLoadingDialogFragment"
        const val DUMMY = "DUMMY"

        /**
         * earnedCoins defaults to 0, so callers that omit it get the coinsText header.
         */
        fun createIntent(context: Context, code: String, earnedCoins: Long = 0) = Intent(
            context, PathwayCoinInfoActivity::class.java
        ).apply { putExtra(EXTRA_CODE, code) }
            .apply { putExtra(EXTRA_EARNED_COINS, earnedCoins) }

    }
}
