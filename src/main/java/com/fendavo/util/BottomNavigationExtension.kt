/*
 * Renders one bottom-navigation entry for a Voyager tab. It reads the tab navigator from the
 * composition and makes this tab current when tapped.
 */
package com.fendavo.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab

@Composable
fun RowScope.TabNavigationItem(tab: Tab) {
    val tabNavigator = LocalTabNavigator.current

    // The entry is selected when the navigator's current tab equals this one. A tab whose options
    // have no icon throws at the forced unwrap below.
    BottomNavigationItem(
        selected = tabNavigator.current == tab,
        onClick = { tabNavigator.current = tab },
        icon = {
            Icon(
                painter = tab.options.icon!!,
                contentDescription = tab.options.title
            )
        },
        label = {
            Text( text = tab.options.title)
        }
    )
}
