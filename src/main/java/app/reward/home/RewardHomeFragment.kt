/*
 * Shows the reward home screen: the coin total, a list of reward pathways, and two two-column
 * grids of commodities split into in-app and external merchandise. Data arrives from the view
 * model's LiveData. Home data is bound first and then triggers the referral fetch, and the
 * referral URL in turn starts the invite card animation. The timer value is kept in a field and
 * copied into ordered commodities on the next bind, so it has to arrive before the home data to be
 * seen. A shared refresh event hides the content and reloads it.
 */
package app.reward.home

import app.base.BaseFragment
import app.di.AppInjector
import app.helper.ShareType as ShareEventType
import app.helper.ShareViewModel
import app.home.model.ShareItemData
import reward.pathway.list.RewardPathwayAdapter
import app.rewards.ui.RewardCommodityAdapter
import app.share.ShareLoadingDialogFragment
import app.tracking.UserTracker
import app.ui.animation.ArrowAnimator
import app.ui.binding.RewardHomeBinding
import app.util.DeepLinks
import app.util.EventObserver
import app.helper.ShareType
import app.util.ShopSection
import app.util.formatGrouped
import app.util.hide
import app.util.show
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.RewardCommodity
import com.fendavo.data.remote.response.RewardHomeData
import com.fendavo.data.remote.response.RewardPathway
import com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity
import javax.inject.Inject

class RewardHomeFragment : BaseFragment<RewardHomeViewModel, RewardHomeBinding>() {

    @Inject
    lateinit var rewardPathwayAdapter: RewardPathwayAdapter

    @Inject
    lateinit var inAppRewardCommodityAdapter: RewardCommodityAdapter

    /**
     * This has the same type as the in-app adapter, so the injector must supply two separate
     * instances; otherwise both grids would share one item list.
     */
    @Inject
    lateinit var externalRewardCommodityAdapter: RewardCommodityAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Carries one-shot refresh events. It is observed through EventObserver, so each event
     * triggers at most one reload.
     */
    @Inject
    lateinit var rewardHomePageRefreshBroadcast: ShareViewModel

    /**
     * Stays 0 until timerLiveData emits; any commodities bound before then get 0 as their current
     * time.
     */
    private var subscriptionTime: Long = 0L
    /**
     * Assigned only in setReferralUrl. Reading it in onInviteClicked before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var referralUrl: String
    /**
     * Runs the delayed second arrow pair. Its pending callbacks are dropped in onPause.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val binding get() = getBinding()
    /**
     * Used by delayed code that may run after the view is gone, where getBinding would not be
     * usable.
     */
    private val bindingOrNull get() = getBindingOrNull()

    override fun getScreenName(): String {
        return "RewardHomeFragment"
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectRewardHomeFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment itself is the lifecycle owner, so updates also arrive while no view exists.
        // The casts fail if a LiveData emits a different type.
        viewModel.loadingLiveData.observe(this@RewardHomeFragment) {
            val isLoading = it as Boolean
            setLoadingVisible(isLoading)
        }

        viewModel.rewardHomeLiveData.observe(this@RewardHomeFragment) {
            val rewardHomeData = it as RewardHomeData
            bindRewardHome(rewardHomeData)
        }

        viewModel.referralLiveData.observe(this@RewardHomeFragment) {
            val referralData = it as String
            setReferralUrl(referralData)
        }

        viewModel.timerLiveData.observe(this@RewardHomeFragment) {
            val subscriptionTme = it as Long
            setSubscriptionTime(subscriptionTme)
        }

        rewardHomePageRefreshBroadcast.observe(this@RewardHomeFragment, EventObserver { shouldRefresh: Boolean ->
            onHomePageRefresh(shouldRefresh)
        })
    }

