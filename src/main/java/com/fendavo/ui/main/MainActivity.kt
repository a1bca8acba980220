/*
 * Hosts the app's three bottom tabs and a side drawer, and turns view-model events into screens,
 * dialogs, external links and deep-link launches. The tab comes from the launch intent or saved
 * state. It is stored in currentDestination, which is passed to BottomNavHelper and kept in step
 * through its selection callback and the tab-switch broadcast. Drawer taps call view-model
 * navigation methods, and observers of the view-model LiveData act on the results. For about two
 * seconds after setup, a pending Branch deep link is polled and handed to the view model. Back
 * presses are handled in stages: drawer, visible fragment, return to Home, then
 * press-twice-to-exit.
 */
package com.fendavo.ui.main

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.ui.main.BottomNavController as BottomNavHelper
import com.fendavo.ui.main.MainDestination as BottomNavDestination
import com.fendavo.data.model.NewFeatureData
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.ui.exitscreen.ExitScreenActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.k8courses.K8CoursesFragment
import app.util.Event
import common.MenuAction
import common.ObserverAdapter
import util.BackPressDispatcher
import app.util.hide
import app.util.show
import app.ui.ToastHelper.Toaster.showMessage
import app.ui.binding.ActivityMainBinding
import app.home.model.BranchDeepLinkMetaData
import app.di.ActivityInjector
import app.profile3.ProfileFragment as FeatureTabFragment
import helpers.BottomNavSwitchBroadcast
import app.helper.BranchDeepLinkHelper
import app.helper.UserStarsState
import logging.Logger
import com.moengage.core.analytics.MoEAnalyticsHelper
import navigation.DeepLinkIntentResolver
import app.ui.ToastHelper
import app.viewmodel2.MainViewModel as MainActivityViewModel
import app.rating.RatingDialogFragment
import app.ui.newfeature.NewFeatureDialogFragment as NewFeatureBottomSheet
import secondarytab.SecondaryTabFragment
import viewmodels.SharedMainViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hosts the main bottom navigation and the navigation drawer.
 */
@Suppress("UnusedPrivateMember")
class MainActivity : BaseActivity<ActivityMainBinding, MainActivityViewModel>() {
    /**
     * Factory responsible for constructing [Intent] objects that launch [MainActivity].
     */
    companion object Launcher {
        /**
         * Builds the launch intent. The destination is read back with getSerializableExtra and the
         * URI string is passed to the Home tab fragment; an empty URI is the default when no deep
         * link is wanted.
         */
        fun createIntent(
            context: Context,
            bottomNavDestination: BottomNavDestination = BottomNavDestination.HomeDestination,
            deepLinkUriForK8WebView: String = "",
        ): Intent =
            Intent(
                context,
                MainActivity::class.java,
            ).apply {
                // The assignment replaces any existing flags and addFlags then adds NO_ANIMATION,
                // so this order matters. NEW_TASK with CLEAR_TASK starts MainActivity in a fresh
                // task, with earlier activities of that task removed.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Both extra keys must match the strings read in restoreDestination and
                // setupBottomNav.
                putExtra("EXTRA_BOTTOM_NAV_DESTINATION", bottomNavDestination)
                putExtra("EXTRA_DEEPLINK_URI_FOR_K8_WEBVIEW", deepLinkUriForK8WebView)
            }
    }

    /**
     * Supplies the drawer-open, reward and reset-to-home events, and receives the outcome of the
     * rating prompt.
     */
    @Inject
    lateinit var sharedMainViewModel: SharedMainViewModel

    /**
     * Broadcast used to switch the bottom navigation destination.
     */
    @Inject
    lateinit var mainActivityBottomNavSwitchBroadcast: BottomNavSwitchBroadcast

    /** Helper for processing and consuming Branch deep links. */
    @Inject
    lateinit var branchDeepLinkHelper: BranchDeepLinkHelper

