package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_bell_alert
import renbezo.composeapp.generated.resources.ic_play
import org.jetbrains.compose.resources.painterResource

@Composable
fun UpcomingClass(modifier: Modifier = Modifier) {
    // The clip comes before the background so the yellow fill keeps the 12dp rounded corners. The
    // padding comes last, so it sits inside the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(localThemeColors.current.secondaryColor.secondary_yellow_50)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_bell_alert),
                contentDescription = "Upcoming Class",
            )

            PWCText(
                text = "Stay tuned!",
                color = localThemeColors.current.secondaryColor.secondary_red_700,
                style = localTextStyles.current.bodyRegSemiBold
            )
        }
        Spacer(Modifier.size(2.dp))
        PWCText(
            text = "Class details will be added soon",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodySmallMedium
        )
    }
}

@Composable
fun LiveClass(
    onJoinClassClick: () -> Unit,
) {
    // The gradient runs from primary_500 at the top to primary_300 at the bottom.
    val gradientBrush =
        Brush.verticalGradient(
            colors = listOf(
                localThemeColors.current.primaryColor.primary_500, localThemeColors.current.primaryColor.primary_300
            )
        )
    // Height is fixed at 46dp, and the vertical padding takes 10dp on each side, which leaves 26dp
    // for the text and icon. The order of the modifiers matters. The clip comes before the
    // background and the ripple so both follow the rounded corners. The padding comes after
    // clickable, so the padded edge also responds to taps.
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .height(46.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(gradientBrush)
            .clickable(interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onJoinClassClick
            )
            .padding(start = 18.dp, end = 14.dp, top = 10.dp, bottom = 10.dp)) {
        // Weight 1f lets the label take all the free width, which pushes the play icon to the end
        // of the row.
        PWCText(
            text = "Join Class",
            color = localThemeColors.current.basicColor.color_FFFFFF,
            style = localTextStyles.current.h4Bold,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(Res.drawable.ic_play),
            contentDescription = "Play",
        )
    }
}
