package com.fendavo.feature.chapter.presentation

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.obvovo.base.baseColor.localThemeColors

/**
 * Composable Tab Indicator implementation
 *
 * */
internal class TabIndicatorLambda(private val state : ChapterDetailsContract.State) : Function3<List<TabPosition>, Composer, Int, Unit> {

    /**
     * Draws the selected-tab underline. The trace start and end sit behind the same check, so they
     * are always paired.
     */
    override fun invoke(p1: List<TabPosition>, p2: Composer, p3: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                2137857987,
                p3,
                -1,
                "com.fendavo.feature.chapter.presentation.ChapterDetailScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChapterDetailScreen.kt:236)"
            )
        }
        // The indicator follows state.currentlySelectedSection.position. That position must be a
        // valid index into p1, or this lookup throws.
        TabRowDefaults.Indicator(
            with(TabRowDefaults) { Modifier.tabIndicatorOffset(p1[state.currentlySelectedSection.position]) },
            color = localThemeColors.current.primaryColor.primary_500
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