    /** Helper for displaying the exit-screen learning summary. */
    @Inject
    lateinit var learningSummaryHelper: UserStarsState
    /**
     * Assigned only in setupBottomNav, so selectBottomNavDestination must not run before it.
     */
    private lateinit var bottomNavHelper: BottomNavHelper
    /**
     * Holds the deep-link polling subscription; it is cleared once a link is consumed and disposed
     * in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * True for two seconds after a first back press on the Home tab; a second press in that window
     * exits.
     */
    private var backPressedOnce = false
    /**
     * Copied from the helper's isEventHandled when a deep link is consumed; while true,
     * launchDeepLinkIntent starts nothing.
     */
    private var deepLinkHandled = false
    /**
     * The selected tab; it is written by tab taps, the broadcast and resetToHome, and saved in
     * onSaveInstanceState.
     */
    private var currentDestination: BottomNavDestination = BottomNavDestination.HomeDestination

    override fun getScreenName(): String =
        "MainActivity"

    override fun inflateBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectMain(this)
    }

    /**
     * restoreDestination must come first, because setupBottomNav passes currentDestination to the
     * helper as its initial tab. loadPageFeatures later feeds featureConfigLiveData, which
     * refreshes the drawer and reselects the tab.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        restoreDestination(savedInstanceState)
        viewModel.pendingMessage?.let {
            showMessage(this, it)
        }
        initViews()
        viewModel.loadPageFeatures()
    }

    /**
     * The web-view and browser streams both go to the same external URL opener. Handlers that take
     * an Event act only on content not yet handled.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.featureConfigLiveData.observe(this) {
            onFeatureConfigLoaded(it)
        }
        // Lets other screens switch tabs; the chosen destination is stored and then selected.
        mainActivityBottomNavSwitchBroadcast.observe(
            this,
            ObserverAdapter { onDestinationSelected(it) },
        )
        sharedMainViewModel.openDrawerEvent.observe(
            this,
            ObserverAdapter { onOpenDrawerRequested(it) },
        )
        viewModel.ratingPromptLiveData.observe(this) {
            showRatingDialog(it)
        }
        viewModel.openSettingsScreenLiveData.observe(this) {
            onSettingsRequested(it)
        }
        viewModel.openWebViewLiveData.observe(this) {
            onLinkRequested(it)
        }
        viewModel.openBrowserLiveData.observe(this) {
            onLinkRequested(it)
        }
        viewModel.openPromoScreenLiveData.observe(this) {
            onPromoUrlRequested(it)
        }
        viewModel.openTermsOfServiceLiveData.observe(this) {
            onTermsUrlRequested(it)
        }
        viewModel.openHelpScreenLiveData.observe(this) {
            onHelpUrlRequested(it)
        }
        viewModel.openSocialLiveData.observe(this) {
            onSocialUrlRequested(it)
        }
        viewModel.deepLinkLiveData.observe(this) {
            launchDeepLinkIntent(it)
        }
        viewModel.newFeatureLiveData.observe(this) {
            showNewFeatureSheet(it)
        }
        sharedMainViewModel.openRewardEvent.observe(this) {
            openRewardScreen(it)
        }
        sharedMainViewModel.navigateToHomeEvent.observe(this) {
            resetToHome(it)
        }
    }

    /**
     * Every step needing bottomNavHelper runs after setupBottomNav; the final
     * selectBottomNavDestination would fail if the order were reversed.
     */
    private fun initViews() {
        setupNavigationListener()
        setupBottomNav()
        syncUserPreferences()

        scheduleDeepLinkCheck()
        binding.apply {
            pbLoading.hide()
            container.show()
            navView.show()

            // Dims the divider and version label to half opacity.
            viewLineNavView.alpha = 0.5f
            tvAppVersion.alpha = 0.5f

            // Set app version
            tvAppVersion.text = getString(R.string.label_app_version, "1.2.8")
        }
        // Initialize default destination
        selectBottomNavDestination()
    }

    /**
     * intervalRange(0, 3, 0, 1 s) emits 0, 1 and 2 at 0 s, 1 s and 2 s on the main thread. The
     * first tick that finds a link clears the subscription, cancelling the rest. A link arriving
     * after about two seconds is not picked up here.
     */
    private fun scheduleDeepLinkCheck() {
        disposables.add(
            Observable
                .intervalRange(0, 3, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { onDeepLinkTick(it) },
        )
    }

    /**
     * The intent extra is read first, defaulting to Home. A non-null saved state then overrides
     * it, so a recreated activity returns to the last tab, or to Home if the saved key is absent.
     */
    private fun restoreDestination(savedInstanceState: Bundle?) {
        currentDestination =
            intent.getSerializableExtra("EXTRA_BOTTOM_NAV_DESTINATION") as? BottomNavDestination
                ?: BottomNavDestination.HomeDestination
        if (savedInstanceState != null) {
            currentDestination =
                savedInstanceState.getSerializable("EXTRA_CURRENT_DESTINATION") as? BottomNavDestination
                    ?: BottomNavDestination.HomeDestination
        }
    }

    /**
     * Language attributes are skipped when null.
     */
    private fun syncUserPreferences() {
        viewModel.currentAppLang?.let { lang ->
            MoEAnalyticsHelper.setUserAttribute(this@MainActivity, "user_app_lang", lang)
        }
        viewModel.videoLangCode?.let { videoLang ->
            MoEAnalyticsHelper.setUserAttribute(this@MainActivity, "user_video_lang", videoLang)
        }
        // Floors the follower count at 2: a count of 0 is sent as 2, and 5 is sent as 5.
        val followers =
            if (viewModel.followersCount >= 2) {
                viewModel.followersCount
            } else {
                2
            }
        MoEAnalyticsHelper.setUserAttribute(this@MainActivity, "user_followers", followers)
        MoEAnalyticsHelper.setUserAttribute(this@MainActivity, "user_app_version", viewModel.appVersionCode)
    }

    /**
     * Clearing the tint list makes the bottom bar draw its icons in their own colours.
     */
    private fun setupBottomNav() {
        binding.bottomNavigation.itemIconTintList = null

        // A missing extra becomes an empty string; only the Home fragment receives it.
        val deeplinkUriWebview: String =
            intent.getStringExtra("EXTRA_DEEPLINK_URI_FOR_K8_WEBVIEW")
                ?: ""
        val fragmentMap =
            mapOf<BottomNavDestination, androidx.fragment.app.Fragment>(
                BottomNavDestination.HomeDestination to K8CoursesFragment.newInstance(deeplinkUriWebview),
                BottomNavDestination.CodingDestination to SecondaryTabFragment(),
                BottomNavDestination.ProfileDestination to FeatureTabFragment(),
            )

        bottomNavHelper =
            BottomNavHelper(
                fragmentManager = supportFragmentManager,
                containerId = R.id.fragment_container,
                bottomNavigationView = binding.bottomNavigation,
                destinationFragmentMap = fragmentMap,
                initialDestination = currentDestination,
                onDestinationSelected = { currentDestination = it },
            )
    }

    private fun setupNavigationListener() {
        binding.navView.setNavigationItemSelectedListener { item -> onNavigationItemSelected(item) }
    }

    /**
     * The drawer is closed for every item, including unknown ones. An unknown id returns false
     * before tracking; a known one calls its view-model method, tracks the MenuAction key and
     * returns true.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        closeDrawer()
        val trackAction =
            when (item.itemId) {
                R.id.navSettings -> {
                    viewModel.navigateToSettings()
                    MenuAction.SETTINGS.key
                }

                R.id.navContactUs -> {
                    viewModel.navigateToContactUs()
                    MenuAction.CONTACT_US.key
                }

                R.id.navInstagramConnect -> {
                    viewModel.navigateToInstagramConnect()
                    MenuAction.INSTAGRAM_CONNECT.key
                }

                R.id.navFacebookConnect -> {
                    viewModel.navigateToFacebookConnect()
                    MenuAction.FACEBOOK_CONNECT.key
                }

                R.id.navTwitterConnect -> {
                    viewModel.navigateToTwitterConnect()
                    MenuAction.TWITTER_CONNECT.key
                }

                R.id.navTelegramConnect -> {
                    viewModel.navigateToTelegramConnect()
                    MenuAction.TELEGRAM_CONNECT.key
                }

                R.id.navYoutubeConnect -> {
                    viewModel.navigateToYoutubeConnect()
                    MenuAction.YOUTUBE_CONNECT.key
                }

                else -> {
                    return false
                }
            }
        viewModel.trackNavigationMenuAction(trackAction)
        return true
    }

    /**
     * The Boolean content is not inspected; any unhandled event opens Settings.
     */
    private fun onSettingsRequested(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            startActivity(SettingsActivity.createIntent(this@MainActivity))
        }
    }

    /**
     * The response itself is ignored; loading it only refreshes the drawer items and reapplies the
     * current tab.
     */
    private fun onFeatureConfigLoaded(@Suppress("UNUSED_PARAMETER") response: PageFeaturesConfig) {
        // Refresh the menu and bottom bar
        updateConnectMenuItems()
        selectBottomNavDestination()
    }

    /**
     * True shows the rating dialog and false sends the dismiss event; either way, the value is
     * passed to the shared view model once per event.
     */
    private fun showRatingDialog(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let { canShow ->
            if (canShow) {
                RatingDialogFragment.newInstance().showSafely(supportFragmentManager, "RatingDialogFragment")
            } else {
                viewModel.sendMinFollowersRatingDismissEvent()
            }
            sharedMainViewModel.setRatingDialogValue(canShow)
        }
    }

    /**
     * Shows the new-feature sheet once per event, built from the event's data.
     */
    private fun showNewFeatureSheet(event: Event<NewFeatureData>) {
        event.getContentIfNotHandled()?.let {
            val newFeatureBottomSheet = NewFeatureBottomSheet.newInstance(it)
            newFeatureBottomSheet.showSafely(
                supportFragmentManager,
                "NewFeatureBottomSheet",
            )
        }
    }

    private fun onLinkRequested(url: String) {
        openUrl(url)
    }

    /**
     * The launch flag is not checked; every emission opens the reward screen.
     */
    private fun openRewardScreen(launch: Boolean) {
        startActivity(RewardActivity.createIntent(this))
    }

    /**
     * Nothing is started when the resolver returns null or when the consumed link was already
     * marked handled.
     */
    private fun launchDeepLinkIntent(deepLinkData: BranchDeepLinkMetaData) {
        val resolver = DeepLinkIntentResolver(applicationContext)
        val intent = resolver.resolve(deepLinkData)
        if (intent != null && !deepLinkHandled) {
            startActivity(intent)
        }
    }

    private fun selectBottomNavDestination() {
        bottomNavHelper.selectDestination(currentDestination)
    }

    /**
     * Shows the connect items enabled by the view model and applies
     * custom title styles to the menu headers.
     */
    private fun updateConnectMenuItems() {
        val menu = binding.navView.menu

        applyMenuTitleStyles(menu)

        // Items are only ever made visible here, never hidden, so a disabled flag leaves the
        // visibility set by the menu resource.
        if (viewModel.isFacebookShareEnabled) {
            menu.findItem(R.id.navFacebookConnect).isVisible = true
        }
        if (viewModel.isInstagramShareEnabled) {
            menu.findItem(R.id.navInstagramConnect).isVisible = true
        }
        if (viewModel.isTwitterShareEnabled) {
            menu.findItem(R.id.navTwitterConnect).isVisible = true
        }
        if (viewModel.isTelegramShareEnabled) {
            menu.findItem(R.id.navTelegramConnect).isVisible = true
        }
        if (viewModel.isYoutubeShareEnabled) {
            menu.findItem(R.id.navYoutubeConnect).isVisible = true
        }
    }

    /**
     * Each header title is wrapped in a SpannableString with a TextAppearanceSpan over its full
     * length, from 0 to length, with flags 0.
     */
    private fun applyMenuTitleStyles(menu: Menu) {
        val connectAcross = menu.findItem(R.id.connectWithUs)
        val connectTitle = SpannableString(connectAcross.title)
        connectTitle.setSpan(
            TextAppearanceSpan(this, R.style.NavigationMenuTitleText),
            0,
            connectTitle.length,
            0,
        )
        connectAcross.title = connectTitle
        val general = menu.findItem(R.id.general)
        val generalTitle = SpannableString(general.title)
        generalTitle.setSpan(
            TextAppearanceSpan(this, R.style.NavigationMenuTitleText),
            0,
            generalTitle.length,
            0,
        )
        general.title = generalTitle
    }

    private fun onHelpUrlRequested(url: String) {
        openUrl(url)
    }

    private fun onTermsUrlRequested(url: String) {
        openUrl(url)
    }

    private fun onPromoUrlRequested(url: String) {
        openUrl(url)
    }

    private fun onSocialUrlRequested(url: String) {
        openUrl(url)
    }

    /**
     * Each link handler ends here, opening the URI with an ACTION_VIEW intent in whatever app
     * handles it.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onOpenDrawerRequested(@Suppress("UNUSED_PARAMETER") request: Boolean) {
        openDrawer()
    }

    /**
     * Logs the tick value, 0 to 2, then stops the remaining ticks once a link is consumed.
     */
    private fun onDeepLinkTick(tick: Long) {
        Logger.logDebug("MainActivity", "handleDeepLink intervalRange subscribe : $tick")
        if (consumePendingDeepLink()) {
            disposables.clear()
        }
    }

    private fun onDestinationSelected(destination: BottomNavDestination) {
        currentDestination = destination
        selectBottomNavDestination()
    }

    /**
     * The flag is ignored; any event returns to Home.
     */
    private fun resetToHome(@Suppress("UNUSED_PARAMETER") navigate: Boolean) {
        currentDestination = BottomNavDestination.HomeDestination
        selectBottomNavDestination()
    }

    /**
     * Returns true whenever the helper reports a link, even if its data is null, which stops the
     * polling. Clearing the helper afterwards keeps the link from being processed again.
     */
    private fun consumePendingDeepLink(): Boolean {
        if (branchDeepLinkHelper.hasDeepLink()) {
            branchDeepLinkHelper.deepLinkData?.let {
                viewModel.processDeepLinkData(it)
            }
            deepLinkHandled = branchDeepLinkHelper.isEventHandled
            branchDeepLinkHelper.clear()
            return true
        }
        return false
    }

    private fun openDrawer() {
        binding.drawer.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * Each stage returns as soon as it acts, so the exit logic is reached only with the drawer
     * closed, no fragment consuming the press, and Home selected.
     */
    override fun onBackPressed() {
        // Close drawer if it's open
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
            return
        }
        // The last visible fragment in the manager's list is treated as the top one.
        val topFragment =
            supportFragmentManager.fragments.findLast {
                it.isVisible
            }

        // Let the visible fragment consume the back press first
        if ((topFragment as? BackPressDispatcher.BackPressHandler)?.onBackPressed() == true) {
            return
        }

        // Navigate to home tab when not already there
        if (currentDestination != BottomNavDestination.HomeDestination) {
            // Selects the Home item on the bottom bar instead of calling
            // selectBottomNavDestination.
            binding.bottomNavigation.selectedItemId = R.id.navigationHome
            return
        }

        // On a second press within the window, the exit screen is started when the user has level
        // and XP data. The activity then finishes (with finishAfterTransition when it is the task
        // root), and the exit is tracked.
        if (backPressedOnce) {
            if (learningSummaryHelper.hasLevelAndXp()) {
                navigateToExitScreen()
            }
            if (isTaskRoot) {
                finishAfterTransition()
            } else {
                super.onBackPressed()
            }
            viewModel.trackAppExit("MainActivity")
            return
        }

        // Example: presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s show the toast again,
        // because the reset posted for 2000 ms has already run.
        backPressedOnce = true
        ToastHelper.show(this, R.string.msg_click_back_again)
        Handler(Looper.getMainLooper()).postDelayed(
            { resetBackPressedFlag() },
            (2 * 1_000).toLong(),
        )
    }

    private fun resetBackPressedFlag() {
        backPressedOnce = false
    }

    private fun navigateToExitScreen() {
        startActivity(
            ExitScreenActivity.createIntent(this),
        )
    }

    /**
     * Saves under the key that restoreDestination reads on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("EXTRA_CURRENT_DESTINATION", currentDestination)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.getDefault().start(this)
    }

    /**
     * Disposing before super stops any remaining poll ticks from running against a destroyed
     * activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
