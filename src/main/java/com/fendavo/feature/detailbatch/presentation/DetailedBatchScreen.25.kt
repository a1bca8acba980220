package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.Attachments
import com.fendavo.feature.home.ui.CustomViewClassButton
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_plain_star
import org.jetbrains.compose.resources.painterResource

// This file holds part of the detailed batch screen: the study room class
// cards, one for a class that has ended and one for a live class.

@Composable
fun StudyRoomClassEnded(
    rating: Int,
    modifier: Modifier = Modifier,
    hasAttachment: Boolean,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onRatingClick: (Int) -> Unit,
) {
    // Clip comes before the background so the fill follows the rounded corners, and padding comes
    // after so it sits inside the filled area.
    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(color = localThemeColors.current.basicColor.color_FFFFFF)
                .fillMaxWidth()
                .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Five stars with indices 0 to 4, and a tap reports that zero-based index, not a
            // 1-to-5 count.
            repeat(5) {
                val index = it
                // Stars can only be tapped while no rating has been given yet.
                val modifiers =
                    Modifier
                        .size(24.dp)
                        .conditional(
                            condition = rating <= -1,
                            modifier = {
                                clickable { onRatingClick(index) }
                            },
                        )
                Image(
                    painter = painterResource(Res.drawable.ic_plain_star),
                    contentDescription = "Star",
                    modifier = modifiers,
                    colorFilter =
                        if (index <= rating) {
                            ColorFilter.tint(localThemeColors.current.secondaryColor.secondary_yellow_500)
                        } else {
                            // No filter leaves the star in the drawable's own colors.
                            null
                        },
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight 1, so they split the row evenly when both are shown.
            if (hasAttachment) {
                Attachments(
                    modifier = Modifier.weight(1.0f),
                    onAttachmentClick = onAttachmentClick,
                )
            }
            // The amount is 2 when the attachment button shares the row and 1 when this button is
            // alone.
            CustomViewClassButton(
                modifier = modifier.weight(1.0f),
                textLines = 2.takeIf { hasAttachment } ?: 1,
                onViewClassClicked = onViewClassClick,
            )
        }
    }
}

@Composable
fun StudyRoomClassLive(
    modifier: Modifier = Modifier,
) {
}
