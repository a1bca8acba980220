package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.ClassStatus
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_alarm_clock
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

/**
 * Study room classes card: shows one class schedule with its subject, status, topic,
 * start time, live join button and footer.
 */
@Composable
fun StudyRoomClassesCard(
    individualSchedule: IndividualSchedule,
    classMode: ClassMode,
    onRatingClick: (Int) -> Unit,
    onAttachmentClick:()->Unit,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // currentOrThrow throws when no Voyager Navigator is provided, so this card can only be
    // composed inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val primary500 = LocalThemeColors.current.primaryColor.primary_500
    val secondaryRed500 = LocalThemeColors.current.secondaryColor.secondary_red_500
    val secondaryYellow500 = LocalThemeColors.current.secondaryColor.secondary_yellow_500
    val grey500 = LocalThemeColors.current.greyPaletteColors.grey_500
    val grey50 = LocalThemeColors.current.greyPaletteColors.grey_50
    val grey200 = LocalThemeColors.current.greyPaletteColors.grey_200
    val secondaryYellow50 = LocalThemeColors.current.secondaryColor.secondary_yellow_50
    val secondaryYellow200 = LocalThemeColors.current.secondaryColor.secondary_yellow_200
    val secondaryRed50 = LocalThemeColors.current.secondaryColor.secondary_red_50
    val secondaryRed200 = LocalThemeColors.current.secondaryColor.secondary_red_200
    val secondaryIndigo50 = LocalThemeColors.current.secondaryColor.secondary_indigo_50
    val secondaryBlue200 = LocalThemeColors.current.secondaryColor.secondary_blue_200
    // Each pair holds the start and end colors of the card's horizontal gradient for one mode.
    // Every ClassMode passed in needs an entry here, because the lookups below use !! and would
    // throw on a missing key.
    val cardData = remember {
        mutableMapOf(
            ClassMode.ENDED to Pair(
                grey50,
                grey200
            ),
            ClassMode.UPCOMING to Pair(
                secondaryYellow50,
                secondaryYellow200
            ),
            ClassMode.CANCELED to Pair(
                secondaryRed50,
                secondaryRed200
            ),
            ClassMode.LIVE to Pair(
                secondaryIndigo50,
                secondaryBlue200
            )

        )

    }
    // Accent color of the status strip for each mode. The same rule applies: a mode without an
    // entry throws at the !! lookup.
    val color = remember {
        mutableMapOf(
            ClassMode.ENDED to grey500,
            ClassMode.LIVE to primary500,
            ClassMode.CANCELED to secondaryRed500,
            ClassMode.UPCOMING to secondaryYellow500
        )
    }

    // The gradient runs from the pair's first color on the left to its second color on the right.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        cardData[classMode]!!.first,
                        cardData[classMode]!!.second
                    )
                )
            ).fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PWCText(
            text = individualSchedule.subjectName,
            color = LocalThemeColors.current.secondaryColor.secondary_blue_600,
            style = LocalTextStyles.current.bodyRegBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The colored strip and the panel are stacked. The panel starts 2dp lower, so only a 2dp
        // band of the 20dp strip shows above the panel's rounded top edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(7.dp))
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(
                        color = color[classMode]!!

                    )
            )
            // Only LIVE classes get a tinted panel; every other mode gets a white one.
            Column(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .background(
                        color = if (classMode == ClassMode.LIVE) LocalThemeColors.current.primaryColor.primary_50 else LocalThemeColors.current.basicColor.color_FFFFFF
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ClassStatus(
                    time = individualSchedule.duration,
                    classMode = classMode,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Long topic names are cut to two lines and end with an ellipsis.
                        PWCText(
                            text = individualSchedule.topicName,
                            style = LocalTextStyles.current.bodySmallSemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Column(verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(vertical = 2.dp)) {
                            Row(modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(Res.drawable.ic_alarm_clock),
                                    contentDescription = "class"
                                )
                                Spacer(modifier = Modifier.size(5.dp))
                                // The start time of a cancelled class is shown struck through.
                                PWCText(
                                    text = individualSchedule.startTime,
                                    style = LocalTextStyles.current.bodyTinyMedium,
                                    color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
                                    decoration = if(classMode == ClassMode.CANCELED) TextDecoration.LineThrough else null
                                )
                                // The join button is shown only for LIVE classes. The weighted
                                // Spacer pushes the button to the end of the row.
                                if (classMode == ClassMode.LIVE) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    LiveClassButtonStudyRoom{
                                        // The branches are checked in order: scheduleType comes
                                        // before the Zoom check. The Zoom branch is reached only
                                        // when scheduleType matches neither value.
                                        if(individualSchedule.scheduleType == "premiumCohort"){
                                            onEvent(
                                                DetailedBatchContract.Event.OnJoinLiveClass(
                                                    individualSchedule = individualSchedule,
                                                    type = "live",
                                                    fromPage = "study_room",
                                                    id = individualSchedule.id
                                                )
                                            )
                                        }
                                        else if(individualSchedule.scheduleType == "penpencilvdo"){
                                            // This schedule type is not joined live. It is sent as
                                            // a recorded schedule click instead.
                                            onEvent(DetailedBatchContract.Event.OnScheduleClickEvent(
                                                individualSchedule = individualSchedule,
                                                type = "recorded",
                                                fromPage = "study_room"))


                                        }
                                        else if (individualSchedule.urlType == "zoomWebinar" && !individualSchedule.publicUrl.isNullOrEmpty()) {
                                            // A zoomWebinar URL type alone is not enough; the
                                            // branch also needs a publicUrl that is neither null
                                            // nor empty. Otherwise the click falls through to the
                                            // last branch.
                                            onEvent(
                                                DetailedBatchContract.Event.OnJoinZoomClass(
                                                    individualSchedule = individualSchedule,
                                                    type = "live",
                                                    fromPage = "study_room",
                                                    id = individualSchedule.id
                                                )
                                            )
                                        } else {
                                            // The fallback sends two events in order: first the
                                            // non_webrtc schedule click, then NotAPremiumWebRtc.
                                            onEvent(
                                                DetailedBatchContract.Event.OnScheduleClickEvent(
                                                    individualSchedule = individualSchedule,
                                                    type = "non_webrtc",
                                                    fromPage = "study_room",
                                                ))
                                            Napier.d("Not a premium-webrtc or secure video schedule!", tag = "error")
                                            onEvent(
                                                DetailedBatchContract.Event.NotAPremiumWebRtc
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The footer gets hasHomework as true only when the homeWork list is non-empty.
            StudyRoomClassFooter(
                index = individualSchedule.rating,
                classMode = classMode,
                onRatingClick = onRatingClick,
                isEnabled = individualSchedule.homeWork.isNotEmpty(),
                onAttachmentClick = onAttachmentClick,
                onViewClassClick = {
                    if(individualSchedule.embedCode == null && individualSchedule.videoUrl == null && individualSchedule.hlsUrl == null){
                        // The recording counts as not available only when embedCode, videoUrl and
                        // hlsUrl are all null. An empty string counts as present and takes the
                        // non_webrtc path. In this case a recording_inprocess click is sent before
                        // AvailableSoon.
                        onEvent(
                            DetailedBatchContract.Event.OnScheduleClickEvent(
                                individualSchedule = individualSchedule,
                                type = "recording_inprocess",
                                fromPage = "study_room",
                            )
                        )
                        onEvent(DetailedBatchContract.Event.AvailableSoon)
                    }
                    else{
                        // If any one of the three sources is non-null, only the non_webrtc click
                        // is sent and AvailableSoon is not.
                        onEvent(
                            DetailedBatchContract.Event.OnScheduleClickEvent(
                                individualSchedule = individualSchedule,
                                type = "non_webrtc",
                                fromPage = "study_room",
                            )
                        )
                    }
                }
            )
        }

    }
}
