package com.obvovo.fendavo.fendaVoText

import androidx.compose.ui.unit.sp

object FendaVoFontSize {

    // Text size
    val d1TextSize = 40.sp // Display 1
    /**
     * Each text size pairs with the line height of the same name below. For example, Header 1 is
     * 32sp text on a 40sp line, leaving 8sp of leading.
     */
    val h1TextSize = 32.sp // Header 1
    val h2TextSize = 24.sp // Header 2
    val h3TextSize = 20.sp // Header 3
    val h4TextSize = 18.sp // Header 4
    val subTextSize = 16.sp // Subtitle
    val bodyRegularTextSize = 14.sp // Body Regular
    val bodySmallTextSize = 12.sp // Body Small
    val bodyTinyTextSize = 10.sp // Tiny

    // Line height
    val displayLineHeight = 50.sp // Display 1
    /**
     * Capitalised names differ from the text-size names above, so they are matched by the trailing
     * comment.
     */
    val H1LineHeight = 40.sp // Header 1
    val H2LineHeight = 36.sp // Header 2
    val H3LineHeight = 30.sp // Header 3
    val H4LineHeight = 26.sp // Header 4
    val SubLineHeight = 24.sp // Subtitle
    val BodyRegularLineHeight = 22.sp // Body Regular
    val BodySmallLineHeight = 18.sp // Body Small
    val BodyTinyLineHeight = 16.sp // Tiny
}
