package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_arrow_right
import renbezo.composeapp.generated.resources.Res
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

@Composable
fun IndividualChapter(
    chapter: Chapter,
    onIndividualChapterClicked: () -> Unit,
) {
    // Height in px of the chapter name, captured on first layout to size the accent bar.
    var tempHeight by remember {
        // Zero means "not measured yet". The first non-zero height is kept, so the bar gets the
        // value 2 × height − 8 px before pxToDp; a 40 px name gives 72.
        mutableStateOf(0)
    }
    // The Box lets the accent bar overlay the content row at TopStart. The clip sits before
    // clickable, so the ripple stays inside the rounded 12dp corners.
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .border(
                    border =
                        BorderStroke(
                            1.dp,
                            localThemeColors.current.pwStrokeColor.strokeLight,
                        ),
                    shape = RoundedCornerShape(12.dp),
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource =
                        remember {
                            // Remembered so the same interaction source, and its ripple state,
                            // survives recomposition.
                            MutableInteractionSource()
                        },
                    indication = ripple(),
                    onClick = onIndividualChapterClicked,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 12dp vertical padding matches the accent bar's 12dp top padding, so the bar starts
        // level with the top of the name. Because the bar's padding comes after height, it takes
        // those 12dp out of the bar's own height.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weight gives this column all width left after the arrow, so the arrow stays at
            // the trailing edge and long names wrap instead of pushing it out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PWCText(
                    modifier =
                        Modifier.onGloballyPositioned {
                            // Logs on every layout pass, not just the first one.
                            Napier.d(it.size.toString(), tag = "size")
                            // Only the first non-zero measurement is stored. Later layout passes,
                            // such as the name re-wrapping to more lines, leave the accent bar
                            // height unchanged.
                            if (tempHeight == 0) {
                                tempHeight = it.size.height
                            }
                        },
                    text = chapter.name,
                    color = localThemeColors.current.textPaletteColors.heading_AAA,
                    style = localTextStyles.current.bodyRegSemiBold,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.videos} Videos",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                    VerticalDivider(
                        modifier =
                            Modifier
                                .padding(horizontal = 8.dp)
                                .height(14.dp),
                        color = localThemeColors.current.textPaletteColors.text_disabled,
                    )
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.exercises} Exercises",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                    VerticalDivider(
                        modifier =
                            Modifier
                                .padding(horizontal = 8.dp)
                                .height(14.dp),
                        color = localThemeColors.current.textPaletteColors.text_disabled,
                    )
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.notes} Notes",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Tinted with the heading colour so the arrow matches the chapter name in every theme.
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = "chapter",
                modifier = Modifier.size(26.dp),
                colorFilter =
                    ColorFilter.tint(
                        localThemeColors.current.textPaletteColors.heading_AAA,
                    ),
            )
        }
        // Accent bar along the leading edge, sized from the measured name height.
        VerticalDivider(
            modifier =
                Modifier
                    .height(
                        (
                            tempHeight +
                                tempHeight - 8
                        ).pxToDp().dp,
                    )
                    .align(alignment = Alignment.TopStart)
                    .padding(top = 12.dp),
            thickness = 3.dp,
            color = localThemeColors.current.secondaryColor.secondary_violet_600,
        )
    }
}
