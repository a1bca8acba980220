package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_drop_down
import org.jetbrains.compose.resources.painterResource

// Clickable bordered row showing the batch name with a drop-down icon.
@Composable
fun BatchDropDown(
    batchName: String,
    onBatchDropDownClick: () -> Unit
) {
    // Modifier order matters: the border is applied before the clip, so it is not clipped, while
    // the ripple and white background are clipped to the same 10.dp corners. Padding comes last,
    // so the whole padded area is inside the click target.
    Row(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = LocalThemeColors.current.primaryColor.primary_100,
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                onClick = onBatchDropDownClick
            )
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .fillMaxWidth()
            .padding(
                horizontal = 14.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) measures the text after the icon, so a long name ellipsizes on one line
        // instead of pushing the icon out of the row.
        PWCText(
            text = batchName,
            modifier = Modifier.weight(1f),
            style = LocalTextStyles.current.subBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Image(
            painter = painterResource(Res.drawable.ic_drop_down),
            contentDescription = "batch dropdown",
            modifier = Modifier,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.greyPaletteColors.grey_900)
        )
    }
}
