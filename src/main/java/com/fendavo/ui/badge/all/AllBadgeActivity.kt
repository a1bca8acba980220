/*
 * Lists badges for either the signed-in user or another user, chosen by the action of the
 * launching intent. handleIncomingIntent asks the presenter for the matching data.
 * observeViewModel then sends each LiveData stream to a handler that fills the earned list and the
 * upcoming list through the injected adapters. Before a list goes to an adapter, its badges are
 * flagged in place as first or last element, and a selection event opens a single badge. Share
 * clicks on earned badges build share parameters and open a share loading dialog.
 */
package com.fendavo.ui.badge.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.GlideHelper
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.MyBadgesData
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.ui.badge.view.ViewBadgeActivity
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import javax.inject.Inject
import app.ui.binding.AllStarsBinding
import app.ui.binding.ViewingOthersBinding as LayoutYouAreViewingBinding
import app.di.ActivityInjector
import app.badges.BadgeViewModel as AllBadgePresenter
import app.base.BaseActivity
import app.util.Event
import app.util.DeepLinks
import app.helper.ShareType
import app.util.hide as hideView
import app.util.show as showView
import app.helper.ShareType as ShareSource
import app.ui.ToastHelper

class AllBadgeActivity : BaseActivity<AllStarsBinding, AllBadgePresenter>() {
    private val presenter get() = viewModel

    companion object {
        val launcher get() = this

        /**
         * Own-badges mode needs no extras; its action string must match the branches in
         * handleIncomingIntent and onEarnedBadgeSelected.
         */
        fun createMyBadgesIntent(context: Context): Intent {
            return Intent(context, AllBadgeActivity::class.java).apply {
                action = "SHOW_MY_BADGE_AND_STAR"
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }

        /**
         * Another user's badges: only the id is needed to load, while the name and profile URL are
         * read later by bindUserBanner.
         */
        fun createUserIntent(
            context: Context,
            userId: String,
            userName: String,
            profileUrl: String
        ): Intent {
            return Intent(context, AllBadgeActivity::class.java).apply {
                action = "SHOW_USER_BADGE_AND_STAR"
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("EXTRA_USER_ID", userId)
                putExtra("EXTRA_USER_NAME", userName)
                putExtra("EXTRA_USER_PROFILE_URL", profileUrl)
            }
        }
    }

    @Inject
    lateinit var earnedBadgeAdapter: EarnedBadgeAdapter

    @Inject
    lateinit var upcomingBadgeAdapter: UpcomingBadgeAdapter

    @Inject
    lateinit var verticalLinearLayoutManager: LinearLayoutManager

    /**
     * A RecyclerView LayoutManager can be attached to only one list, so each list gets its own
     * injected instance.
     */
    @Inject
    lateinit var horizontalLinearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var glideHelper: GlideHelper
    /**
     * Set by onBadgesLoaded and read by showUpcomingBadges, so the badges stream must emit before
     * a non-empty badgeList is shown.
     */
    private lateinit var myBadgesData: MyBadgesData
    private lateinit var layoutYouAreViewingBinding: LayoutYouAreViewingBinding

    override fun inflateBinding(): AllStarsBinding {
        return AllStarsBinding.inflate(layoutInflater)
    }

    override fun getScreenName() = "AllStarActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        // Each stream goes to one handler below; onUpcomingBadgesChanged relies on onBadgesLoaded
        // having run first, because of myBadgesData.
        presenter.loading
            .observe(this) { showLoading ->
                updateLoadingState(showLoading)
            }
        presenter.badges
            .observe(this) { myBadgesData ->
                onBadgesLoaded(myBadgesData)
            }
        presenter.badgeList
            .observe(this) { upcomingBadges ->
                onUpcomingBadgesChanged(upcomingBadges)
            }
        presenter.userBadges
            .observe(this) { earnedBadges ->
                onEarnedBadgesChanged(earnedBadges)
            }
        presenter.selectedBadge
            .observe(this) { event ->
                onBadgeClicked(event)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.endPageTracking(getScreenName())
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllBadge(this)
    }

    override fun getLayoutResId() = R.layout.activity_all_stars

    override fun initViews(savedInstanceState: Bundle?) {
        // Bound before the intent is handled, so bindUserBanner finds the banner views set.
        layoutYouAreViewingBinding = binding.youAreViewingLayout
        handleIncomingIntent()

        earnedBadgeAdapter.setOnBadgeClickListener { index, data ->
            onEarnedBadgeSelected(index, data)
        }
        earnedBadgeAdapter.setOnShareClickListener { index, data ->
            onBadgeShareRequested(index, data)
        }



        binding.badgeList.run {
            adapter = earnedBadgeAdapter
            layoutManager = verticalLinearLayoutManager
        }

        binding.upcomingBadgeList.run {
            adapter = upcomingBadgeAdapter
            layoutManager = horizontalLinearLayoutManager
        }

        setupClickListeners()

    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackToAllStarsClicked(it) }
        binding.continueLearningButton.setOnClickListener { onDoneClicked(it) }
    }

