package com.fendavo.feature.chapter.presentation

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvovo.base.baseColor.localThemeColors

/**
 * Composable Tab Indicator implementation
 *
 * */
internal class TabIndicatorLambda(private val state : ChapterDetailsContract.State) {

    /**
     * Draws the selected-tab underline.
     */
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The indicator follows state.currentlySelectedSection.position. That position must be a
        // valid index into tabPositions, or this lookup throws.
        TabRowDefaults.Indicator(
            with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[state.currentlySelectedSection.position]) },
            color = localThemeColors.current.primaryColor.primary_500
        )
    }
}
