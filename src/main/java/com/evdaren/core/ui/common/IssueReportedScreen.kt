/*
 * Shows a fixed confirmation that an issue was reported: a one-shot animation, a bold heading and
 * a body message, stacked from the top and centred horizontally. It takes no parameters and keeps
 * no state; sizes, spacing, text styles and colours all come from the current theme composition
 * locals.
 */
package com.evdaren.core.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.layout.defaultMinSize

import com.evdaren.core.MR
import com.evdaren.core.ui.VSpacer
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.widgets.LottieAnimation
import com.evdaren.core.ui.widgets.pwtext.PWCText

@Composable
fun IssueReportedScreen() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scaling by 2 draws the animation twice as large without changing its 100-dp layout box,
        // so the spacer below is measured from the unscaled size; iterations = 1 plays it once
        // instead of looping.
        LottieAnimation(
            modifier = Modifier
                .size(localDimensions.current.dp100)
                .scale(2f),
            resource = MR.files.anim_green_send,
            iterations = 1
        )

        VSpacer(height = localDimensions.current.dp8)

        PWCText(
            text = MR.strings.issue_reported,
            style = localTextStyles.current.h4Bold,
            color = localThemeColors.current.textPaletteColors.heading_AAA
        )

        VSpacer(height = localDimensions.current.dp12)

        // The minimum height keeps this message slot at least 40 dp tall, even when the text fits
        // on one short line.
        PWCText(
            modifier = Modifier.defaultMinSize(minHeight = localDimensions.current.dp40),
            text = MR.strings.issue_reported_successfully,
            color = localThemeColors.current.textPaletteColors.body_text_1_AAA
        )
    }
}