    private fun onBackToAllStarsClicked(view: View) {
        // Mirrors onBackPressed: closes the screen and ends page tracking under the same screen
        // name.
        finish()
        presenter.endPageTracking(getScreenName())
    }

    private fun onDoneClicked(view: View) {
        // The done button closes the screen and asks the presenter to reload badges; it does not
        // end page tracking.
        finish()
        presenter.reloadBadges()
    }

    private fun handleIncomingIntent() {
        // An intent with no action or an unknown action loads nothing, so the views stay as laid
        // out.
        intent?.action?.let { action ->
            when (action) {
                "SHOW_MY_BADGE_AND_STAR" -> {
                    presenter.loadMyBadges()
                }

                "SHOW_USER_BADGE_AND_STAR" -> {
                    // A missing user id shows a generic error toast instead of loading, and the
                    // screen stays open.
                    val userId = intent.getStringExtra("EXTRA_USER_ID")
                    userId?.let {
                        presenter.loadUserBadges(it)
                    } ?: ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                }
            }
        }
    }

    // Shows only the badges whose level the user has not earned yet.
    private fun showUpcomingBadges(upcomingBadges: MutableList<Badge>) {
        val upcomingBadgesList = mutableListOf<Badge>()
        // nextLevel always equals the list size, so each add appends and the source order is kept.
        var nextLevel = 0
        // Example: earned levels 1 and 2 with upcoming levels 1 to 4 leave levels 3 and 4, with 3
        // flagged first and 4 last; a single remaining badge carries both flags.
        upcomingBadges.forEach { upcomingBadge ->
            if (myBadgesData.earned.none { earnedBadge ->
                    earnedBadge.level == upcomingBadge.level
                }) {
                upcomingBadgesList.add(nextLevel, upcomingBadge)
                nextLevel++
            }
        }
        if (upcomingBadgesList.isNotEmpty()) {
            // The flags are set on the Badge objects themselves, so they stay on the instances
            // passed to the adapter.
            upcomingBadgesList.first()
                .apply {
                    isFirstElement = true
                }
            upcomingBadgesList.last()
                .apply {
                    isLastElement = true
                }
        }
        upcomingBadgeAdapter.setBadges(upcomingBadgesList)
        // The title and list are shown even when every upcoming badge was filtered out and the
        // adapter got an empty list.
        binding.upcomingBadgesTitle.showView()
        binding.upcomingBadgeList.showView()
    }

    private fun showBadgeData(myBadgesData: MyBadgesData) {
        binding.apply {
            // With no earned badges, the list is replaced by the empty message and the continue
            // button, whose click closes the screen through onDoneClicked.
            if (myBadgesData.earned.isEmpty()) {
                noBadgeFoundText.visibility = View.VISIBLE
                continueLearningButton.visibility = View.VISIBLE
                binding.badgeList.visibility = View.GONE
            } else {
                noBadgeFoundText.visibility = View.GONE
                continueLearningButton.visibility = View.GONE
                showEarnedBadges(myBadgesData)
            }

            // The details layout and scroll view are shown in both branches.
            badgeDetailsLayout.visibility = View.VISIBLE
            nestedScrollView.visibility = View.VISIBLE
        }
    }

    private fun updateLoadingState(showLoading: Boolean) {
        binding.apply {
            if (showLoading) {
                loadingProgress.visibility = View.VISIBLE
                loadingText.visibility = View.VISIBLE
            } else {
                loadingProgress.visibility = View.GONE
                loadingText.visibility = View.GONE
            }
        }
    }

    private fun onBadgesLoaded(myBadgesData: MyBadgesData) {
        this.myBadgesData = myBadgesData
        showBadgeData(myBadgesData)
    }

    private fun onUpcomingBadgesChanged(upcomingBadges: List<Badge>) {
        if (upcomingBadges.isNotEmpty()) {
            // The list is cast to MutableList for showUpcomingBadges; an empty list skips that
            // call and hides the top badge view.
            showUpcomingBadges(upcomingBadges as MutableList<Badge>)
        } else {
            binding.topBadgeView.hideView()
        }
    }

    private fun onEarnedBadgesChanged(earnedBadges: List<Badge>) {
        // Runs on every userBadges emission, reloading the banner images and texts from the intent
        // extras each time.
        bindUserBanner()
        if (earnedBadges.isNotEmpty()) {
            showUserBadges(earnedBadges)
        } else {
            binding.topBadgeView.visibility = View.GONE
        }
        binding.nestedScrollView.visibility = View.VISIBLE
    }

