package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_alarm_clock
import renbezo.composeapp.generated.resources.ic_cancelled_class
import renbezo.composeapp.generated.resources.ic_default_teacher
import org.jetbrains.compose.resources.painterResource

/**
 * Card for a single class: a strip coloured by the class mode, the class status,
 * topic, start time, subject, teacher image and the footer actions.
 */
@Composable
fun ClassesCard(
    individualSchedule: IndividualSchedule,
    classMode: ClassMode,
    onRatingClick: (Int) -> Unit,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onJoinClassClick: () -> Unit,
) {
    val primary500 = LocalThemeColors.current.primaryColor.primary_500
    val red500 = LocalThemeColors.current.secondaryColor.secondary_red_500
    val yellow500 = LocalThemeColors.current.secondaryColor.secondary_yellow_500
    val grey500 = LocalThemeColors.current.greyPaletteColors.grey_500
    // Every ClassMode needs an entry here, because the strip looks the colour up with !! and a
    // missing mode throws. remember has no keys, so the colours read on first composition stay
    // fixed for the card's lifetime even if the theme changes.
    val classColors = remember {
        mutableMapOf(
            ClassMode.ENDED to grey500,
            ClassMode.LIVE to primary500,
            ClassMode.CANCELED to red500,
            ClassMode.UPCOMING to yellow500
        )
    }

    // The shadow uses the same 19dp shape as the strip, so it follows the card's outline.
    Box(
        modifier = Modifier.shadow(
            elevation = 12.dp,
            shape = RoundedCornerShape(19.dp),
            ambientColor = LocalThemeColors.current.primaryColor.primary_500,
            spotColor = LocalThemeColors.current.primaryColor.primary_500
        )
    ) {
        // The coloured strip sits behind the white column in this Box. The column's 3dp top
        // padding leaves a 3dp band of the mode colour visible along the card's top edge.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(19.dp))
                .height(100.dp)
                .fillMaxWidth()
                .background(classColors[classMode]!!)
        )
        // Padding comes before clip and background, so the white area starts 3dp down and the
        // strip shows above it. The 18dp radius, one less than the strip's 19dp, lets the strip's
        // colour show around the corners.
        Column(
            modifier = Modifier
                .padding(top = 3.dp)
                .clip(RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .background(LocalThemeColors.current.basicColor.color_FFFFFF),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ClassStatus(
                Modifier.padding(horizontal = 16.dp),
                individualSchedule.duration, classMode
            )
            Row(
                modifier = Modifier
                    .height(170.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column whatever width is left after the 150dp teacher
                // image.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(170.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long topics scroll within at most 80dp instead of growing. This keeps the
                    // time and subject inside the fixed 170dp row.
                    PWCText(
                        modifier = Modifier
                            .heightIn(max = 80.dp)
                            .verticalScroll(rememberScrollState()),
                        text = individualSchedule.topicName,
                        style = LocalTextStyles.current.h4SemiBold
                    )
                    Column(
                        modifier = Modifier.padding(vertical = 14.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_alarm_clock),
                                contentDescription = "class"
                            )
                            Spacer(modifier = Modifier.size(5.dp))
                            // The start time is struck through only for cancelled classes.
                            PWCText(
                                text = individualSchedule.startTime,
                                color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
                                style = LocalTextStyles.current.bodyRegSemiBold,
                                decoration = if (classMode == ClassMode.CANCELED) TextDecoration.LineThrough else null
                            )
                        }
                        Spacer(modifier = Modifier.size(6.dp))
                        SubjectName(individualSchedule.subjectName)
                    }
                }
                Box(
                    modifier = Modifier.height(170.dp)
                ) {
                    // A cancelled class always shows the cancelled artwork, even when a teacher
                    // image is available.
                    if (classMode == ClassMode.CANCELED) {
                        Image(
                            painter = painterResource(Res.drawable.ic_cancelled_class),
                            contentDescription = "teacher",
                            modifier = Modifier
                                .height(150.dp)
                                .width(150.dp)
                                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                .align(Alignment.BottomCenter),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // With no teacher image URL, the bundled default is shown. If the URL
                        // fails to load, AsyncImage falls back to the same default through error.
                        if (individualSchedule.teacherImage == null)
                            Image(
                                painter = painterResource(Res.drawable.ic_default_teacher),
                                contentDescription = "teacher",
                                modifier = Modifier
                                    .height(150.dp)
                                    .width(150.dp)
                                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                    .align(Alignment.BottomCenter),
                                contentScale = ContentScale.Crop
                            )
                        else
                            AsyncImage(
                                model = individualSchedule.teacherImage,
                                contentDescription = "teacher",
                                modifier = Modifier
                                    .height(150.dp)
                                    .width(150.dp)
                                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                    .align(Alignment.BottomCenter),
                                error = painterResource(Res.drawable.ic_default_teacher),
                                contentScale = ContentScale.Crop
                            )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The last argument is true only when the schedule has at least one homework
                // entry.
                ClassFooter(
                    individualSchedule.rating,
                    classMode,
                    onRatingClick,
                    onAttachmentClick,
                    onViewClassClick,
                    onJoinClassClick,
                    individualSchedule.homeWork.isNotEmpty()
                )
            }
        }
    }
}
