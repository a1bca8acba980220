package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.ClassCancelled
import com.fendavo.feature.home.ui.UpcomingClass
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_play
import org.jetbrains.compose.resources.painterResource

/**
 * Picks the footer for a class card from its mode. Only the ended footer uses the index, the
 * callbacks and isEnabled.
 */
@Composable
fun StudyRoomClassFooter(index: Int, classMode: ClassMode, onRatingClick: (Int) -> Unit, isEnabled: Boolean, onAttachmentClick: () -> Unit, onViewClassClick: () -> Unit){
    when(classMode) {
        ClassMode.LIVE -> {
            // Live classes show an empty box here
            Box (contentAlignment = Alignment.TopStart) {
            }
        }

        ClassMode.ENDED -> {
            // StudyRoomClassEnded gets an index one lower than this footer's, so footer index 3
            // becomes 2, and 0 becomes -1.
            StudyRoomClassEnded(
                rating = index-1,
                onRatingClick = onRatingClick,
                hasAttachment = isEnabled,
                onAttachmentClick = onAttachmentClick,
                onViewClassClick = onViewClassClick
            )
        }

        // Upcoming and cancelled footers share a fixed 46dp height.
        ClassMode.UPCOMING -> {
            UpcomingClass(Modifier.height(46.dp))
        }

        ClassMode.CANCELED -> {
            ClassCancelled(Modifier.height(46.dp))
        }
    }
}

@Composable
fun StudyRoomClassCancelled(modifier: Modifier= Modifier){
    Column(verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start){

        PWCText(text="English")

        Spacer(modifier = Modifier.height(8.dp))

        Spacer(modifier=Modifier.height(8.dp))

        ClassCancelled()
    }
}

@Composable
fun LiveClassButtonStudyRoom(onClick:() -> Unit){
    // Shades from primary_500 at the top to primary_300 at the bottom.
    val gradientBrush= Brush.verticalGradient(colors= listOf(
        localThemeColors.current.primaryColor.primary_500,
        localThemeColors.current.primaryColor.primary_300
    ))
    // Clip comes before background so the gradient gets the rounded corners. Clickable comes
    // before padding so the padded area is also tappable. With 2dp top and bottom padding, the
    // 20dp height leaves 16dp for the text and icon.
    Row (
        modifier = Modifier
            .height(20.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                brush = gradientBrush
            )
            .clickable(onClick = { onClick() })
            .padding(start = 6.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PWCText(text = "Join Class", color = localThemeColors.current.basicColor.color_FFFFFF, style = localTextStyles.current.bodyTinySemiBold)
        Spacer(modifier = Modifier.size(6.dp))
        Image(painter = painterResource(Res.drawable.ic_play), contentDescription = "Play", modifier = Modifier.padding(vertical = 2.dp))
    }
}
