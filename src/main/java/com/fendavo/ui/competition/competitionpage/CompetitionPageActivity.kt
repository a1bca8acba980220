/*
 * Shows the competition page: a horizontal banner list, plus a tab strip and a swipeable pager
 * built from the sections the view model publishes. The view model's loading, results and sections
 * streams drive, in turn, the progress views, the banner adapter and the pager setup. A banner
 * click opens a web page, a deeplink screen or an update prompt, depending on the banner's action.
 * Back handling and the tab the pager opens on come from intent extras read in initViews, and the
 * screen relaunches itself whenever it is started again.
 */
package com.fendavo.ui.competition.competitionpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.fendavo.R
import com.fendavo.data.remote.response.ActionType
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.Section
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.splash.SplashActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator


import decoration.SpacingItemDecoration

import app.competition3.CompetitionViewModel as CompetitionPageViewModel

import app.banner.BannerAdapter as CompetitionBannerAdapter


import javax.inject.Inject

import app.ui.binding.CompetitionPageBinding

import app.di.ActivityInjector

import app.competition.pager.CompetitionPagerAdapter as CompetitionViewPagerAdapter

import app.base.BaseActivity

import common.NavigationSource

class CompetitionPageActivity : BaseActivity<CompetitionPageBinding, CompetitionPageViewModel>() {

    companion object {

        /* Extras */
        private const val EXTRA_FROM_STATE_MACHINE = "EXTRA_FROM_STATE_MACHINE"
        /**
         * Intent extra key for the pager page to open on first; 0 means the first section.
         */
        private const val CURRENT_TAB_POSITION = "CURRENT_TAB_POSITION"

        /**
         * Both extras are always written, so readIntentExtras finds the defaults (tab 0, not from
         * the state machine) when callers leave them out.
         */
        fun createIntent(
            context: Context,
            currentTabPosition: Int = 0,
            fromStateMachine: Boolean = false
        ): Intent {
            return Intent(context, CompetitionPageActivity::class.java).apply {
                putExtra(EXTRA_FROM_STATE_MACHINE, fromStateMachine)
                putExtra(CURRENT_TAB_POSITION, currentTabPosition)
            }
        }
    }

    private lateinit var competitionViewPagerAdapter: CompetitionViewPagerAdapter
    /**
     * True when the screen was opened by the state machine; back then goes to the splash screen
     * instead of the previous activity.
     */
    private var fromStateMachine: Boolean = false
    @Inject
    lateinit var competitionBannerAdapter: CompetitionBannerAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private var hasStarted = false
    /**
     * readIntentExtras overwrites this with the intent's value, which defaults to 0.
     */
    private var currentTabPosition = 1

    override fun getScreenName(): String {
        return "CompetitionPageActivity"
    }

    override fun inflateBinding(): CompetitionPageBinding {
        return CompetitionPageBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_competition_page
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCompetitionPage(this)
    }

    /**
     * Each new sections value runs onSectionsLoaded again, building a new pager adapter and tab
     * mediator from that list.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            loading.observe(this@CompetitionPageActivity, ::updateLoadingState)
            results.observe(this@CompetitionPageActivity, ::showBanners)
            sections.observe(this@CompetitionPageActivity, ::onSectionsLoaded)
        }
    }

    /**
     * Makes the banner list visible on every result, even an empty one.
     */
    private fun showBanners(banners: List<Any>) {
        competitionBannerAdapter.setItems(banners)
        binding.bannerList.visibility = View.VISIBLE
    }

    private fun onSectionsLoaded(sectionList: List<Section>) {
        setupViewPager(sectionList)
        setupPageChangeListener(sectionList)
    }

