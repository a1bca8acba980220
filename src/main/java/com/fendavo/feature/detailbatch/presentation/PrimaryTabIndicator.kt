/*
 * Builds the tab row's selection indicator from state.currentSelectedTab. It places a 48 dp bar,
 * coloured with the theme's primary_500, under the selected tab, rounded on top only.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.localThemeColors

/**
 * Opt-in is required because these Material 3 indicator APIs are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PrimaryTabIndicator(val state: DetailedBatchContract.State): @Composable (TabIndicatorScope) -> Unit {
    @Composable
    override fun invoke(scope: TabIndicatorScope) {
        TabRowDefaults.PrimaryIndicator(
            modifier = with(scope) {
                // tabIndicatorOffset is only reachable inside TabIndicatorScope, hence
                // with(scope). matchContentSize sizes the indicator to the tab's content rather
                // than the whole tab.
                Modifier.tabIndicatorOffset(state.currentSelectedTab, matchContentSize = true)
            },
            width = 48.dp,
            color = localThemeColors.current.primaryColor.primary_500,
            // Rounded only on top so the indicator sits flat on the tab row's bottom edge
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        )
    }
}
