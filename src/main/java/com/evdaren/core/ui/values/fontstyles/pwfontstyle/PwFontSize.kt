/*
 * Holds fixed sp text sizes and line heights per text level; sp values scale with the user's
 * font-size setting.
 */
package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.ui.unit.sp

object PwFontSize {
    val d1TextSize = 40.sp
    val h1TextSize = 32.sp
    val h2TextSize = 24.sp
    val h3TextSize = 20.sp
    val h4TextSize = 18.sp
    val subTextSize = 16.sp
    val bodyRegularTextSize = 14.sp
    val bodySmallTextSize = 12.sp
    val bodyTinyTextSize = 10.sp

    /**
     * There is no d2 text size, only a d2 line height, and each line height exceeds its matching
     * size, e.g. 32sp h1 text on 40sp lines.
     */
    val displayLineHeight = 50.sp
    val d2LineHeight = 45.sp
    val h1LineHeight = 40.sp
    val h2LineHeight = 36.sp
    val h3LineHeight = 30.sp
    val h4LineHeight = 30.sp
    val subLineHeight = 22.sp
    val bodyRegularLineHeight = 22.sp
    val bodySmallLineHeight = 18.sp
    val bodyTinyLineHeight = 16.sp
}
