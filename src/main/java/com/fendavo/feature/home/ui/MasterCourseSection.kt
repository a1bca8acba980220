/*
 * Shows one batch at a time from a list, as a themed card. The card has a header, a 16:9 banner,
 * name, date and subject rows, enroll and explore buttons, and previous/next arrows when there is
 * more than one batch. MasterCourseSection keeps only the selected index. Every row reads
 * batches[selectedIndex], and user intent leaves through onEvent as HomeScreenContract events.
 * MasterCourseSectionDetails draws one icon, title and value row, with colors chosen by the same
 * MasterCourseTheme.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_arrow_left
import renbezo.composeapp.generated.resources.ic_arrow_right
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_award_left
import renbezo.composeapp.generated.resources.ic_award_right
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_subjects
import renbezo.composeapp.generated.resources.ic_video_watching
import renbezo.composeapp.generated.resources.placeholder
import org.jetbrains.compose.resources.DrawableResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

/**
 * A standalone column item that draws the left arrow image with 10dp padding on every side.
 */
internal val masterCourseArrowLeft: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_left),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}

/**
 * The matching right-arrow item, with the same 10dp padding.
 */
internal val masterCourseArrowRight: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_right),
        contentDescription = "next",
        modifier = Modifier.padding(10.dp),
    )
}

/**
 * The selected index is saved across state restoration. Because batches is a key of
 * rememberSaveable, a changed list resets the index to 0.
 */
@Composable
fun MasterCourseSection(theme: MasterCourseTheme = MasterCourseTheme.DARK, batches: List<IndividualBatch>, onEvent: (HomeScreenContract.Event) -> Unit) {
    var selectedIndex by rememberSaveable(batches) {
        mutableStateOf(0)
    }


    // Read here in composable scope and captured by the DARK branch of the modifier below.
    val grey900 = LocalThemeColors.current.greyPaletteColors.grey_900
    // ORANGE paints a top-to-bottom gradient from a light peach to white, and DARK paints grey900.
    // The padding comes after the background, so the color also fills the padded edge.
    Column(
        modifier = Modifier
            .conditional(theme == MasterCourseTheme.ORANGE) {
                background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xffffead5),
                            Color(0xffffffff)
                        )
                    )
                )

            }
            .conditional(theme == MasterCourseTheme.DARK) {
                background(grey900)
            }
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights split the header 1:3:1. With 328dp of width inside the 16dp side padding,
        // that gives 65.6dp, 196.8dp and 65.6dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                contentDescription = "master course",
                painter = painterResource(Res.drawable.ic_award_left),
                modifier = Modifier.weight(1f),
            )
            Column(
                modifier = Modifier
                    .weight(3f)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PWCText(
                    text = "Master Course",
                    style = LocalTextStyles.current.h2Bold,
                    color = when (theme) {
                        MasterCourseTheme.DARK -> LocalThemeColors.current.basicColor.color_FFFFFF
                        MasterCourseTheme.ORANGE -> LocalThemeColors.current.basicColor.color_000000
                    },
                    align = TextAlign.Center,
                )
                Spacer(modifier = Modifier.size(4.dp))
                PWCText(
                    text = "Elevate Your Learning with Our Premium Program",
                    style = LocalTextStyles.current.bodyRegMedium,
                    color = when (theme) {
                        MasterCourseTheme.DARK -> LocalThemeColors.current.textPaletteColors.text_disabled
                        MasterCourseTheme.ORANGE -> LocalThemeColors.current.textPaletteColors.body_text_1_AAA
                    },
                    align = TextAlign.Center,
                )
            }
            Image(
                contentDescription = "master course",
                painter = painterResource(Res.drawable.ic_award_right),
                modifier = Modifier.weight(1f),
            )
        }
        // Nothing more to show without batches; otherwise fall back to the first one when the selection is out of range.
        if (batches.size <= selectedIndex) {
            // Returning early keeps the header already drawn and skips everything that would index
            // into the list.
            if (batches.isEmpty()) return
            // The state is written during composition. The rest of this pass already reads index
            // 0, and the write also schedules another recomposition.
            selectedIndex = 0
        }
        // After the reset above, the size check always passes. The choice depends only on whether
        // the image URL is blank.
        if (batches.size > selectedIndex && batches[selectedIndex].batchImageUrl.isBlank()) {
            Image(
                painter = painterResource(Res.drawable.placeholder),
                contentDescription = "banner",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(16.dp))
            )
        } else {
            // Crops to a 16:9 box with 16dp rounded corners. For example, a 328dp width gives a
            // height of 184.5dp.
            AsyncImage(
                model = batches[selectedIndex].batchImageUrl.ifBlank { Unit },
                contentDescription = "banner",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        MasterCourseSectionDetails(
            theme = theme,
            icon = Res.drawable.ic_video_watching,
            title = "Master Course",
            content = batches[selectedIndex].batchName
        )
        // The date is shown as the start and end values joined by " - ", exactly as the batch
        // holds them.
        MasterCourseSectionDetails(
            theme = theme,
            icon = Res.drawable.ic_calendar,
            title = "Date",
            content = "${batches[selectedIndex].startDate} - ${batches[selectedIndex].endDate}"
        )
        // The subjects row is skipped only for an empty string; whitespace still counts as
        // content.
        if (batches[selectedIndex].subjects.isNotEmpty()) {
            MasterCourseSectionDetails(
                theme = theme,
                icon = Res.drawable.ic_subjects,
                title = "Subjects",
                content = batches[selectedIndex].subjects
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // A fee of exactly 0 enrolls directly through EnrollStudent. Any other fee, such as 499,
        // sends OnNavigateToOrderSummaryClick for checkout.
        PWCButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Enroll Now",
            onClick = {
                if (batches[selectedIndex].fee == 0) {
                    onEvent(HomeScreenContract.Event.EnrollStudent(batches[selectedIndex].batchId))
                } else
                    onEvent(HomeScreenContract.Event.OnNavigateToOrderSummaryClick(batches[selectedIndex].batchId))
            }
        )
        Spacer(
            modifier = Modifier.size(12.dp)
        )
        // Sends the whole batch object, not just its id.
        PWCButton(
            modifier = Modifier.fillMaxWidth(),
            type = ButtonType.TERTIARY,
            text = "Explore",
            onClick = {
                onEvent(HomeScreenContract.Event.OnNavigateToDetailBatchClick(batches[selectedIndex]))

            },
        )
        // The arrows are shown only when there are at least two batches to step through.
        if (batches.size > 1) {
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Card(
                    modifier = Modifier.clickable {
                        // Stops at the first batch. At index 0, return@clickable leaves without
                        // writing, so there is no wrap-around.
                        selectedIndex = if (selectedIndex - 1 >= 0) selectedIndex - 1
                        else return@clickable
                    },
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = LocalThemeColors.current.basicColor.color_FFFFFF
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    Icon(
                        Icons.Rounded.KeyboardArrowLeft,
                        contentDescription = "back",
                        tint = LocalThemeColors.current.primaryColor.primary_500
                    )
                }
                Spacer(modifier = Modifier.size(16.dp))
                Card(
                    modifier = Modifier.clickable {
                        // Stops at the last batch. With 3 batches at index 2, a tap on the right
                        // arrow does nothing.
                        selectedIndex = if (selectedIndex + 1 < batches.size) selectedIndex + 1
                        else return@clickable
                    },
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = LocalThemeColors.current.basicColor.color_FFFFFF
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    Icon(
                        Icons.Rounded.KeyboardArrowRight,
                        contentDescription = "next",
                        tint = LocalThemeColors.current.primaryColor.primary_500

                    )
                }
            }
        }
    }
}