    private fun setupPageChangeListener(sectionList: List<Section>) {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.apply {
                    // The pager adapter was built from this same list, so position indexes it
                    // directly; selecting the third page passes sectionList[2].title.
                    val pos = sectionList[position]
                    selectSection(pos.title)
                }
            }
        })
    }

    private fun setupViewPager(sectionList: List<Section>) {
        competitionViewPagerAdapter = CompetitionViewPagerAdapter(this, sectionList)
        binding.pager.apply {
            adapter = competitionViewPagerAdapter
            // Keeps one page on each side of the current one built.
            offscreenPageLimit = 1
        }

        // The mediator titles each tab from the section at the same index and keeps the selected
        // tab and pager position in step.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            configureTab(sectionList, tab, position)
        }.attach()

        binding.tabs.visibility = View.VISIBLE
        binding.pager.visibility = View.VISIBLE

        // A new adapter already shows page 0, so only a nonzero position needs a jump; for
        // example, 2 opens on the third section without a scroll animation.
        if (currentTabPosition != 0) {
            binding.pager.setCurrentItem(currentTabPosition, false)
        }
    }

    private fun configureTab(section: List<Section>, tab: TabLayout.Tab, position: Int) {
        with(section[position]) {
            tab.text = this.title
        }
    }

    /**
     * The extras are read first, so the back button and the pager setup see the intent's values.
     */
    override fun initViews(savedInstance: Bundle?) {
        readIntentExtras()
        setupBackButton()

        with(binding) {
            bannerList.adapter = competitionBannerAdapter
            bannerList.layoutManager = linearLayoutManager
            bannerList.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.dimen_8)))
        }

        // Set click listener to handle banner item clicks
        competitionBannerAdapter.setOnItemClickListener { pos, banner ->
            // Handle the action associated with the clicked banner item
            onBannerClicked(pos, banner)
        }
    }

    private fun readIntentExtras() {
        intent.run {
            fromStateMachine = getBooleanExtra(EXTRA_FROM_STATE_MACHINE, false)
            currentTabPosition = getIntExtra(CURRENT_TAB_POSITION, 0)
        }
    }

    /**
     * Branches on banner.action against the ActionType codes: WEB opens banner.link with an
     * ACTION_VIEW intent, DEEPLINK routes through DeeplinkActivity, and any other code sends the
     * user to the forced update screen with an explanatory message.
     */
    private fun onBannerClicked(position: Int, banner: Banner) {
        when {
            banner.action == ActionType.WEB.type -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.link)))
            }

            banner.action == ActionType.DEEPLINK.type -> {
                startActivity(
                    DeeplinkActivity.createIntent(
                        this,
                        deeplinkRes = banner.deeplink?.link!!,
                        handleOnBack = false
                    )
                )
            }

            else -> {
                val msg = getString(R.string.msg_banner_require_app_update)
                startActivity(ForceAppUpdateActivity.createIntent(this, msg))
            }
        }
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener(::onBackButtonClicked)
    }

    /**
     * Follows the same route as onBackPressed, so the on-screen button and system back behave
     * alike: from the state machine it restarts at the splash screen with the launch-app action
     * and finishes; otherwise it pops normally.
     */
    private fun onBackButtonClicked(view: View) {
        if (fromStateMachine) {
            startActivity(
                SplashActivity.createIntent(
                    context = this,
                    action = NavigationSource.LAUNCH_APP.value,
                    source = "CompetitionPageActivity"
                )
            )
            finish()
        } else {
            super.onBackPressed()
        }

        // Page tracking is ended on both paths, after the navigation has been started.
        viewModel.endPageTracking(pageName = "CompetitionPageActivity")
    }

    /**
     * The bar and its text are always shown and hidden together.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingBar.visibility = View.VISIBLE
            binding.loadingText.visibility = View.VISIBLE
        } else {
            binding.loadingBar.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
        }
    }

    /**
     * Same routing as the on-screen back button, applied to system back presses.
     */
    override fun onBackPressed() {
        if (fromStateMachine) {
            startActivity(
                SplashActivity.createIntent(
                    context = this,
                    action = NavigationSource.LAUNCH_APP.value,
                    source = "CompetitionPageActivity"
                )
            )
            finish()
        } else {
            super.onBackPressed()
        }

        viewModel.endPageTracking(pageName = "CompetitionPageActivity")
    }

    override fun onStart() {
        super.onStart()

        // Returning to an already started screen relaunches it to refresh its content
        if (hasStarted) {
            startActivity(intent)
            finish()
        }

        // This is set only after the check, so the first onStart never relaunches; any later
        // onStart, such as returning from a banner's web page, starts a fresh copy with the same
        // intent and finishes this one.
        hasStarted = true
    }
}
