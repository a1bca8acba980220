/*
 * Shows one URL from its intent in a WebView, with a loading bar and text that give way to the
 * page once it loads. createIntent stores the URL as an extra. initViews loads that URL and wires
 * the back button to close the screen. The page-load listener set in loadUrlIntoWebView does the
 * swap from loading views to the WebView.
 */
package com.fendavo.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fendavo.R
import app.base.BaseActivity
import app.base.BaseViewModel
import app.di.ActivityInjector
import app.ui.binding.WebViewActivityBinding as WebViewBinding
import vg.WebViewHelper

class WebViewActivity : BaseActivity<WebViewBinding, BaseViewModel>() {
    override fun inflateBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectWebView(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun initViews(savedInstanceState: Bundle?) {
        intent?.let {
            // A missing extra becomes an empty string, which is still passed to loadUrl.
            loadUrlIntoWebView(it.getStringExtra("EXTRA_URL")?:"")
        }
        setupCloseButton()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun getScreenName(): String {
        return "WebViewActivity"
    }

    private fun loadUrlIntoWebView(url: String) {
        binding.webView.loadUrl(url)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = false
        // Unlike ViewAppActivity, media here needs a user gesture to start, and DOM storage is
        // turned on.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = true
        binding.webView.settings.domStorageEnabled = true // Enable DOM storage


        // The callback ignores its argument and only toggles visibility.
        WebViewHelper.setPageLoadListener(binding.webView) { value ->
            binding.webView.visibility = View.VISIBLE
            binding.loadingBar.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
        }
    }

    private fun setupCloseButton() {
        binding.backButton.setOnClickListener {
            // Closing only finishes this activity; no other screen is started.
            finish()
        }
    }
    companion object {

        fun createIntent(
            context: Context,
            url: String
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("EXTRA_URL", url)
            }
        }
    }

}
