/*
 * Decides which screen the app opens on and records how it was opened. onCreate reads the launch
 * extras, may turn the resource extra into the intent's data URI, and then either resolves that
 * intent as a deep link straight away or first polls the Branch helper for a link. The view
 * model's events are observed and handled by methods that start a screen, report the open, and
 * finish this activity. appOpenSourceType and appOpenActionType are shared state: onCreate sets
 * them, deep-link routing may overwrite them, and every trackAppOpen call reports their current
 * values.
 */
package com.fendavo.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import io.reactivex.Observable
import app.home.model.BranchDeepLinkMetaData
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import navigation.DeepLinkIntentResolver
import navigation.DeepLinkIntentTracker
import app.lifecycle.ViewModelFactory
import app.ui.binding.ActivitySplashBinding
import kotlinx.coroutines.flow.flow
import app.di.ActivityInjector
import app.base.BaseActivity
import app.splash.SplashViewModel
import common.AppInstanceIdProvider
import common.AppOpenSource
import app.util.Event
import common.ExternalLinkOpener
import common.NavigationSource
import common.ObserverAdapter
import com.fendavo.helper.AudioUrlHelper
import app.helper.BranchDeepLinkHelper
import routing.DeeplinkResolver
import routing.DeeplinkResult
import routing.activityName
import routing.isHandled
import analytics.AppStartupTracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Holds the polling subscription. Clearing it stops the interval, which happens on success,
     * after the third miss, and in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Counts polls that found no Branch link. Only tryHandleBranchDeepLink increments it, and the
     * polling loop compares it to 3.
     */
    private var deepLinkRetryCount = 0

    @Inject
    lateinit var branchDeepLinkHelper: BranchDeepLinkHelper

    @Inject
    lateinit var deepLinkHelper: AudioUrlHelper

    /**
     * Set from the launch extras in onCreate and later overwritten with a destination name for
     * tracking. These must be assigned before handleLaunchIntent runs, because routing reads them.
     */
    private lateinit var appOpenActionType: String
    private lateinit var appOpenSourceType: String
    private lateinit var appOpenResource: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun isLauncherTheme() = true

    fun onPreCreate(mSavedInstanceState: Bundle?) {}

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectSplash(this)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getScreenName() = "SplashActivity"

    override fun inflateBinding() = ActivitySplashBinding.inflate(layoutInflater)

    private fun initLayout() {}

    private fun initListeners() {}

    override fun initViews(savedInstanceState: Bundle?) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appOpenActionType = intent.getStringExtra("APP_OPEN_ACTION") ?: NavigationSource.LAUNCH_APP.value
        appOpenSourceType = intent.getStringExtra("APP_OPEN_SOURCE") ?: AppOpenSource.APP_ICON.value
        // An empty string means no resource was passed, and handleLaunchIntent then leaves the
        // intent's data untouched.
        appOpenResource = intent.getStringExtra("APP_OPEN_RESOURCE") ?: ""
        // Routing starts before viewModel.initialize(), so any routing that finishes synchronously
        // happens before the later setup calls.
        handleLaunchIntent(appOpenActionType, appOpenResource)
        AppStartupTracker.track()

        viewModel.initialize()
        subscribeToSource()
        viewModel.onCreated()
        initLayout()
        initListeners()

    }

    override fun onNewIntent(intent: Intent) {
        // Stores the new intent so that any later routeFromIntent call reads its data. Routing is
        // not re-run here.
        this.intent = intent
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pushDataEvent.observe(this, ::handlePushData)
        viewModel.loginEvent.observe(this, ObserverAdapter(::navigateToLogin))
        viewModel.mainEvent.observe(this, ObserverAdapter(::navigateToMain))
        viewModel.phoneVerificationEvent.observe(this, ObserverAdapter(::navigateToPhoneVerification))
        viewModel.branchLinkEvent.observe(this, ::routeBranchLink)
    }

    /**
     * Returns true when the helper holds a link, after passing its data to the view model. It
     * clears both the helper and intent.data so the same link is not handled again by
     * routeFromIntent.
     */
    private fun tryHandleBranchDeepLink(): Boolean {
        return if (branchDeepLinkHelper.hasDeepLink()) {
            branchDeepLinkHelper.deepLinkData?.let { deepLinkData ->
                viewModel.handleDeepLink(deepLinkData)
            }
            branchDeepLinkHelper.clear()
            intent.data = null
            true
        } else {
            deepLinkRetryCount++
            false
        }
    }

    // Checks for a Branch deep link up to three times, one second apart, before falling back to the intent.
    private fun startDeepLinkPolling() {
        // intentRange(0, 3, 0, 1 s) emits 0, 1, 2 at 0 s, 1 s and 2 s on the main thread. With no
        // link on any tick, the count goes 1, 2, 3, and the third tick falls back to
        // routeFromIntent. If a link is found on tick 1, clearing prevents tick 2.
        disposables.add(
            Observable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { number ->
                Logger.logInfo("SplashActivity", "handleDeepLink intervalRange subscribe : $number")
                when {
                    tryHandleBranchDeepLink() -> disposables.clear()
                    deepLinkRetryCount == 3 -> {
                        disposables.clear()
                        routeFromIntent()
                    }
                }
            }
        )
    }

    private fun handleLaunchIntent(actionType: String, actionSource: String) {
        // The resource becomes the deep-link URI only for HANDLE_DEEPLINK with a non-empty
        // resource. For example, HANDLE_DEEPLINK with "" keeps the original data.
        if (actionType == NavigationSource.HANDLE_DEEPLINK.value && actionSource != "") {
            intent.data = Uri.parse(actionSource)
        }

        // Runs after the data overwrite, so the tracker sees the injected URI.
        DeepLinkIntentTracker.track(applicationContext, intent)

        when {

            // This is checked first, so when deferred deep links are enabled, polling never
            // starts, even if shouldPollDeepLink would return true.
            viewModel.isDeferredDeepLinkEnabled() -> {
                routeFromIntent()
            }

            viewModel.shouldPollDeepLink() -> {
                startDeepLinkPolling()
            }

            else -> {
                routeFromIntent()
            }
        }
    }

    private fun routeFromIntent() {
        // There are three outcomes: navigate to a handled deep link, or open the default screen
        // for an unhandled link or a non-link intent.
        if (DeeplinkResolver.isDeeplink(intent)) {

            val deeplinkResult = DeeplinkResolver.resolve(this, intent)

            if (deeplinkResult.isHandled) {
                navigateToDeepLinkTarget(intent, deeplinkResult)
            } else {
                // Set before openDefaultScreen so that the navigate method that follows reports
                // the deep link as not handled.
                appOpenSourceType = AppOpenSource.NOT_HANDLED_DEEP_LINK.value
                viewModel.openDefaultScreen()
            }

        } else {
            viewModel.openDefaultScreen()
        }
    }

    private fun navigateToDeepLinkTarget(intent: Intent, deepLinkResult: DeeplinkResult) {
        val activityName = deepLinkResult.activityName

        // A MOENGAGE notification source is kept as it is. Every other source is reported as a
        // handled deep link.
        if (appOpenSourceType != AppOpenSource.MOENGAGE_NOTIFICATION.value)
            appOpenSourceType = AppOpenSource.HANDLED_DEEP_LINK.value

        if (viewModel.isDeferredDeepLinkEnabled()) {
            // Returns early because navigateToPhoneVerification, which reacts to this event, does
            // its own tracking and finish.
            if (activityName == "PhoneNumberVerificationActivity") {
                viewModel.phoneVerificationEvent.postValue(Event(emptyMap()))
                return
            } else {
                // Passes the raw URI string to DeeplinkActivity, which receives it for further
                // routing.
                startActivity(DeeplinkActivity.createIntent(this, intent.data.toString()))
            }
            appOpenActionType = activityName
        } else {
            // Without deferred deep links, only the phone-verification target is opened directly.
            // Every other resolved target goes to LoginActivity.
            if (activityName == "PhoneNumberVerificationActivity") {
                startActivity(PhoneNumberVerificationActivity.createIntent(this, null, null))
                appOpenActionType = activityName
            } else {
                startActivity(LoginActivity.createIntent(this))
                appOpenActionType = "LoginActivity"
            }
        }


        viewModel.trackAppOpen(appOpenSourceType, appOpenActionType)
        finish()
    }

    private fun subscribeToSource() {
        // Collects the source only once. The flow emits a single value, the app instance id.
        if (!viewModel.isSourceCollected()) {
            viewModel.collectSource(
                flow {
                    emit(AppInstanceIdProvider.getId(applicationContext))
                }
            )
        }
    }

    private fun handlePushData(data: String) {
        ExternalLinkOpener.open(this, data)
    }

    /**
     * Each navigate method follows the same order: start the destination, report it with the
     * current source, and finish so the splash is not left on the back stack.
     */
    private fun navigateToLogin(data: Map<String, Any?>) {
        startActivity(LoginActivity.createIntent(this))
        viewModel.trackAppOpen(appOpenSourceType, "LoginActivity")
        finish()
    }

    private fun navigateToMain(data: Map<String, Any?>) {
        startActivity(MainActivity.createIntent(this))
        viewModel.trackAppOpen(appOpenSourceType, "MainActivity")
        finish()
    }

    private fun navigateToPhoneVerification(data: Map<String, Any?>) {
        startActivity(PhoneNumberVerificationActivity.createIntent(this, null, true))
        viewModel.trackAppOpen(appOpenSourceType, "PhoneNumberVerificationActivity")
        finish()
    }

    private fun routeBranchLink(deepLinkData: BranchDeepLinkMetaData) {
        val resolver = DeepLinkIntentResolver(applicationContext)
        // A null intent means the Branch data maps to no screen, so routing falls back to the
        // launch intent.
        val intent = resolver.resolve(deepLinkData)

        if (intent != null) {
            startActivity(intent)
            finish()
        } else {
            routeFromIntent()
        }
    }

    companion object {

        fun createIntent(
            context: Context,
            action: String,
            source: String,
            resource: String = ""
        ): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK discards the existing task, so the splash
                // becomes the root. The extras below are read back in onCreate, and the default
                // resource "" skips URI injection.
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("APP_OPEN_ACTION", action)
                putExtra("APP_OPEN_SOURCE", source)
                putExtra("APP_OPEN_RESOURCE", resource)
            }
        }
    }
}
