package com.fendavo.feature.detailbatch.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.LocalThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_today_schedule
import org.jetbrains.compose.resources.painterResource

@Composable
fun TodayScheduleBox(
    todaySchedule: Boolean,
    onTodayScheduleBoxClicked: () -> Unit
) {
    val primaryColor = LocalThemeColors.current.primaryColor
    val greyColors = LocalThemeColors.current.greyPaletteColors
    val borderColor = primaryColor.primary_50
    val iconColor = greyColors.grey_100
    val hoverBorderColor = primaryColor.primary_400


    // Despite its name, this drives the image's vertical offset: 4.dp when selected, 8.dp
    // otherwise. The low-bouncy spring can briefly overshoot either target.
    val imageTopLeadingRadius by animateDpAsState(
        targetValue = if (todaySchedule) 4.dp else 8.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow,
            visibilityThreshold = Dp.VisibilityThreshold
        )
    )
    val imageSize by animateDpAsState(
        targetValue = if (todaySchedule) 54.dp else 50.dp
    )
    // Selected boxes take the Primary_50 tint and unselected ones Grey_100, animated between the
    // two.
    val boxBackgroundColor by animateColorAsState(
        targetValue = if (todaySchedule) borderColor else iconColor
    )
    // Remembered so the ripple keeps tracking presses across recompositions.
    val indicatorInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = indicatorInteractionSource,
                indication = ripple(),
                onClick = onTodayScheduleBoxClicked
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the border and background so both follow the circle. The box is
        // 58.dp, leaving room for the 54.dp or 50.dp image.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .conditional(todaySchedule) {
                    border(
                        BorderStroke(2.dp, hoverBorderColor),
                        CircleShape
                    )
                }
                .background(boxBackgroundColor)
                .size(58.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image sits at the bottom and is then pushed down by the offset, so part of it
            // falls outside the circle and is clipped away.
            Image(
                painter = painterResource(Res.drawable.ic_today_schedule),
                contentDescription = "book",
                modifier = Modifier
                    .size(imageSize)
                    .align(Alignment.BottomCenter)
                    .offset(y = imageTopLeadingRadius)
            )
        }

    }
}

/**
 * Composable only because it reads LocalDensity. It returns the raw dp number, so 100 px at
 * density 2.0 gives 50f.
 */
@Composable
fun Int.pxToDp() = LocalDensity.current.run { toDp() }.value
