package com.fendavo.feature.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_forward_double_arrow
import renbezo.composeapp.generated.resources.ic_weekly_schedule
import org.jetbrains.compose.resources.painterResource

@Composable
fun ClassFooter(
    index: Int,
    classMode: ClassMode,
    onRatingClick: (Int) -> Unit,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onJoinClassClick: () -> Unit,
    rated: Boolean
) {
    // Only ENDED uses the rating, attachment and view callbacks, and only LIVE uses the join
    // callback.
    when (classMode) {
        ClassMode.LIVE -> LiveClass(onJoinClassClick = onJoinClassClick)
        // ClassEnded gets the index shifted down by one, so index 1 arrives as 0.
        ClassMode.ENDED -> ClassEnded(
            star = index - 1,
            hasAttachments = rated,
            onAttachmentClick = onAttachmentClick,
            onViewClassClick = onViewClassClick,
            onRatingClick = onRatingClick
        )
        // CANCELED and UPCOMING get a fixed 46dp height, unlike the other modes.
        ClassMode.CANCELED -> ClassCancelled(modifier = Modifier.height(46.dp))
        ClassMode.UPCOMING -> UpcomingClass(modifier = Modifier.height(46.dp))
    }
}

@Composable
fun ViewAllClasses(
    modifier: Modifier = Modifier,
    onViewClassClick: () -> Unit
) {
    Row(
        // Clickable without a ripple indication
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onViewClassClick
        ),
        verticalAlignment = Alignment.Top
    ) {
        PWCText(
            text = "View All Classes",
            style = LocalTextStyles.current.bodyRegSemiBold,
        )

        Spacer(modifier = Modifier.size(4.dp))

        Image(
            painter = painterResource(Res.drawable.ic_forward_double_arrow),
            contentDescription = "View All Classes"
        )
    }
}

@Composable
fun TodayClassesHeader(
    onWeeklyScheduleClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp)
    ) {
        // Weight 1f lets the title take all the width left over, which pushes the schedule icon to
        // the end of the row.
        PWCText(
            modifier = Modifier.weight(1f),
            text = "Your Classes",
            style = LocalTextStyles.current.h3Bold
        )

        WeeklySchedule(onWeeklyScheduleClicked)
    }
}

@Composable
fun WeeklySchedule(
    onWeeklyScheduleClicked: () -> Unit
) {
    // Order matters here: clip comes before background so the white fill keeps the rounded
    // corners. Padding comes before clickable, so taps count only inside the 4dp inset.
    Image(
        painter = painterResource(Res.drawable.ic_weekly_schedule),
        contentDescription = "weekly schedule",
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .border(
                border = BorderStroke(1.dp, LocalThemeColors.current.primaryColor.primary_400),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(4.dp)
            // Clickable without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onWeeklyScheduleClicked
            )
    )
}
