/*
 * Hosts an Android WebView in Compose that loads either a URL or inline HTML, and reports each
 * page start and finish through isLoading. The factory creates and sets up the view once. The
 * update block runs on recomposition and reloads only when the content differs from what is
 * loaded. While isPlayingVideo is true, link navigation is blocked, and a tap is sent to the view
 * centre after each page finishes.
 */
package com.fendavo.widgets

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CustomWebView(
    htmlContent: String,
    modifier: Modifier,
    isLoading: (Boolean) -> Unit,
    isPlayingVideo: Boolean,
    isUrl: Boolean,
) {
    // The client is built once in the factory, so it reads this updated state to see the latest
    // isPlayingVideo rather than the first value captured.
    val currentIsPlayingVideo by rememberUpdatedState(isPlayingVideo)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                if (isUrl) loadUrl(htmlContent)
                else {
                    // Records the markup loaded here, so the update block does not reload
                    // identical markup on the first recomposition.
                    tag = htmlContent
                    loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                }

                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Returning true cancels the navigation, so while a video plays, tapping a
                        // link leaves the current page in place.
                        return if (currentIsPlayingVideo) {
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        isLoading(true)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        isLoading(false)
                        // Dispatch a tap at the centre of the view
                        if (currentIsPlayingVideo && view != null) {
                            // Integer division in view coordinates; for example, a 1080 by 1920
                            // view gets its tap at (540, 960).
                            val screenCenterX = view.width / 2
                            val screenCenterY = view.height / 2

                            val downTime = System.currentTimeMillis()
                            val eventTime = System.currentTimeMillis()

                            val motionEventDown = MotionEvent.obtain(
                                downTime,
                                eventTime,
                                MotionEvent.ACTION_DOWN,
                                screenCenterX.toFloat(),
                                screenCenterY.toFloat(),
                                0
                            )

                            val motionEventUp = MotionEvent.obtain(
                                System.currentTimeMillis(),
                                System.currentTimeMillis(),
                                MotionEvent.ACTION_UP,
                                screenCenterX.toFloat(),
                                screenCenterY.toFloat(),
                                0
                            )

                            // Down must be sent before up, so the pair reads as a single tap.
                            view.dispatchTouchEvent(motionEventDown)
                            view.dispatchTouchEvent(motionEventUp)
                            // Each event from obtain goes back to the pool only after it has been
                            // dispatched.
                            motionEventDown.recycle()
                            motionEventUp.recycle()
                        }
                    }
                }

                isVerticalScrollBarEnabled = false
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clipToOutline = true
            }
        },
        modifier = modifier,
        update = { webView ->
            if (isUrl) {
                // Compares against the view's current URL, so recomposing with the same address
                // does not reload the page.
                if (webView.url != htmlContent) {
                    webView.loadUrl(htmlContent)
                }
            } else {
                // Inline markup has no URL to compare, so the last loaded markup kept in the tag
                // is compared instead.
                if (webView.tag != htmlContent) {
                    webView.tag = htmlContent
                    webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                }
            }
        }
    )
}
