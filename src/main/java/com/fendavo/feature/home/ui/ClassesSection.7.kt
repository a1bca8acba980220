package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_plain_star
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

// The ClassEnded composable: a row of five rating stars, plus the attachment and
// view-class controls on the right. Stars are only clickable while no rating is set.
@Composable
fun ClassEnded(
    star: Int,
    modifier: Modifier = Modifier,
    hasAttachments: Boolean,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onRatingClick: (Int) -> Unit
) {
    // Keyed on Unit, so this logs star from the first composition only, not later changes.
    LaunchedEffect(Unit) {
        Napier.d(star.toString(), tag = "star")
    }
    Row(
        Modifier
            .height(46.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // star is a zero-based index. Stars 0 through star are tinted, so star = 2 colours
            // three stars, and -1 or below colours none.
            repeat(5) { index ->
                Image(
                    painterResource(Res.drawable.ic_plain_star),
                    contentDescription = "Star",
                    modifier = Modifier
                        .size(24.dp)
                        .conditional(star <= -1) {
                            clickable {
                                // Passes the zero-based index, so tapping the first star reports
                                // 0. Taps register only while star <= -1, when no star is tinted.
                                onRatingClick(index)
                            }
                        },
                    colorFilter = if (index <= star) {
                        ColorFilter.tint(localThemeColors.current.secondaryColor.secondary_yellow_500)
                    } else {
                        // A null filter keeps the drawable's own colours for untinted stars.
                        null
                    }

                )
            }

        }

        // fill = false lets the box take at most the width left after the stars, without forcing
        // it to fill that width.
        Box(Modifier.weight(1f, false), contentAlignment = Alignment.TopStart) {
            if (hasAttachments)
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Attachments(onAttachmentClick = onAttachmentClick)
                    // Beside attachments the button gets two text lines. Otherwise it keeps its default
                    // of one.
                    CustomViewClassButton(textLines = 2, onViewClassClicked = onViewClassClick)
                }
            else
                CustomViewClassButton(onViewClassClicked = onViewClassClick)
        }

    }
}
