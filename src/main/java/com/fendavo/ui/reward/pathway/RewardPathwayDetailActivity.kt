package com.fendavo.ui.reward.pathway

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.animation.ArrowAnimator
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.RewardPathway
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.utils.common.PathwayCode
import app.ui.binding.ActivityRewardPathwayDetailBinding
import app.di.ActivityInjector
import app.image.ImageLoader
import javax.inject.Inject
import app.referral2.ReferralViewModel
import app.reward2.RewardAdapter as ReferralHistoryAdapter
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import app.helper.ShareType as ShareSource
import app.util.DeepLinks
import app.helper.ShareType
import app.util.formatGrouped as formatCoins
import app.util.ViewHelper.hide
import app.util.ViewHelper.show

/**
 * RewardPathwayDetailActivity
 *
 * Displays detailed information about a single reward pathway. The pathway model is
 * provided through an intent extra keyed as [EXTRA_REWARD_PATHWAY].
 *
 * Responsibilities
 * - Parse and bind the pathway (image, title, coins, CTA).
 * - For referral-type pathways, render referral history via ViewModel-managed data.
 * - Provide invite action to share referral links using [ShareParams].
 * - Manage small arrow animations while inviting.
 *
 * Integrations
 * - Uses [ReferralViewModel] for referral history.
 * - Uses [ImageLoader] to load the pathway artwork.
 * - Navigates to the competition page when CTA is tapped.
 *
 * This page is authored with ViewBinding; no Jetpack Compose UI is present.
 */
class RewardPathwayDetailActivity :
    BaseActivity<ActivityRewardPathwayDetailBinding, ReferralViewModel>() {

    // Typed binding access
    override fun inflateBinding(): ActivityRewardPathwayDetailBinding =
        ActivityRewardPathwayDetailBinding.inflate(layoutInflater)

    @Inject
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The handler is bound to the main looper so delayed animations run on the UI thread and can
     * be cleared in onPause.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getScreenName() = "RewardPathwayDetailActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectRewardPathwayDetail(this)

    override fun getLayoutResId(): Int = R.layout.activity_reward_pathway_detail

    override fun observeViewModel() {
        super.observeViewModel()

        // Hydrate referral history for REFERRAL pathway
        viewModel.referralDetail.observe(this) { response ->
            with(binding) {
                // An empty history hides both the heading and the list. A non-empty one only feeds
                // the adapter, leaving visibility as set in setupViews.
                if (response.rewards.isEmpty()) {
                    hide(tvReferrals)
                    hide(rvReferrals)
                } else {
                    referralHistoryAdapter.setItems(response.rewards)
                }

                // Invite CTA to open referral share sheet
                clInvite.setOnClickListener {
                    // REFERRAL_URL is the placeholder key that the share flow fills with the
                    // referral url.
                    val referralLink = mapOf("REFERRAL_URL" to response.referral.referralUrl)
                    showShareDialog(listOf(referralLink))
                }
                show(clInvite)

                animateArrows()
            }
        }
    }

    /**
     * Setup UI and intent payload:
     * - Extract [RewardPathway] from the intent.
     * - Set pathway metadata on binding.
     * - For referral pathway, prepare referral history recycler and fetch data.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // If the extra is missing, nothing is bound or fetched, but the referral list below is
        // still wired.
        intent?.let { intent ->
            intent.getParcelableExtra<RewardPathway>(EXTRA_REWARD_PATHWAY)?.let { rewardPathway ->

                // REFERRAL: request referral details and configure history list
                if (rewardPathway.code == PathwayCode.REFERRAL.value) {
                    viewModel.fetchReferralDetail()
                } else {
                    hide(binding.tvReferrals)
                    hide(binding.rvReferrals)
                }

                binding.tvTitle.text = rewardPathway.title
                binding.tvCoins.text = formatCoins(rewardPathway.coins.total)

                with(binding) {
                    // Pathway banner image
                    ImageLoader.with(this@RewardPathwayDetailActivity)
                        .load(rewardPathway.imageUrl)
                        .placeholder(R.drawable.background_rasin_light)
                        .error(R.drawable.background_rasin_light)
                        .into(ivPathway)
                }

                // CTA behavior varies by pathway type
                if (rewardPathway.code == PathwayCode.REFERRAL.value) {
                    // Referral pathways use the invite CTA, which is shown once referral details
                    // arrive.
                    hide(binding.cta)
                } else if (rewardPathway.code == PathwayCode.COMPETITION.value) {
                    with(binding) {
                        cta.text = getString(R.string.label_participate_in_competition)
                        cta.setOnClickListener {
                            startActivity(CompetitionPageActivity.createIntent(this@RewardPathwayDetailActivity))
                        }

                        // The competition CTA replaces the invite.
                        hide(clInvite)
                        show(cta)
                    }
                } else {
                    hide(binding.cta)
                }

                // Back action
                binding.ivBack.setOnClickListener { super.onBackPressed() }
            }
        }

        // Prepare referral history list
        with(binding.rvReferrals) {
            // This wiring runs for every pathway type and even when no pathway extra was given.
            adapter = referralHistoryAdapter
            layoutManager = linearLayoutManager
        }
    }

    /**
     * Shows the share loading dialog for inviting a user with the given [replacements].
     *
     * @param replacements List of placeholder-value maps passed on in [ShareParams]
     */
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
                // Back presses and outside taps do not dismiss the dialog.
                setCancelable(false)
                show(supportFragmentManager, TAG_SHARE_LOADING_DIALOG)
            }
    }

    // Cleanup handlers and stop arrow animations
    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback, including the delayed second arrow pair.
        // The arrows start again only when referralDetails delivers a value.
        handler.removeCallbacksAndMessages(null)
        binding.apply {
            ivArrowLeft1.clearAnimation()
            ivArrowLeft2.clearAnimation()
            ivArrowRight1.clearAnimation()
            ivArrowRight2.clearAnimation()
        }
    }

    /**
     * Starts a pair of staggered arrow animations to draw attention to the invite CTA.
     */
    private fun animateArrows() = with(binding) {
        show(clInvite)

        ArrowAnimator.animate(ivArrowLeft1, 800L)
        ArrowAnimator.animate(ivArrowRight1, 800L)
        // The second pair starts 800 ms after the first. It is posted on the handler so onPause
        // can cancel it.
        handler.postDelayed({
            ArrowAnimator.animate(ivArrowLeft2, 800L)
            ArrowAnimator.animate(ivArrowRight2, 800L)
        }, 800L)
    }

    companion object {
        const val EXTRA_REWARD_PATHWAY = "EXTRA_REWARD_PATHWAY"
        const val TAG_SHARE_LOADING_DIALOG = "ShareLoadingDialogFragment"
        const val DUMMY = "DUMMY"
    }
}

// The layout's ids under the names this screen reads them by.
private val ActivityRewardPathwayDetailBinding.rvReferrals get() = referralList
private val ActivityRewardPathwayDetailBinding.tvCoins get() = tvCoin
private val ActivityRewardPathwayDetailBinding.ivPathway get() = ivDetail
