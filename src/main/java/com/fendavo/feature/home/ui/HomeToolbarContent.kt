/*
 * Builds the home toolbar inside a tooltip box scope and turns its three clicks into actions. The
 * cohort drop-down click sets a caller-owned flag to true. The profile click sends an event
 * carrying the user's cohort name, id, grade and name. The help click pushes a web screen titled
 * Help Center, whose URL is BuildKonfig.WEB_URL followed by "/help-center".
 */
package com.fendavo.feature.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.navigator.Navigator
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State
import network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope

/**
 * The navigator is nullable, and the help click uses a safe call on it. When no navigator is
 * given, tapping help pushes nothing and reports no error.
 */
class HomeToolbarContent(
    private val scope: TooltipBoxScope,
    private val state: State,
    private val onEvent: (Event) -> Unit,
    private val navigator: Navigator?,
    private val isCohortDropDownVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // When no cohort is selected, the toolbar shows an empty cohort name instead of failing.
        HomeToolbar(
            scope = scope,
            cohortName = state.currentlySelectedCohort?.name ?: "",
            onDropDownClick = { isCohortDropDownVisible.value = true },
            onProfileIconClick = {
                onEvent(
                    Event.OnProfileIconClicked(
                        ProfileClickModel(
                            userCohort = state.user.cohortName,
                            userId = state.user.pwId,
                            userClass = state.user.grade,
                            userName = state.user.name,
                        )
                    )
                )
            },
            onHelpClick = {
                navigator?.push(
                    GenericWebScreen(
                        BuildKonfig.WEB_URL + "/help-center",
                        true,
                        "Help Center",
                        true
                    )
                )
            }
        )
    }
}
