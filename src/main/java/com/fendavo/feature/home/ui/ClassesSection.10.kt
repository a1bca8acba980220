package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_paper_clip
import renbezo.composeapp.generated.resources.ic_play
import org.jetbrains.compose.resources.painterResource

// Two composable buttons of the classes section: one showing an attachments icon
// and one showing a view-class action.

@Composable
fun Attachments(
    modifier: Modifier = Modifier,
    onAttachmentClick: () -> Unit
) {
    val attinteractionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: clickable sits before clip, so its ripple is not clipped to the
    // 12dp corners. The padding comes last, so it insets only the drawn icon: 36x46dp minus 10dp
    // per side and 15dp top and bottom leaves a 16x16dp icon.
    Image(
        painter = painterResource(Res.drawable.ic_paper_clip),
        contentDescription = "attachments",
        modifier =  modifier
            .width(36.dp)
            .height(46.dp)
            .clickable(
                interactionSource = attinteractionSource,
                indication = ripple(),
                onClick = onAttachmentClick
            )
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = LocalThemeColors.current.primaryColor.primary_50)
            .border(
                border = BorderStroke(1.dp, LocalThemeColors.current.primaryColor.primary_500),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 10.dp, vertical = 15.dp),
    )

}
@Composable
fun CustomViewClassButton(
    modifier: Modifier = Modifier,
    textLines: Int = 1,
    onViewClassClicked: () -> Unit) {

    // The gradient runs top to bottom, from primary_500 to primary_300.
    val startColor = LocalThemeColors.current.primaryColor.primary_500
    val endColor = LocalThemeColors.current.primaryColor.primary_300

    val cardInteractSource = remember { MutableInteractionSource() }

    // Only textLines == 1 gives 16dp corners; any other value, including 0 or 3, gives 12dp and
    // the two-line label below. The value is never used as a line limit.
    val cornerRadius = if (textLines != 1) 12.dp else 16.dp
    val buttonTextStyle = LocalTextStyles.current.bodySmallSemiBold

    // Here clip comes before clickable, so the ripple stays inside the rounded shape. The 46dp
    // height matches the Attachments button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(brush = Brush.verticalGradient(listOf(startColor, endColor)))
            .clickable(
                interactionSource = cardInteractSource,
                indication = ripple(),
                onClick = onViewClassClicked
           )
            .padding(
                horizontal = 5.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The explicit newline, not wrapping, splits the label when textLines is not 1.
        PWCText(
            text = if (textLines == 1) "View Class" else "View\nClass",
            color = LocalThemeColors.current.basicColor.color_FFFFFF,
            style = buttonTextStyle,
            align = TextAlign.Center
        )

        // Keeps 8dp between the label and the 18dp play icon.
        Spacer(modifier = Modifier.size(8.dp))

        Image(
            painter = painterResource(Res.drawable.ic_play),
            contentDescription = "View Class",
            modifier = Modifier.size(18.dp)
        )
    }
}
