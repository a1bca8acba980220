package vg

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView helpers shared by the web screens.
 */
object WebViewHelper {

    /** Calls onLoaded with the page's URL each time a page in webView finishes loading. */
    fun setPageLoadListener(webView: WebView, onLoaded: (String?) -> Unit) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onLoaded(url)
            }
        }
    }

    /** Stops webView and frees its page; the view is not usable afterwards. */
    fun release(webView: WebView) {
        webView.stopLoading()
        webView.destroy()
    }
}
