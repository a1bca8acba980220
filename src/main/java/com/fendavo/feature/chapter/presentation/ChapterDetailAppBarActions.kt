/*
 * Builds the header of the chapter detail screen: a top row with a back button, the chapter name
 * and a share button, followed by a tab row for switching chapter sections. Each value shown comes
 * from the state passed in at construction. The back button pops the Voyager navigator directly.
 * Share and tab choices go out through onEvent. Drawing the tabs and the selection indicator is
 * handed to TabsLambda and TabIndicatorLambda, which receive the same state, tabs and callback.
 */
package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import renbezo.composeapp.generated.resources.ic_share

import org.jetbrains.compose.resources.painterResource

/**
 * Holds the state, navigator, event callback and section list, so the header shows only the state
 * object it was built with.
 */
class ChapterDetailAppBarActions(
    private val state: ChapterDetailsContract.State,
    private val navigator: Navigator,
    private val onEvent: (ChapterDetailsContract.Event) -> Unit,
    private val tabs: List<ChapterSection>,
) {

    /**
     * Written as an operator extension on RowScope, so the caller invokes it from inside a
     * Row-based slot, such as an app bar's actions.
     */
    @Composable
    operator fun RowScope.invoke() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip comes before clickable so the ripple stays inside the circle, and the
                // interaction source is remembered so it survives recomposition.
                Image(
                    painter = painterResource(Res.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { navigator.pop() }
                        )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // Weight 1f gives the title all width left over after the icons and spacers, which
                // keeps the share icon at the right edge; a long name is cut to one line with an
                // ellipsis.
                PWCText(
                    modifier = Modifier.weight(weight = 1f),
                    text = state.chapterName,
                    style = LocalTextStyles.current.subBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.size(12.dp))
                // The border is drawn on the outer bounds, then 6dp of padding is applied, and
                // clip and clickable come after it, so the rounded touch area covers only the icon
                // inside the padding.
                Image(
                    painter = painterResource(Res.drawable.ic_share),
                    contentDescription = "share",
                    modifier = Modifier
                        .border(
                            border = BorderStroke(
                                width = 1.dp,
                                color = LocalThemeColors.current.primaryColor.primary_200,
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            onClick = { onEvent(ChapterDetailsContract.Event.OnShareClick) }
                        )
                )
            }
            // The selected section's position is used as the tab index, so it must match that
            // section's place in tabs. Both helpers return composable lambdas that are called here
            // right away: the indicator one with the tab positions, the tabs one with no
            // arguments.
            TabRow(
                selectedTabIndex = state.currentlySelectedSection.position,
                modifier = Modifier
                    .height(40.dp),
                backgroundColor = LocalThemeColors.current.primaryColor.primary_50,
                indicator = {
                    TabIndicatorLambda(state)(it)
                },
                tabs = {
                    TabsLambda(tabs, state.currentlySelectedSection, onEvent)()
                }
            )
        }
    }
}
