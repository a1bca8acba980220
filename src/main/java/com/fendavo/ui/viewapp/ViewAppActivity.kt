/*
 * Shows an app page in a full-screen WebView, choosing what to load from the launching intent's
 * action. It then sets up a create-app button whose target depends on what the intent carried.
 * initViews locks the orientation from the presenter, hides the status bar, configures the WebView
 * and only then reads the intent. The three companion factories build the intents that select each
 * action branch. The button is wired only from the page-load callback. Back navigation either
 * restarts through the splash screen or falls back to the default, and the WebView is handed to
 * WebViewHelper for release in onDestroy.
 */
package com.fendavo.ui.viewapp

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.fendavo.R
import com.fendavo.data.remote.response.Procure
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.splash.SplashActivity
import app.ui.binding.ActivityViewAppBinding as ViewAppBinding
import app.di.ActivityInjector
import og.AppPresenter
import app.base.BaseActivity
import app.util.ExternalLinkOpener
import common.NavigationSource
import vg.WebViewHelper
import routing.DeeplinkResolver
import app.ui.ToastHelper

class ViewAppActivity : BaseActivity<ViewAppBinding, AppPresenter>() {
    override fun inflateBinding(): ViewAppBinding = ViewAppBinding.inflate(layoutInflater)
    /**
     * Set only by the OPEN_WITH_APP_ID branch of handleIncomingIntent; the button handler for that
     * same action reads courseId later.
     */
    private var courseId: String? = null
    private var appId: String? = null
    /**
     * Aliases the base class's viewModel; every use below casts it to AppPresenter to reach its
     * methods.
     */
    private val presenter get() = viewModel

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectViewApp(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_view_app
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The presenter flag picks a fixed orientation, so the screen does not rotate with the
        // device.
        requestedOrientation = if ((presenter as AppPresenter).isLandscapeEnabled()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setFullscreen()
        setupWebView()
        // setupWebView runs first so the settings and page-load listener are in place before any
        // branch calls loadUrl.
        handleIncomingIntent()
    }
     override fun observeViewModel() {
         super.observeViewModel()
     }

    override fun getScreenName(): String {
        return "ViewAppActivity"
    }

    private fun handleIncomingIntent() {
        // An action other than the three below matches no branch, so nothing is loaded and no
        // pending URL is opened.
        when (intent.action) {
            "VIEW_APP" -> {
                // The link was already passed through DeeplinkResolver when the intent was built.
                // A missing extra skips the load but still shows the progress bar.
                val url = intent.getStringExtra("EXTRA_APP_LINK")
                binding.progressBarWebView.visibility = View.VISIBLE
                url?.let { binding.webView.loadUrl(it) }
                // Any pending URL the presenter holds is opened outside this WebView, right after
                // the page load has started.
                val pending = (presenter as AppPresenter).getPendingUrl()
                if (pending != null) {
                    ExternalLinkOpener.open(this, pending)
                }
            }

            "OPEN_WITH_APP_ID" -> {
                courseId = intent.getStringExtra("EXTRA_COURSE_ID")
                appId = intent.getStringExtra("EXTRA_APP_ID")
                // The page URL is the presenter's base URL with the app id appended, then
                // resolved. For example, a base ending in "/apps/" and id "42" becomes
                // ".../apps/42" before resolving. This branch does not show the progress bar.
                val url = DeeplinkResolver.resolve((presenter as AppPresenter).getBaseUrl()+appId)
                binding.webView.loadUrl(url)
                val pending = (presenter as AppPresenter).getPendingUrl()
                if (pending != null) {
                    ExternalLinkOpener.open(this, pending)
                }
            }

            "PREVIEW_APP" -> {
                // The preview link was resolved in createPreviewAppIntent, just as the view-app
                // link is.
                val url = intent.getStringExtra("EXTRA_PREVIEW_LINK")
                binding.progressBarWebView.visibility = View.VISIBLE
                url?.let {binding.webView.loadUrl(it) }
                val pending = (presenter as AppPresenter).getPendingUrl()
                if (pending != null) {
                    ExternalLinkOpener.open(this, pending)
                }
            }
        }
    }

    private fun setFullscreen() {
        // Hide status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Called from the page-load callback rather than initViews, so the button only gets a listener
     * after a page finishes loading.
     */
    private fun setupCreateAppButton() {
        // Cases are tried in order: a procure extra, then the open-with-app-id action, then the
        // my-learning flag. Otherwise the button hands off to the all-apps list.
        val procure = intent.getParcelableExtra<Procure>("EXTRA_APP_DETAIL_PROCURE")

        when {
            procure != null -> {
                with(binding) {
                    btnCreateApp.visibility = View.VISIBLE
                    // An order takes precedence over a bare product. Either one opens MyLearning
                    // with that product id and logs the id. If both are null, an error toast is
                    // shown instead.
                    btnCreateApp.setOnClickListener { _ ->
                        val order = procure.order
                        val product = procure.product

                        when {
                            order != null -> {
                                startActivity(
                                    MyLearningActivity.createIntent(
                                        this@ViewAppActivity,
                                        order.product.id,
                                        reload = false,
                                        redirectFromApp = true
                                    )
                                )
                                (presenter as AppPresenter).logScreenEvent(
                                    "ViewAppActivity",
                                    order.product.id
                                )
                            }

                            product != null -> {
                                startActivity(
                                    MyLearningActivity.createIntent(
                                        this@ViewAppActivity,
                                        product.id,
                                        reload = false,
                                        redirectFromApp = true
                                    )
                                )
                                (presenter as AppPresenter).logScreenEvent(
                                    "ViewAppActivity",
                                    product.id
                                )
                            }

                            else -> {
                                ToastHelper.show(this@ViewAppActivity, getString(R.string.err_msg_something_went_wrong))
                            }
                        }
                        // The screen closes in all three outcomes, including the error toast.
                        finish()
                    }
                }
            }

            // This branch leaves the button's visibility as the layout defines it; only the click
            // target is set.
            intent.action == "OPEN_WITH_APP_ID" -> {
                binding.btnCreateApp.setOnClickListener { _ ->

                    startActivity(
                        MyLearningActivity.createIntent(
                            this@ViewAppActivity, courseId!!,
                            reload = false,
                            redirectFromApp = true
                        )
                    )
                    finish()

                }
            }

            // The flag comes from createViewAppIntent and defaults to false.
            intent.getBooleanExtra("EXTRA_FROM_MY_LEARNING", false) -> {
                binding.btnCreateApp.visibility = View.VISIBLE
                binding.btnCreateApp.setOnClickListener { _ ->
                    super.onBackPressed()
                    (presenter as AppPresenter)
                        .logScreenEvent("ViewAppActivity", "")
                    finish()
                }
            }

            else -> {
                // Without a procure, app-id action or my-learning flag, the button hands off to
                // the all-apps list.
                binding.btnCreateApp.visibility = View.VISIBLE
                binding.btnCreateApp.setOnClickListener { _ ->
                    startActivity(AllAppsGamesActivity.createIntent(this))
                    finish()
                }
            }
        }
    }

    /**
     * JavaScript is on, file access is off, and media may start playing without a user gesture.
     */
    private fun setupWebView() {
        // Enable JavaScript
        binding.webView.settings.javaScriptEnabled = true

        // Disallow file access
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        // Once the page has loaded, hide the progress bar, show the WebView and set up the button
        WebViewHelper.setPageLoadListener(binding.webView) { _ ->
            // Hide progress only if the view is still alive
            if (binding.progressBarWebView != null) {
                binding.progressBarWebView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // The button setup is tied to page load, which keeps its click target from being
                // set before the content exists.
                setupCreateAppButton()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    /**
     * When the intent carries the notification-or-onboarding flag, back goes to the splash screen
     * with the LAUNCH_APP source instead of the previous screen. In every path the activity then
     * finishes and the presenter is told the screen closed.
     */
    override fun onBackPressed() {
        // Check if we came from a notification or onboarding
        intent?.let {
            if (it.getBooleanExtra("EXTRA_FROM_NOTIFICATION_OR_ONBOARDING", false)) {
                startActivity(
                    SplashActivity.createIntent(
                        this,
                        NavigationSource.LAUNCH_APP.value,
                        "ViewAppActivity"
                    )
                )
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
        // Runs after either branch, so the splash route also closes this screen.
        finish()

        (presenter as AppPresenter).onScreenClosed("ViewAppActivity")
    }

    private fun releaseWebView() {
        binding.webView?.let { WebViewHelper.release(it) }
    }


    companion object {

        /**
         * The app link is resolved here, once. A null procure makes setupCreateAppButton fall
         * through to the action and my-learning checks.
         */
        fun createViewAppIntent(
            context: Context,
            appLink: String,
            procure: Procure?,
            fromMyLearning: Boolean = false
        ): Intent {
            return Intent(context, ViewAppActivity::class.java).apply {
                action = "VIEW_APP"
                putExtra("EXTRA_APP_LINK", DeeplinkResolver.resolve(appLink))
                putExtra("EXTRA_APP_DETAIL_PROCURE", procure)
                putExtra("EXTRA_FROM_MY_LEARNING", fromMyLearning)
            }
        }

        fun createPreviewAppIntent(
            context: Context,
            previewLink: String
        ): Intent {
            return Intent(context, ViewAppActivity::class.java).apply {
                action = "PREVIEW_APP"
                putExtra("EXTRA_PREVIEW_LINK", DeeplinkResolver.resolve(previewLink))
            }
        }

        /**
         * courseId is the target for the create-app button; appId is appended to the presenter's
         * base URL to form the page address.
         */
        fun createOpenWithAppIdIntent(
            context: Context,
            courseId: String,
            appId: String
        ): Intent {
            return Intent(context, ViewAppActivity::class.java).apply {
                action = "OPEN_WITH_APP_ID"
                putExtra("EXTRA_COURSE_ID", courseId)
                putExtra("EXTRA_APP_ID", appId)
            }
        }
    }

}
