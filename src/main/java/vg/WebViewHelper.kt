package vg

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fendavo.ui.webview.WebViewActivity

/**
 * WebView helpers shared by the web screens.
 */
object WebViewHelper {

    /** Opens url in the app's web screen; a null url opens nothing. */
    fun launch(context: Context, url: String?) {
        url?.let { context.startActivity(WebViewActivity.createIntent(context, it)) }
    }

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

    /** Opens url in the app that handles it (browser, chat). */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
