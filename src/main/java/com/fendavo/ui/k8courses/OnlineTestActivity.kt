/*
 * Hosts an online test in a WebView, loading the URL passed through the "test_url" extra that
 * createIntent writes and initViews reads. Each navigation request is checked by interceptUrl
 * against two URL patterns. On a match, it publishes an event carrying the URL to ScreenStateStore
 * and closes the screen; otherwise the WebView loads the page normally. Back presses are captured
 * to show a confirmation dialog whose LEAVE button finishes the activity and whose STAY button
 * just dismisses it.
 */
package com.fendavo.ui.k8courses

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.base.BaseViewModel
import com.fendavo.R
import app.ui.binding.OnlineTestBinding
import app.di.ActivityInjector
import app.state.ScreenEvent
import app.state.ScreenStateStore

class OnlineTestActivity : BaseActivity<OnlineTestBinding, BaseViewModel>() {

    companion object {
        /** Creates the launch intent for this screen */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, OnlineTestActivity::class.java)
            // The key must match the one read in initViews; otherwise the screen receives an empty
            // URL.
            intent.putExtra("test_url", url)
            return intent
        }
    }

    /** Back press handler */
    lateinit var backPressedCallback: OnBackPressedCallback

    /** Stop conditions evaluated to close screen */
    private fun interceptUrl(url: String): Boolean {
        // Patterns are tested in order, so a URL containing both publishes only PayloadEvent.
        // Returning true stops the WebView from loading the URL; for example,
        // ".../tests?type=objective&id=3" publishes AltPayloadEvent and finishes, while any other
        // URL returns false and loads.
        return when {
            "feedback" in url -> {
                ScreenStateStore.publishEvent(ScreenEvent.PayloadEvent(url))
                finish()
                true
            }
            "/tests?type=objective" in url -> {
                ScreenStateStore.publishEvent(ScreenEvent.AltPayloadEvent(url))
                finish()
                true
            }
            else -> false
        }
    }

    /** Loads the page and setup listeners */
    private fun loadTestPage(url: String) {
        binding.webView.apply {
            loadUrl(url)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // A null request becomes the string "null", which matches neither pattern, so
                    // loading continues.
                    return interceptUrl(request?.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL becomes empty, so it also returns false and the WebView proceeds.
                    return interceptUrl(url?: "")
                }

            }
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
            }
        }
    }

    /**
     * ========== Dialog Implementation ==========
     */
    private fun onLeaveConfirmed(dialog: DialogInterface, which: Int) {
        // Closes the screen without publishing any event, unlike the intercepted URLs.
        finish()
    }

    private fun onStayConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Displays confirmation dialog when trying to leave the test page.
     */
    fun showLeaveDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle("Confirm Navigation")
                setMessage(
                    "Changes you made may not be saved.\n\n" +
                            "Are you sure you want to navigate away from this page?"
                )
                setPositiveButton(
                    "LEAVE THIS PAGE",
                    ::onLeaveConfirmed
                )
                setNegativeButton(
                    "\t\t\t\t\t\t\t\t\t\t\tSTAY ON THIS PAGE",
                    ::onStayConfirmed
                )
            }
            .create()
            .show()
    }

    /**
     * Creates the binding instance for the online test screen.
     * @return Online test screen binding
     */
    override fun inflateBinding(): OnlineTestBinding {
        return OnlineTestBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_online_test
    }

    /**
     * Injects component for screen
     * @param activityComponent Activity component
     */
    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectOnlineTest(this)
    }

    override fun getScreenName(): String {
        return "OnlineTestScreen"
    }

    /** Loads the test page and registers the back press handler */
    override fun initViews(savedInstanceState: Bundle?) {
        if (intent != null) {
            // A missing extra or key yields an empty string rather than null.
            val url = intent.extras?.getString("test_url").orEmpty()
            loadTestPage(url)
        }

        // Enabled from creation, so each back press opens the dialog instead of closing the
        // screen.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showLeaveDialog()
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

}