    override fun setupView(view: View) {
        with(binding) {
            // Attach adapters
            rewardPathwayList.adapter = rewardPathwayAdapter
            rewardPathwayList.layoutManager = linearLayoutManager

            rvInAppCommodity.adapter = inAppRewardCommodityAdapter
            // Both commodity grids use two columns.
            rvInAppCommodity.layoutManager =
                GridLayoutManager(rvInAppCommodity.context, 2)

            rvExternalCommodity.adapter = externalRewardCommodityAdapter
            rvExternalCommodity.layoutManager =
                GridLayoutManager(rvExternalCommodity.context, 2)

            // Listeners
            rewardPathwayAdapter.setItemClickListener { index, item ->
                openPathwayCoinInfo(index, item)
            }

            inAppRewardCommodityAdapter.setSelectionListener { index, item ->
                openInAppCommodity(index, item)
            }

            externalRewardCommodityAdapter.setSelectionListener { index, item ->
                openExternalCommodity(index, item)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardHomeBinding {
        return RewardHomeBinding.inflate(inflater)
    }

    private fun openInAppCommodity(index: Int, item: RewardCommodity) {
        startActivity(
            RewardCommodityDetailActivity.createIntent(
                requireContext(),
                item.id
            )
        )
        // The analytics section is recorded after the detail screen is started, and the clicked
        // index is ignored.
        viewModel.selectOptionModel(ShopSection.IN_APP_COMMODITY)
    }

    private fun openExternalCommodity(index: Int, item: RewardCommodity) {
        startActivity(
            RewardCommodityDetailActivity.createIntent(
                requireContext(),
                item.id
            )
        )
        viewModel.selectOptionModel(ShopSection.EXTERNAL_COMMODITY)
    }

    /**
     * Shows the invite card and animates the first arrow pair for 800 ms. After the same 800 ms
     * delay the second pair starts, so the two pairs run one after the other.
     */
    private fun startInviteAnimation() {
        binding.clInvite.show()

        // First pair
        ArrowAnimator.animate(binding.ivArrowLeft1, 800L)
        ArrowAnimator.animate(binding.ivArrowRight1, 800L)

        // Second pair after delay
        mainHandler.postDelayed({
            animateSecondArrows()
        }, 800L)
    }

    private fun animateSecondArrows() {
        // If the view has been destroyed before the delayed post runs, nothing happens.
        bindingOrNull?.let {
            ArrowAnimator.animate(it.ivArrowLeft2, 800L)
            ArrowAnimator.animate(it.ivArrowRight2, 800L)
        }
    }

    /**
     * Sorts commodities into merchandise and in-app lists, using the order's product category for
     * ordered items and the item's own product otherwise. Any category other than "MERCHANDISE"
     * goes to the in-app list. It also marks unordered items as buyable: with 500 coins, prices of
     * 0 and 300 set isEligibleToBuy, while a price of 800 leaves the flag untouched.
     */
    private fun bindCommodities(
        coins: Long,
        rewardCommodityList: List<RewardCommodity>
    ) {
        val merchandiseList = mutableListOf<RewardCommodity>()
        val subscriptionList = mutableListOf<RewardCommodity>()

        rewardCommodityList.forEach { item ->

            // Commodity that already has an order
            if (item.order != null) {
                // Pass the current time to the subscription
                item.order?.subscription?.currentDateInMilli = subscriptionTime
                // Split into merchandise and in-app commodities
                when (item.order?.product?.category) {
                    "MERCHANDISE" -> merchandiseList.add(item)

                    else -> subscriptionList.add(item)
                }
            } else {
                // Available when free or affordable with the user's coins
                if (item.product?.price?.redeemCoins == 0.0 || item.product?.price?.redeemCoins!! <= coins) {
                    // The flag is only ever set to true here, never cleared, so an item keeps
                    // whatever value it already had.
                    item.isEligibleToBuy = true
                }
                // Split into merchandise and in-app commodities
                when (item.product?.category) {
                    "MERCHANDISE" -> merchandiseList.add(item)

                    else -> subscriptionList.add(item)
                }
            }
        }

        // Bind the data to the lists
        // 1. Render in-app commodities
        if (subscriptionList.isNotEmpty()) {
            inAppRewardCommodityAdapter.setItems(subscriptionList)
        } else {
            // Nothing in this class shows these views again after they are hidden.
            binding.tvStep2.hide()
            binding.tvInAppTitle.hide()
            binding.rvInAppCommodity.hide()
        }

        // 2. External merchandise is only shown for the "+91" code
        if (viewModel.getReferralCode() == "+91") {
            // The code compared here comes from the view model's getReferralCode.
            if (merchandiseList.isNotEmpty()) {
                externalRewardCommodityAdapter.setItems(merchandiseList)
            } else {
                binding.tvExternalTitle.hide()
                binding.rvExternalCommodity.hide()
            }
        } else {
            binding.tvExternalTitle.hide()
            binding.rvExternalCommodity.hide()
        }
    }

    /**
     * Registers the taps on the coin card and the invite card. The list argument is not read.
     */
    private fun setupClickListeners(tabBarList: List<*>) {
        binding.coinCard.setOnClickListener(::openTransactionHistory)
        binding.clInvite.setOnClickListener(::onInviteClicked)
    }

    private fun openTransactionHistory(view: View) {
        startActivity(CoinTransactionHistoryActivity.createIntent(requireContext()))
        viewModel.selectOptionModel(ShopSection.TRANSACTION_HISTORY)
    }

    /**
     * Passes the referral URL as the only placeholder under the key "REFERRAL_URL".
     */
    private fun onInviteClicked(view: View) {
        showShareDialog(
            listOf(
                mapOf(
                    "REFERRAL_URL" to referralUrl
                )
            )
        )
        viewModel.selectOptionModel(ShopSection.INVITE)
    }

    private fun setSubscriptionTime(subscriptionTime: Long) {
        this.subscriptionTime = subscriptionTime
    }

    /**
     * The Boolean carried by the event is ignored, so every refresh event hides the scroll view
     * and invite card and calls loadRewardHome. The rebind shows the scroll view again, and the
     * next referral emission brings the invite card back.
     */
    private fun onHomePageRefresh(shouldRefresh: Boolean) {
        binding.nsv.hide()
        binding.clInvite.hide()
        viewModel.loadRewardHome()
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.pbLoading.show()
            binding.pbText.show()
        } else {
            binding.pbLoading.hide()
            binding.pbText.hide()
        }
    }

    private fun bindRewardHome(rewardHomeData: RewardHomeData) {
        // Requests referral data on every bind; each emission replays the invite animation through
        // setReferralUrl.
        viewModel.fetchReferralData()
        with(binding) {
            coinsCountText.text = resources.getString(
                R.string.label_coins_count, formatGrouped(rewardHomeData.totalCoins)
            )
            rewardPathwayAdapter.setItems(rewardHomeData.pathways)
            // Runs on each bind, so the subscription time used is whatever the timer last emitted.
            bindCommodities(rewardHomeData.totalCoins, rewardHomeData.commodities)
            // Listeners are set again on every bind; each call replaces the previous listener.
            setupClickListeners(rewardHomeData.rules)
            nsv.show()
        }
        // Records the current coin total as the "user_coins" user attribute.
        UserTracker.getInstance(requireContext()).setUserAttribute(
            "user_coins", rewardHomeData.totalCoins
        )
    }

    private fun setReferralUrl(referralUrl: String) {
        this.referralUrl = referralUrl

        // The URL is stored before the card becomes visible, so a tap on the invite card always
        // finds referralUrl set.
        startInviteAnimation()
    }

    private fun showShareDialog(additionalInfoList: List<Map<String, String>>) {
        val shareItemData = ShareItemData(
            category = ShareType.INVITE_USER,
            res = "DUMMY",
            deeplink = DeepLinks.getHomeUri(),
            campaignType = ShareEventType.INVITE_USER,
            whatsappShare = false,
            placeholders = additionalInfoList,
            pageName = "RewardHomeFragment"
        )
        val shareDialog = ShareLoadingDialogFragment.newInstance(shareItemData)
        // Back and outside taps cannot dismiss the share dialog.
        shareDialog.isCancelable = false
        // Shown on the child fragment manager under a fixed tag.
        shareDialog.showSafely(childFragmentManager, "ShareLoadingDialogFragment")
    }

    private fun openPathwayCoinInfo(index: Int, item: RewardPathway) {
        startActivity(
            PathwayCoinInfoActivity.createIntent(
                requireContext(),
                item.code,
                item.coins.total
            )
        )
        viewModel.selectOptionModel(ShopSection.PATHWAY)
        // The section is recorded first, then the pathway code as the selected option.
        viewModel.selectOption(item.code)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback, including the delayed second arrow pair.
        // Without this the pair could start after the fragment is paused.
        mainHandler.removeCallbacksAndMessages(null)
        binding.ivArrowLeft1.clearAnimation()
        binding.ivArrowLeft2.clearAnimation()
        binding.ivArrowRight1.clearAnimation()
        binding.ivArrowRight2.clearAnimation()
    }
}
