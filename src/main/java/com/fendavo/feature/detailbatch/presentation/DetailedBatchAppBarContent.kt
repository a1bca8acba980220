/*
 * Builds the top bar slot for the detailed batch screen: a header row with a back button, the
 * batch title and a share control, above a tab row. It returns a RowScope composable lambda for
 * the caller to place rather than drawing anything itself. Taps leave only through onBack and
 * onEvent, so the caller owns navigation and share handling.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fendavo.BuildKonfig
import com.fendavo.feature.profile.presentation.landing.onDebounceClick
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import renbezo.composeapp.generated.resources.ic_share

import org.jetbrains.compose.resources.painterResource

/**
 * Because the result is a lambda, remember and the theme locals run in whichever composition
 * invokes it, and padding is read there as State, so a change to it recomposes the reading scope.
 */
internal fun DetailedBatchAppBarContent(
    state: DetailedBatchContract.State,
    onEvent: (DetailedBatchContract.Event) -> Unit,
    onBack: () -> Unit,
    tabs: List<String>,
    padding: State<Dp>
): @Composable RowScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to a circle before clickable keeps the ripple round; the click only
            // forwards to onBack.
            Image(
                painterResource(Res.drawable.ic_back),
                "back",
                modifier = Modifier.clip(
                    CircleShape
                ).clickable(
                    remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onBack() }
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Shows an empty title while detailedBatch is null; weight(1f) gives the title the
            // width left after the icons, so a long name is cut to one line with an ellipsis
            // instead of pushing the share box off the row.
            PWCText(
                text = state.detailedBatch?.batchName ?: "",
                style = localTextStyles.current.subBold,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // This gap keeps the title's ellipsis clear of the share box.
            Spacer(modifier = Modifier.size(12.dp))
            // Stacks a "Share" label and the share icon at the top-left of a 32dp-wide clipped
            // box; the icon is drawn last, so it covers the label until padding pushes it down.
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // With padding.value at 0dp the icon hides this label fully; at 16dp the label's
                // top half shows and the box grows to 48dp tall.
                PWCText(
                    modifier = Modifier
                        .size(32.dp)
                        .background(localThemeColors.current.primaryColor.primary_500)
                        .clip(RoundedCornerShape(8.dp)),
                    text = "Share",
                    color = localThemeColors.current.basicColor.color_FFFFFF,
                    align = TextAlign.Center,
                    style = localTextStyles.current.bodyTinySemiBold,
                )
                // Debounced so rapid taps send a single share event
                val onShare = onDebounceClick({
                    (state.detailedBatch?.batchId ?: state.currentBatchId.ifEmpty { null })?.let { batchId ->
                        onEvent(
                            DetailedBatchContract.Event.OnShareClick(
                                message = "Hey friends! Join me for an amazing learning experience with live interactive classes and mentorship support! Let's learn together! \n " + BuildKonfig.WEB_URL + "/batches/" + batchId
                            )
                        )
                    }
                }, 1200L)
                // onShare takes the id from the loaded batch first, then from currentBatchId if
                // that is not empty; with neither, the tap sends no event. For id abc, the message
                // ends with WEB_URL + "/batches/abc".
                Image(painterResource(Res.drawable.ic_share),
                    "share",
                    modifier = Modifier.padding(top = padding.value)
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            BorderStroke(1.dp, localThemeColors.current.primaryColor.primary_200),
                            RoundedCornerShape(8.dp)
                        )
                        .background(color = localThemeColors.current.basicColor.color_FFFFFF)
                        .padding(6.dp)
                        .clickable(
                            remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onShare
                        )
                )
            }
        }
        // The selected tab comes from state.currentSelectedTab, and DetailedBatchTabs gets
        // onEvent. Both helpers return composable lambdas that are invoked here, and the indicator
        // runs in this tab row's scope.
        PrimaryTabRow(
            selectedTabIndex = state.currentSelectedTab,
            modifier = Modifier.fillMaxWidth(),
            indicator = { PrimaryTabIndicator(state = state)(this) },
            containerColor = localThemeColors.current.primaryColor.primary_50,
            tabs = { DetailedBatchTabs(tabs = tabs, selectedTab = state.currentSelectedTab, onEvent = onEvent)() }
        )
    }
}
