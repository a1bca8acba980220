/*
 * Fixed sp text sizes, each paired with a line height, running from the largest heading down to
 * the smallest body text.
 */
package com.obvovo.ui.pwText

import androidx.compose.ui.unit.sp

object PwFontSize {
    val h1TextSize = 24.sp
    val h2TextSize = 20.sp
    val bodyRegularTextSize = 16.sp
    val bodySmallTextSize = 14.sp
    val bodyTinyTextSize = 12.sp
    val bodyMiniTextSize = 10.sp

    /**
     * Each line height is 1.5 times its text size, for example 24 × 1.5 = 36.
     */
    val h1LineHeight = 36.sp
    val h2LineHeight = 30.sp
    val bodyRegularLineHeight = 24.sp
    val bodySmallLineHeight = 21.sp
    val bodyTinyLineHeight = 18.sp
    val bodyMiniLineHeight = 15.sp
}
