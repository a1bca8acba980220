package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_clock
import org.jetbrains.compose.resources.painterResource

// Status badge of a class: a gradient label with the mode name (and a pulse for live classes),
// followed by the class time for ended classes.
@Composable
fun ClassStatus(modifier: Modifier , time : String, classMode: ClassMode) {

    val colors = localThemeColors.current
    // Built on each composition from the theme's composable colors. Every ClassMode passed in
    // needs an entry here and in txtColor, because the lookups below use !! and throw on a
    // missing one.
    val gradient = run {
        mutableMapOf(
            ClassMode.ENDED to GradientColor(colors.greyPaletteColors.grey_10,
                colors.greyPaletteColors.grey_10),
            ClassMode.LIVE to GradientColor(colors.primaryColor.primary_500,
                colors.primaryColor.primary_800),
            ClassMode.CANCELED to GradientColor(colors.secondaryColor.secondary_red_50,
                colors.secondaryColor.secondary_red_200),
            ClassMode.UPCOMING to GradientColor(colors.secondaryColor.secondary_yellow_400,
                colors.secondaryColor.secondary_yellow_600),
        )
    }
    val txtColor = run {
        mutableMapOf(
            ClassMode.ENDED to colors.textPaletteColors.body_text_2_AAA,
            ClassMode.LIVE to colors.basicColor.color_FFFFFF,
            ClassMode.CANCELED to colors.secondaryColor.secondary_red_700,
            ClassMode.UPCOMING to colors.basicColor.color_FFFFFF,
        )
    }

    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // Only the bottom corners are rounded (8.dp), so the badge sits flush against the top
        // edge. A LIVE badge starts at 5.dp instead of 12.dp because the pulse fills the leading
        // space.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(0.dp, 0.dp,8.dp,8.dp))
                .background(
                    brush = Brush.verticalGradient(listOf(gradient[classMode]!!.color1,
                        gradient[classMode]!!.color2))
                )
                .padding(
                    start = if (classMode == ClassMode.LIVE) 5.dp else 12.dp,
                    end = 12.dp,
                    top = 2.dp,
                    bottom = 2.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (classMode == ClassMode.LIVE) {
                PulseLoading()
                Spacer(modifier = Modifier.size(4.dp))
            }
            PWCText(text = classMode.toString(),
                color = txtColor[classMode]!!, style = localTextStyles.current.bodySmallBold)
        }
        // Pushes the time, or its placeholder, to the trailing end.
        Spacer(modifier = Modifier.weight(1f))
        if (classMode == ClassMode.ENDED) {
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                Image(painter = painterResource(Res.drawable.ic_clock), contentDescription = "clock")
                Spacer(modifier = Modifier.size(4.dp))
                PWCText(text = time,
                    color = colors.textPaletteColors.body_text_1_AAA,
                    style = localTextStyles.current.bodyTinyMedium
                )
            }
        } else {
            // Placeholder with the same top padding as the ENDED time row, so the trailing side
            // still takes space when no time is shown.
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.size(12.dp))
                PWCText(text = "",
                    style = localTextStyles.current.bodySmallSemiBold
                )
            }
        }
    }
}