/**
 * Draws one icon, title and value row. The text colors swap by theme, and the icon tile looks the
 * same in both themes.
 */
@Composable
fun MasterCourseSectionDetails(theme: MasterCourseTheme, icon: DrawableResource, title: String, content: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The tile is a translucent white square with a faint rounded border.
        Box(
            modifier = Modifier
                .background(LocalThemeColors.current.basicColor.color_FFFFFF.copy(alpha = 0.1f))
                .border(
                    border = BorderStroke(
                        1.dp,
                        Color(0xffcccccc).copy(alpha = 0.3f)
                    ), shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp)), contentAlignment = Alignment.TopStart
        ) {
            // This empty 30dp box sets the tile's minimum size. The icon is centered over it.
            Box(
                modifier = Modifier
                    .blur(3.dp)
                    .size(30.dp)
            )
            Image(
                painter = painterResource(icon),
                contentDescription = "master course",
                modifier = Modifier
                    .padding(5.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(
            modifier = Modifier.size(12.dp)
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title uses the muted text color for the theme.
            PWCText(
                text = title,
                style = LocalTextStyles.current.bodyRegMedium,
                color = when (theme) {
                    MasterCourseTheme.DARK -> LocalThemeColors.current.textPaletteColors.text_disabled
                    MasterCourseTheme.ORANGE -> LocalThemeColors.current.textPaletteColors.body_text_1_AAA
                }
            )
            Spacer(
                modifier = Modifier.size(2.dp)
            )
            // The value uses the strong color: white on DARK and the heading color on ORANGE.
            PWCText(
                text = content,
                style = LocalTextStyles.current.bodyRegSemiBold,
                color = when (theme) {
                    MasterCourseTheme.DARK -> LocalThemeColors.current.basicColor.color_FFFFFF
                    MasterCourseTheme.ORANGE -> LocalThemeColors.current.textPaletteColors.heading_AAA
                }
            )
        }

    }
}
