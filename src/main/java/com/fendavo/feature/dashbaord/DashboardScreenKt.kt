/*
 * Passes FullPageLoadingIndicator the negated login flag, true while not logged in, plus a wait
 * message.
 */
@file:JvmName("DashboardScreenKt")

package com.fendavo.feature.dashbaord

import androidx.compose.runtime.Composable
import com.fendavo.core.uiComponents.FullPageLoadingIndicator

@Composable
fun DashboardContent(state: DashboardContract.State) {
    FullPageLoadingIndicator(
        state.isLoggedIn.not(),
        message = "Please wait loading data."
    )
}
