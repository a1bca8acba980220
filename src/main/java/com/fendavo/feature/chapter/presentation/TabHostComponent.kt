package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.pwText.PWCText

/**
 * A row of tabs, one per item in list order, labelled by itemToText; the selected item's tab is
 * marked and underlined, and a tap on a tab sends its item to selectEvent.
 */
@Composable
fun <T> TabHostComponent(
    modifier: Modifier = Modifier,
    items: List<T>,
    selectedItem: T,
    itemToText: (T) -> String,
    selectEvent: (T) -> Unit,
) {
    val selectedIndex = items.indexOf(selectedItem).coerceAtLeast(0)
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = LocalThemeColors.current.primaryColor.primary_50,
        indicator = { positions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(positions[selectedIndex]),
                color = LocalThemeColors.current.primaryColor.primary_500
            )
        }
    ) {
        items.forEach { item ->
            Tab(
                modifier = Modifier.padding(0.dp, 12.dp),
                selected = item == selectedItem,
                onClick = { selectEvent(item) }
            ) {
                PWCText(text = itemToText(item))
            }
        }
    }
}
