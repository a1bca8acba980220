/*
 * An abstract screen that runs a course page in a WebView. initViews registers a back handler and
 * configures the WebView. Back first steps through the WebView's own history. Once there is none,
 * back dispatches a beforeunload event in the page and asks the user to confirm leaving. Every
 * link the page navigates to goes through the overridable handleUrl: links under a fixed site
 * prefix close the screen, and any other link is handed to another app. The WebView is destroyed
 * in onDestroy.
 */
package com.fendavo.ui.k8courses

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.cohort.CohortViewModel
import com.fendavo.R
import app.ui.binding.ActivityCoursePlayerBinding
import app.di.ActivityInjector
import core.util.DebugUtils

abstract class LecturePlayerActivity : BaseActivity<ActivityCoursePlayerBinding, CohortViewModel>() {

    /**
     * Assigned in initViews. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * The dialog has two buttons: leave calls onLeavePage, and stay only dismisses. show does not
     * block, so the caller returns while the dialog is open.
     */
    fun showLeaveConfirmation(onLeavePage: () -> Unit) {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("Confirm Navigation")
        builder.setMessage("Changes you made may not be saved.\n\nAre you sure you want to navigate away from this page?")
        builder.setPositiveButton("LEAVE THIS PAGE") { _, _ ->
            onLeavePage()
        }
        builder.setNegativeButton("\t\t\t\t\t\t\t\t\t\t\tSTAY ON THIS PAGE") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }


    // Links back to the site close the player; any other link is opened externally.
    open fun handleUrl(url: String): Boolean {
        if (url.startsWith("https://www.learning-site.example/")) {
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        // This returns true for every url, so the WebView never loads a navigated link itself.
        // Each link either finishes the screen or goes to whatever app handles ACTION_VIEW for it.
        return true
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectOnlineTestNavigator(
            this
        )
    }

    override fun inflateBinding(): ActivityCoursePlayerBinding =
        ActivityCoursePlayerBinding.inflate(layoutInflater)

    override fun getLayoutResId(): Int = R.layout.activity_course_player

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(savedInstanceState: Bundle?) {
        setTheme(R.style.WebViewActivityTheme)
        // Enabled from the start, so it takes every back press while this activity is active.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // evaluateJavascript is asynchronous, so the dialog opens right away and does
                    // not wait for the page to handle the event. The callback only logs the
                    // script's result.
                    binding.webView.evaluateJavascript(
                        """
            (function() {
                window.dispatchEvent(new Event("beforeunload"));
                console.log("beforeunload event dispatched");
            })();
        """.trimIndent()
                    ) { result ->
                        Log.d("WebView", "Result: $result")
                    }
                    showLeaveConfirmation {
                        finish()
                    }
                }
            }
        }

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )


        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        with(binding.webView) {
            setInitialScale(100)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
                allowContentAccess = true
                userAgentString =
                    "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.6367.171 Mobile Safari/537.36"
                // With a wide viewport and overview mode, the page is laid out at its own declared
                // width and zoomed out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
            }

            webViewClient = object : WebViewClient() {
                // Both overloads go to handleUrl: the request form on newer API levels and the
                // string form on older ones. A null request reaches handleUrl as the text "null".
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return handleUrl(request?.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null url is passed on as an empty string.
                    return handleUrl(url.orEmpty())
                }
            }

            val cookieManager = CookieManager.getInstance()
            // CookieManager is process-wide, so accepting cookies applies to every WebView in the
            // app. Third-party cookies are allowed for this WebView only.
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

            val context = baseContext
            // Web contents debugging is switched on only when DebugUtils reports a debug build.
            // The switch applies to all WebViews in the process.
            if (DebugUtils.isDebug(context)) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }



    override fun getScreenName(): String = "LecturePlayer"



    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the activity's own teardown, which releases its page.
        binding.webView.destroy()
    }

    companion object
}
