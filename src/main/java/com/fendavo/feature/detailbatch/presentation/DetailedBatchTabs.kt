/*
 * Draws one Material tab per label and marks the tab whose index equals selectedTab. A tap only
 * sends ChangeTab with that index, so the highlight moves once the state is updated.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obvovo.ui.pwText.PWCText

class DetailedBatchTabs(
    private val tabs: List<String>,
    private val selectedTab: Int,
    private val onEvent: (DetailedBatchContract.Event) -> Unit,
):  @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each tab remembers its own interaction source in composition order. A selectedTab
        // outside the list's range marks no tab.
        tabs.forEachIndexed { index, text ->
            Tab(
                modifier = Modifier.padding(vertical = 12.dp),
                selected = index == selectedTab,
                onClick = {
                    onEvent(DetailedBatchContract.Event.ChangeTab(index))
                },
                content = { PWCText(text = text) },
                interactionSource = remember { MutableInteractionSource() },
            )
        }
    }
}
