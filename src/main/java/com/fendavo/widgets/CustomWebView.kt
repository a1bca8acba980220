/*
 * Shared entry point that trims common indentation from the content and passes it on to
 * CustomWebView. By default the content is treated as a URL and no video is playing.
 */
package com.fendavo.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WebView(
    htmlContent: String,
    modifier: Modifier = Modifier,
    isPlayingVideo:Boolean = false,
    isUrl:Boolean = true,
    isLoading:(Boolean) -> Unit
) {
    val htmlContent = htmlContent.trimIndent()
    CustomWebView(htmlContent, modifier, isLoading,isPlayingVideo,isUrl)
}
