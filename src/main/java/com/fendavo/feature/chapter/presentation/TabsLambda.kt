package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tab implementation for Tab Row
 *
 * */
internal class TabsLambda(
    private val tabs : List<ChapterSection>,
    private val onEvent : (event: ChapterDetailsContract.Event) -> Unit)
    : Function2<Composer, Int, Unit> {

    /**
     * Emits one Tab per section, in list order. An empty list produces no tabs.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if(p2 and 0x3 != 0x2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1831752131,
                    p2,
                    -1,
                    "com.fendavo.feature.chapter.presentation.ChapterDetailScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChapterDetailScreen.kt:241)"
                )
            }
            // Each Tab's click sends SetTab with the section captured for that index. Its label
            // comes from a TabContentLambda built over the same section.
            tabs.forEachIndexed { index, it ->
                Tab(
                    modifier = Modifier.padding(0.dp, 12.dp),
                    selected = index == 0,
                    onClick = { onEvent(ChapterDetailsContract.Event.SetTab(tab = it)) },
                    content = rememberComposableLambda(
                        663737973,
                        true,
                        TabContentLambda(section = it),
                        p1,
                        0x36
                    )
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the tabs from the previous composition are kept and their click
            // handlers are not rebuilt.
            p1.skipToGroupEnd()
        }
    }
}
