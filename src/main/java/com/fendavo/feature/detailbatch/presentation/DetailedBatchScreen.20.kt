package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// Clickable chip with an icon and a title in a row. Colours and text style follow
// whether it is selected; the border is drawn only when it is not selected.
@Composable
fun OptionsChip(
    selected: Boolean,
    icon: DrawableResource,
    title: String,
    onClick: () -> Unit
) {
    // Read here so the border lambda below captures a plain colour value, not a theme lookup.
    val strokeLight = localThemeColors.current.pwStrokeColor.strokeLight
    // Order matters: clip comes first so the click ripple and the background are cut to the 8dp
    // corners. Padding comes last, so the coloured and clickable area takes in the 6dp/12dp
    // padding around the content.
    Row(modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .conditional(condition = !selected) {
            // Unselected chips get a 1dp outline because their background is the unspecified
            // colour.
            border(
                BorderStroke(1.dp, strokeLight),
                RoundedCornerShape(8.dp)
            )
        }
        .clickable(onClick = onClick)
        .background(
            if (selected)
                localThemeColors.current.primaryColor.primary_500
            else
                localThemeColors.current.basicColor.color_unspecified
        )
        .padding(vertical = 6.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // The icon is tinted to one colour, white on the primary background when selected.
        Image(painter = painterResource(icon), contentDescription = title, colorFilter = ColorFilter.tint(
            if (selected)
                localThemeColors.current.basicColor.color_FFFFFF
            else
                localThemeColors.current.greyPaletteColors.grey_600
        ))
        Spacer(modifier = Modifier.size(4.dp))
        PWCText(
            text = title,
            color = if (selected)
                localThemeColors.current.greyPaletteColors.white
            else
                localThemeColors.current.textPaletteColors.body_text_2,
            style = if (selected)
                localTextStyles.current.bodySmallBold
            else
                localTextStyles.current.bodySmallSemiBold
        )

    }

}

// One chip of the option row: selected when it is the current option, a tap selects it.
@Composable
fun DetailedBatchOption(
    item: Option,
    options: Map<Option, Options>,
    state: DetailedBatchContract.State,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    OptionsChip(
        selected = state.currentlySelectedOption == item,
        icon = options.getValue(item).icon,
        title = item.title,
        onClick = { onEvent(DetailedBatchContract.Event.ChangeOption(item)) }
    )
}