    private fun onBadgeClicked(event: Event<Badge>) {
        // The badge is taken through getContentIfNotHandled; a null result skips opening the badge
        // screen.
        event.getContentIfNotHandled()?.let { badge ->
            startActivity(
                ViewBadgeActivity.createIntent(
                    this@AllBadgeActivity,
                    badge
                )
            )
            // The badge level, turned into a string, is passed to the presenter as the badge name.
            presenter.openBadgeByName(badge.level.toString())
        }
    }

    private fun showEarnedBadges(myBadgesData: MyBadgesData) {
        if (myBadgesData.earned.isNotEmpty()) {
            // The flags are written onto the earned Badge objects held in myBadgesData, the same
            // instances the adapter receives.
            myBadgesData.earned.first().isFirstElement = true
            myBadgesData.earned.last().isLastElement = true
        }
        earnedBadgeAdapter.setBadges(myBadgesData.earned)
        binding.badgeList.visibility = View.VISIBLE

    }

    private fun showShareDialog(badgeId: String, metadata: List<Map<String, String>>, isNudge: Boolean) {
        val shareType = ShareType.BADGE_SHARE
        // Links to the current user's profile when the presenter has a user id, otherwise to the
        // home deep link.
        val shareLink = presenter.getCurrentUserId()?.let { user ->
            DeepLinks.getProfileUri(user)
        } ?: DeepLinks.getHomeUri()

        val shareParams = ShareParams(
            category = shareType,
            res = badgeId,
            deeplink = shareLink,
            campaignType = ShareSource.BADGE_SHARE,
            whatsappShare = isNudge,
            placeholders = metadata,
            pageName = getScreenName()
        )
        val shareDialog = ShareLoadingDialogFragment.newInstance(shareParams)
        // Not cancelable, so back press and outside touches do not dismiss the dialog.
        shareDialog.isCancelable = false
        shareDialog.showSafely(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    private fun showUserBadges(userBadges: List<Badge>) {
        binding.apply {
            noBadgeFoundText.visibility = View.GONE
            continueLearningButton.visibility = View.GONE
            val updatedList = mutableListOf<Badge>()
            // Each badge is marked as a public user badge in place and copied into a new list.
            // That list then gets the first and last flags before going to setPublicBadges.
            userBadges.forEach { userBadges ->
                userBadges.apply {
                    isPublicUserBadge = true
                }
                updatedList.add(userBadges)
            }
            if (updatedList.isNotEmpty()) {
                updatedList.first().isFirstElement = true
                updatedList.last().isLastElement = true
            }
            earnedBadgeAdapter.setPublicBadges(updatedList)
            badgeList.visibility = View.VISIBLE

            badgeDetailsLayout.visibility = View.VISIBLE

        }
    }

    private fun bindUserBanner() {
        // The banner image comes from a fixed URL, with a light gray color as placeholder and on
        // error.
        ImageLoader
            .with(this)
            .load("https://cdn.example/assets/ic_profile_banner_1643150580525.png")
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(layoutYouAreViewingBinding.ivProfileBanner)

        val userName = intent.getStringExtra("EXTRA_USER_NAME")
        val userProfileUrl = intent.getStringExtra("EXTRA_USER_PROFILE_URL")
        // The avatar loads only when a profile URL was passed. It goes through
        // glideHelper.buildUrl first, is circle cropped and falls back to the person icon.
        if (!userProfileUrl.isNullOrEmpty()) {
            val avatarUrl = glideHelper.buildUrl(userProfileUrl)
            ImageLoader
                .with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutYouAreViewingBinding.ivUserProfilePic)
        }

        // Without a user name, the viewing layout keeps its laid-out visibility and the titles
        // keep their default text.
        userName?.let {
            layoutYouAreViewingBinding.tvDetail.text = getString(R.string.label_viewing_other_badge, it)
            binding.userStarViewingLayout.visibility = View.VISIBLE
            binding.badgesTitle.text = getString(R.string.label_user_badges, it)
        }
    }

    // Only the user's own badges react to a click.
    private fun onEarnedBadgeSelected(index: Int, data: Badge) {
        // The index argument is unused; the whole Badge is handed to selectBadge.
        intent?.let {
            when (intent.action) {
                "SHOW_MY_BADGE_AND_STAR" -> {
                    this@AllBadgeActivity.presenter.selectBadge(data)
                }
            }
        }
    }

    private fun onBadgeShareRequested(index: Int, data: Pair<Badge, Boolean>) {
        // Example: sharing a level 5 badge gives [{LEVEL_NUMBER: "5"}] as placeholders, and the
        // Boolean in the pair becomes isNudge and so the whatsappShare flag.
        val metadata = listOf(mapOf("LEVEL_NUMBER" to data.first.level.toString()))
        showShareDialog(data.first.id, metadata, data.second)
    }
}
