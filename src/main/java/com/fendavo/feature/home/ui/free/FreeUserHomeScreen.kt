/*
 * Voyager screen whose Content draws the free-user home composable with its default modifier.
 */
package com.fendavo.feature.home.ui.free

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

class FreeUserHomeScreen : Screen {
    @Composable
    override fun Content() {
        FreeUserHomeScreenContent()
    }
}
