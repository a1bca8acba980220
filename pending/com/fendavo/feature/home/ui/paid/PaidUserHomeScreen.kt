/*
 * Wraps PaidUserHomeScreenContent in a Voyager Screen so a navigator can push and render it.
 */
package com.fendavo.feature.home.ui.paid

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

class PaidUserHomeScreen : Screen {

    @Composable
    override fun Content() {
        PaidUserHomeScreenContent()
    }
}
