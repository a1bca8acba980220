package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obvovo.ui.pwText.PWCText

/**
 * Composable function for content in each tab item
 *
 * */
internal class TabContentLambda(private val section : ChapterSection): Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Renders one tab's label from section.title. The trace calls wrap only the label, so the
     * traced span matches what is emitted.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (p3 and 0x11 xor 0x10 != 0 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    663737973,
                    p3,
                    -1,
                    "com.fendavo.feature.chapter.presentation.ChapterDetailScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChapterDetailScreen.kt:247)"
                )
            }
            PWCText(text = section.title)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the label already composed for this group instead of emitting it again.
            p2.skipToGroupEnd()
        }
    }
}
