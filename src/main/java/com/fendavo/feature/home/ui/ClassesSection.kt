/*
 * Renders the home screen's block of today's classes and turns taps on it into callbacks and
 * HomeScreenContract events. ClassesSection lays out a batch selector, the slot status and a
 * header. Below them it shows a loading indicator, an image for an empty day, or a horizontal
 * pager with one ClassesCard per IndividualSchedule, then a link to all classes and a closing
 * illustration. Each card takes its strip colour, status badge and footer from a ClassMode, which
 * getClassMode derives from a tag and a status string, and ClassFooter picks the matching footer.
 * Rating, attachment, view and join taps travel from the footer pieces up through ClassesCard to
 * ClassesSection, which adds the schedule id or chooses the event to send.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.feature.slot.presentation.SlotStatusComponent
import com.obvovo.base.baseColor.LocalThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_no_class_today
import renbezo.composeapp.generated.resources.ic_school_going
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_drop_down
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextDecoration
import coil3.compose.AsyncImage
import renbezo.composeapp.generated.resources.ic_alarm_clock
import renbezo.composeapp.generated.resources.ic_cancelled_class
import renbezo.composeapp.generated.resources.ic_default_teacher
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import renbezo.composeapp.generated.resources.ic_clock
import androidx.compose.runtime.LaunchedEffect
import com.fendavo.util.conditional
import renbezo.composeapp.generated.resources.ic_plain_star
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import renbezo.composeapp.generated.resources.ic_bell_alert
import renbezo.composeapp.generated.resources.ic_play
import androidx.compose.foundation.BorderStroke
import renbezo.composeapp.generated.resources.ic_forward_double_arrow
import renbezo.composeapp.generated.resources.ic_weekly_schedule
import androidx.compose.ui.text.style.TextAlign
import renbezo.composeapp.generated.resources.ic_paper_clip
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_play
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * The schedules list is indexed by pager page, so every page key and every click lambda below
 * reads schedules[it]. The list, the loading flag and the slot status all come from the caller.
 * The section keeps no state of its own beyond the pager position, and status defaults to
 * NOT_APPLICABLE for callers that have no slot data.
 */
@Composable
fun ClassesSection(
    currentlySelectedBatchName: String,
    onBatchDropDownClick: () -> Unit,
    schedules: List<IndividualSchedule>,
    isLoading: Boolean,
    onRatingClick: (Int, String) -> Unit,
    onWeeklyScheduleClicked: () -> Unit,
    onViewAllClassesClicked: () -> Unit,
    onAttachmentClick: (List<HomeWork>) -> Unit,
    onEvent: (HomeScreenContract.Event) -> Unit,
    status: SlotStatus = SlotStatus.NOT_APPLICABLE
) {



    // The page count is given as a lambda rather than a number, so the pager reads the current
    // size of schedules instead of the size at first composition. An empty list gives a count of
    // zero, but the pager is not composed in that case because the empty branch below takes over.
    val state = rememberPagerState {
        schedules.count()
    }

    // The outer white column holds the gradient block and, below it, the full-width illustration,
    // so the illustration sits outside the gradient.
    Column(
        modifier = Modifier
            .background(
                LocalThemeColors.current.basicColor.color_FFFFFF
            )
    ) {
        // The gradient runs from light orange at the top to white at the bottom across everything
        // inside this column, including the pager and the view-all link. Its length therefore
        // grows with that content.
        Column(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            LocalThemeColors.current.secondaryColor.secondary_orange_100,
                            LocalThemeColors.current.basicColor.color_FFFFFF
                        )
                    )
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 20.dp)
            ) {
                // The batch selector, slot status and header share the 16 dp side padding, while
                // the pager below sets its own content padding.
                BatchDropDown(currentlySelectedBatchName, onBatchDropDownClick)
                SlotStatusComponent(
                    status,
                    {
                        // Two events are sent in this order through the same onEvent callback: the
                        // slots sheet is opened first, then the book-now click is reported.
                        onEvent(HomeScreenContract.Event.ChangeSlotsSheetState(true))
                        onEvent(HomeScreenContract.Event.BookNowClickEvent)
                    },
                    modifier = Modifier.padding(top = 12.dp)
                )
                TodayClassesHeader(onWeeklyScheduleClicked)
            }

            // currentOrThrow throws when no Voyager Navigator is provided, so this section can
            // only be composed inside one.
            val navigator = LocalNavigator.currentOrThrow

            // While isLoading is true the indicator replaces both the empty-day image and the
            // pager, whatever schedules holds. The view-all link below is shown in every case.
            if (isLoading)
                Box(modifier = Modifier.fillMaxWidth()) {
                    CjrCircularIndicator(modifier = Modifier.align(Alignment.Center))
                }
            else {
                // A loaded but empty list shows a fixed 105 dp box with the image centred at its
                // top in place of the pager.
                if (schedules.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(105.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_no_class_today),
                            contentDescription = "No class today",
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                } else {
                    // Each page is a fixed 310 dp wide, with 12 dp between pages and 20 dp start
                    // and 24 dp end padding, so on a wide enough screen part of the next card
                    // shows. beyondViewportPageCount = 2 keeps two pages past the visible ones
                    // composed. Page keys are schedule ids, so ids must be unique within the list,
                    // because a repeated key makes the lazy layout throw.
                    HorizontalPager(
                        state = state,
                        contentPadding = PaddingValues(start = 20.dp, end = 24.dp),
                        pageSize = PageSize.Fixed(310.dp),
                        beyondViewportPageCount = 2,
                        pageSpacing = 12.dp,
                        key = { schedules[it].id }
                    ) {
                        // The id is captured once per page and sent with each rating, so the
                        // caller knows which schedule was rated.
                        val id = schedules[it].id
                        // The four trailing lambdas are positional and map, in order, to
                        // ClassesCard's onRatingClick, onAttachmentClick, onViewClassClick and
                        // onJoinClassClick. Reordering them here or in ClassesCard silently swaps
                        // the actions. Worked rating: a tap on the third star arrives as 2 and is
                        // sent on as onRatingClick(3, id).
                        ClassesCard(individualSchedule = schedules[it],
                            classMode = schedules[it].classMode,
                            // the card reports a zero-based rating
                            { rating -> onRatingClick(rating + 1, id) },
                            { onAttachmentClick(schedules[it].homeWork) },
                            {
                                // View-class handler. The schedule is the receiver here, so
                                // embedCode, videoUrl and hlsUrl are its own fields.
                                with(schedules[it]) {
                                    // The recording counts as still in process only when all three
                                    // of embedCode, videoUrl and hlsUrl are null. If any one of
                                    // them is set, even alone, the "recorded" route is taken
                                    // instead.
                                    if (embedCode == null && videoUrl == null && hlsUrl == null) {
                                        onEvent(
                                            HomeScreenContract.Event.OnJoinClassClicked(
                                                this,
                                                "recording_inprocess",
                                                "paid"
                                            )
                                        )
                                        // This is sent after the join event, so handlers first see
                                        // the recording_inprocess join request and then the notice
                                        // that the content is not ready.
                                        onEvent(HomeScreenContract.Event.AvailableSoon)
                                    } else {
                                        // This uses the same event type as the in-process branch
                                        // but with "recorded", and no second event follows.
                                        onEvent(
                                            HomeScreenContract.Event.OnJoinClassClicked(
                                                schedules[it],
                                                "recorded",
                                                "paid"
                                            )
                                        )
                                    }
                                }

                            },
                            {
                                // Join handler. The checks run in order and the first match wins,
                                // so scheduleType is tested before urlType. For example, a
                                // schedule with scheduleType "premiumCohort" and urlType
                                // "zoomWebinar" goes to OnJoinLiveClass and never reaches the
                                // OnJoinZoomClass branch.
                                run {
                                    with(schedules[it]) {
                                        // Live cohort classes carry the schedule id and the batch
                                        // id with the event. A null batchId is replaced by the
                                        // elvis default before sending.
                                        if (scheduleType == "premiumCohort") {
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinLiveClass(
                                                    this,
                                                    "live",
                                                    "paid",
                                                    id,
                                                    batchId = batchId ?: ""
                                                )
                                            )
                                        } else if (scheduleType == "penpencilvdo") {
                                            // This schedule type reuses the recorded-class route,
                                            // although the tap comes from the join button.
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinClassClicked(
                                                    schedules[it],
                                                    "recorded",
                                                    "paid"
                                                )
                                            )
                                        } else if (urlType == "zoomWebinar" && !publicUrl.isNullOrEmpty()) {
                                            // This branch is reached only when scheduleType
                                            // matched neither earlier value. It needs urlType
                                            // "zoomWebinar" and a publicUrl that is neither null
                                            // nor empty, so a zoomWebinar schedule without a
                                            // public URL falls through to the last branch.
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinZoomClass(
                                                    this, "live", "study_room", id,
                                                    batchId = batchId ?: ""
                                                )
                                            )
                                        }
                                        else {
                                            // Fallback for every other schedule: a "non_webrtc"
                                            // join request is sent first, then a debug line is
                                            // logged, then NotAPremiumWebRtc is sent, in that
                                            // order.
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinClassClicked(
                                                    schedules[it],
                                                    "non_webrtc",
                                                    "paid"
                                                )
                                            )
                                            Napier.d("Not a premium-webrtc or secure video schedule!", tag = "error")
                                            onEvent(HomeScreenContract.Event.NotAPremiumWebRtc)
                                        }
                                    }
                                }
                            })
                    }
                }
            }
            // The link is shown below the loading, empty or pager content, centred in the gradient
            // column with 20 dp above it. Its click is forwarded unchanged.
            ViewAllClasses(
                Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally)
            ) { onViewAllClassesClicked() }
        }
        // FillWidth scales the illustration to the full width while keeping its aspect ratio, so
        // its height follows the screen width. The white background behind it matches the outer
        // column.
        Image(
            painter = painterResource(Res.drawable.ic_school_going),
            contentDescription = "Today's classes",
            modifier = Modifier
                .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                .padding(top = 22.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillWidth
        )
    }
}

// Clickable bordered row showing the batch name with a drop-down icon.
@Composable
fun BatchDropDown(
    batchName: String,
    onBatchDropDownClick: () -> Unit
) {
    // The border is drawn first, and clip comes before clickable, so the press ripple stays inside
    // the same 10 dp rounded corners as the outline.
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
        // The weight makes the name take all width left by the icon. A long batch name is cut to
        // one line with an ellipsis rather than pushing the drop-down icon off the row.
        PWCText(
            text = batchName,
            modifier = Modifier.weight(1f),
            style = LocalTextStyles.current.subBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The icon is tinted grey_900 whatever colours the drawable itself carries.
        Image(
            painter = painterResource(Res.drawable.ic_drop_down),
            contentDescription = "batch dropdown",
            modifier = Modifier,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.greyPaletteColors.grey_900)
        )
    }
}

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
    // Theme colours are read here, outside remember, because reading a composition local is a
    // composable call and is not allowed inside the remember calculation.
    val primary500 = LocalThemeColors.current.primaryColor.primary_500
    val red500 = LocalThemeColors.current.secondaryColor.secondary_red_500
    val yellow500 = LocalThemeColors.current.secondaryColor.secondary_yellow_500
    val grey500 = LocalThemeColors.current.greyPaletteColors.grey_500
    // The map is remembered per card. Every ClassMode shown needs an entry, because the strip
    // background below looks it up with !!.
    val classColors = remember {
        mutableMapOf(
            ClassMode.ENDED to grey500,
            ClassMode.LIVE to primary500,
            ClassMode.CANCELED to red500,
            ClassMode.UPCOMING to yellow500
        )
    }

    // This box stacks two layers: a 100 dp strip in the mode colour and, drawn on top of it, the
    // white content column. The shadow uses the primary colour for both ambient and spot light.
    Box(
        modifier = Modifier.shadow(
            elevation = 12.dp,
            shape = RoundedCornerShape(19.dp),
            ambientColor = LocalThemeColors.current.primaryColor.primary_500,
            spotColor = LocalThemeColors.current.primaryColor.primary_500
        )
    ) {
        // Only the top of this strip shows. The white column above it starts 3 dp lower and is
        // taller (its inner row alone is 170 dp), so a 3 dp band of the mode colour runs along the
        // top edge, and the strip's 19 dp corners frame the column's 18 dp ones.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(19.dp))
                .height(100.dp)
                .fillMaxWidth()
                .background(classColors[classMode]!!)
        )
        Column(
            modifier = Modifier
                .padding(top = 3.dp)
                .clip(RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .background(LocalThemeColors.current.basicColor.color_FFFFFF),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The badge receives the schedule's duration as its time text, and ClassStatus shows
            // that text only for ended classes.
            ClassStatus(
                Modifier.padding(horizontal = 16.dp),
                individualSchedule.duration, classMode
            )
            // This is a fixed 170 dp row: the text column on the left takes the remaining width
            // through weight, and the 150 dp teacher image sits on the right.
            Row(
                modifier = Modifier
                    .height(170.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(170.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The topic is capped at 80 dp and scrolls vertically inside that cap, so a
                    // long topic cannot push the start time and subject out of the 170 dp column.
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
                            // A cancelled class keeps its start time visible but struck through.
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
                // Cancelled classes always get the cancelled illustration. Otherwise a null
                // teacherImage uses the bundled default, and a URL is loaded with AsyncImage,
                // which falls back to the same default on error. All three are 150 dp square,
                // cropped, rounded only at the top corners and aligned to the bottom of the 170 dp
                // box.
                Box(
                    modifier = Modifier.height(170.dp)
                ) {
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
            // The footer row centres whichever footer ClassFooter picks. A non-empty homeWork list
            // is what turns on the attachments button there.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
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

// A cancelled status wins over the tag; otherwise the tag picks the mode.
fun getClassMode(tag: String, status: String): ClassMode = when {
    // Example: status "CANCELED" with a tag equal to LIVE's string form still gives CANCELED.
    // Comparisons are exact string matches, so a tag that differs only in letter case matches
    // nothing and falls to UPCOMING, as does any tag other than the LIVE and ENDED strings.
    status == "CANCELED" -> ClassMode.CANCELED
    tag == ClassMode.LIVE.toString() -> ClassMode.LIVE
    tag == ClassMode.ENDED.toString() -> ClassMode.ENDED
    else -> ClassMode.UPCOMING
}

@Composable
fun SubjectName(subjectName :String){
    val textStyle = localTextStyles.current.bodyRegSemiBold
    val textColor = localThemeColors.current.secondaryColor.secondary_blue_600
    // The order clip, then background, then padding makes a pill: the blue_50 fill covers the
    // padding and gets 6 dp rounded corners.
    PWCText(
        text = subjectName,
        color = textColor,
        style = textStyle,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(localThemeColors.current.secondaryColor.secondary_blue_50)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}

// Status badge of a class: a gradient label with the mode name (and a pulse for live classes),
// followed by the class time for ended classes.
@Composable
fun ClassStatus(modifier: Modifier , time : String, classMode: ClassMode) {

    // Colours are read once into colors and reused by both maps and by the time text below.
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
        // The badge hangs from the top of the card, so only its bottom corners are rounded (8 dp).
        // The vertical gradient runs from color1 at the top to color2 at the bottom. For LIVE the
        // start padding drops from 12 dp to 5 dp to leave room for the pulse and its 4 dp gap.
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
            // Only the live badge gets the pulse and the 4 dp gap before its label.
            if (classMode == ClassMode.LIVE) {
                PulseLoading()
                Spacer(modifier = Modifier.size(4.dp))
            }
            // The label is the mode's string form, the same form getClassMode compares tags
            // against. Changing ClassMode's toString therefore changes both this text and that
            // matching.
            PWCText(text = classMode.toString(),
                color = txtColor[classMode]!!, style = localTextStyles.current.bodySmallBold)
        }
        // The weighted spacer pushes the time row to the far end of the badge row.
        Spacer(modifier = Modifier.weight(1f))
        // Ended classes show a clock and the time string. Every other mode gets a placeholder row
        // with the same 8 dp top padding and a 12 dp spacer in place of the time.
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
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.size(12.dp))
                PWCText(text = "",
                    style = localTextStyles.current.bodySmallSemiBold
                )
            }
        }
    }
}

// Card telling the user that their class was cancelled.
@Composable
fun ClassCancelled(
    modifier: Modifier = Modifier
){
    // This card serves as the cancelled footer, where ClassFooter passes a 46 dp height through
    // the modifier. Because that modifier comes first, the 6 dp vertical padding leaves 34 dp for
    // the two lines of text.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(localThemeColors.current.secondaryColor.secondary_red_50)
            .padding(
                vertical = 6.dp,
                horizontal = 14.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        PWCText(
            text = "Your class got cancelled!",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodyRegSemiBold
        )
        Spacer(modifier = Modifier.size(2.dp))

        PWCText(
            text = "We'll provide more details soon.",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodySmallMedium
        )
    }
}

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
    // Keyed on Unit, so the star value is logged once when this footer enters composition and not
    // again when star changes.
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
            // Worked example: a stored rating of 3 arrives here as star 2, so stars 0 to 2 are
            // tinted and none is clickable. A rating of 0 gives star -1: no star is tinted, all
            // five are clickable, and tapping the third reports index 2, which ClassesSection
            // sends on as rating 3. A rating of 5 or more tints all five stars.
            repeat(5) { index ->
                Image(
                    painterResource(Res.drawable.ic_plain_star),
                    contentDescription = "Star",
                    modifier = Modifier
                        .size(24.dp)
                        .conditional(star <= -1) {
                            clickable {
                                onRatingClick(index)
                            }
                        },
                    colorFilter = if (index <= star) {
                        ColorFilter.tint(localThemeColors.current.secondaryColor.secondary_yellow_500)
                    } else {
                        null
                    }

                )
            }

        }

        // weight(1f, false) lets the right-hand controls take at most the width left after the
        // stars, without forcing them to fill it.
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

@Composable
fun UpcomingClass(modifier: Modifier = Modifier) {
    // This has the same shape as ClassCancelled but on a yellow_50 background, with the bell and
    // "Stay tuned!" centred together on one row. ClassFooter fixes its height at 46 dp through the
    // modifier, so both text lines share the 34 dp left inside the 6 dp vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(localThemeColors.current.secondaryColor.secondary_yellow_50)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_bell_alert),
                contentDescription = "Upcoming Class",
            )

            PWCText(
                text = "Stay tuned!",
                color = localThemeColors.current.secondaryColor.secondary_red_700,
                style = localTextStyles.current.bodyRegSemiBold
            )
        }
        Spacer(Modifier.size(2.dp))
        PWCText(
            text = "Class details will be added soon",
            color = localThemeColors.current.secondaryColor.secondary_red_700,
            style = localTextStyles.current.bodySmallMedium
        )
    }
}

@Composable
fun LiveClass(
    onJoinClassClick: () -> Unit,
) {
    // The gradient runs from primary_500 at the top to primary_300 at the bottom, the same pair
    // CustomViewClassButton uses, so the main buttons of the live and ended footers match.
    val gradientBrush =
        Brush.verticalGradient(
            colors = listOf(
                localThemeColors.current.primaryColor.primary_500, localThemeColors.current.primaryColor.primary_300
            )
        )
    // The button is fixed at 46 dp like the other footers. The order clip, background, clickable
    // keeps both the fill and the ripple inside the 12 dp corners, and because padding comes after
    // clickable the whole button, padding included, takes taps. The weighted text stretches the
    // row across the available width and pushes the play icon to the end.
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .height(46.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(gradientBrush)
            .clickable(interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onJoinClassClick
            )
            .padding(start = 18.dp, end = 14.dp, top = 10.dp, bottom = 10.dp)) {
        PWCText(
            text = "Join Class",
            color = localThemeColors.current.basicColor.color_FFFFFF,
            style = localTextStyles.current.h4Bold,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(Res.drawable.ic_play),
            contentDescription = "Play",
        )
    }
}

@Composable
fun ClassFooter(
    index: Int,
    classMode: ClassMode,
    onRatingClick: (Int) -> Unit,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onJoinClassClick: () -> Unit,
    rated: Boolean
) {
    // LIVE gets the join button, ENDED gets the rating and view controls, and CANCELED and
    // UPCOMING get notice cards fixed at 46 dp, the same height LiveClass and ClassEnded set for
    // themselves, so all cards line up. index holds the stored rating and is lowered by one for
    // ClassEnded, which compares it with zero-based star positions.
    when (classMode) {
        ClassMode.LIVE -> LiveClass(onJoinClassClick = onJoinClassClick)
        // rated carries ClassesCard's homeWork-not-empty flag, so it decides whether the
        // attachments button appears.
        ClassMode.ENDED -> ClassEnded(
            star = index - 1,
            hasAttachments = rated,
            onAttachmentClick = onAttachmentClick,
            onViewClassClick = onViewClassClick,
            onRatingClick = onRatingClick
        )
        ClassMode.CANCELED -> ClassCancelled(modifier = Modifier.height(46.dp))
        ClassMode.UPCOMING -> UpcomingClass(modifier = Modifier.height(46.dp))
    }
}

@Composable
fun ViewAllClasses(
    modifier: Modifier = Modifier,
    onViewClassClick: () -> Unit
) {
    // The caller's modifier comes first, so its padding and alignment sit outside the tappable
    // area. The text, the 4 dp gap and the arrow are all inside that area.
    Row(
        // Clickable without a ripple indication
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onViewClassClick
        ),
        verticalAlignment = Alignment.Top
    ) {
        PWCText(
            text = "View All Classes",
            style = LocalTextStyles.current.bodyRegSemiBold,
        )

        Spacer(modifier = Modifier.size(4.dp))

        Image(
            painter = painterResource(Res.drawable.ic_forward_double_arrow),
            contentDescription = "View All Classes"
        )
    }
}

@Composable
fun TodayClassesHeader(
    onWeeklyScheduleClicked: () -> Unit
) {
    // The title takes all remaining width through weight, which pins the weekly-schedule icon to
    // the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp)
    ) {
        PWCText(
            modifier = Modifier.weight(1f),
            text = "Your Classes",
            style = LocalTextStyles.current.h3Bold
        )

        WeeklySchedule(onWeeklyScheduleClicked)
    }
}

@Composable
fun WeeklySchedule(
    onWeeklyScheduleClicked: () -> Unit
) {
    // The order clip, background, border, padding, clickable gives a white rounded square with a 1
    // dp primary_400 outline. Because clickable comes after the 4 dp padding, only the area inside
    // that inset responds to taps.
    Image(
        painter = painterResource(Res.drawable.ic_weekly_schedule),
        contentDescription = "weekly schedule",
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .border(
                border = BorderStroke(1.dp, LocalThemeColors.current.primaryColor.primary_400),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(4.dp)
            // Clickable without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onWeeklyScheduleClicked
            )
    )
}

// Two composable buttons of the classes section: one showing an attachments icon
// and one showing a view-class action.

@Composable
fun Attachments(
    modifier: Modifier = Modifier,
    onAttachmentClick: () -> Unit
) {
    val attinteractionSource = remember { MutableInteractionSource() }
    // The button is 36 by 46 dp to match the 46 dp footer height. The 10 dp side padding and 15 dp
    // top and bottom padding leave a 16 by 16 dp area for the paper-clip icon, and the ripple uses
    // the interaction source remembered above.
    Image(
        painter = painterResource(Res.drawable.ic_paper_clip),
        contentDescription = "attachments",
        modifier =  modifier
            .width(36.dp)
            .height(46.dp)
            .clickable(
                interactionSource = attinteractionSource,
                indication = ripple(),
                onClick = onAttachmentClick
            )
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = LocalThemeColors.current.primaryColor.primary_50)
            .border(
                border = BorderStroke(1.dp, LocalThemeColors.current.primaryColor.primary_500),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 10.dp, vertical = 15.dp),
    )

}
@Composable
fun CustomViewClassButton(
    modifier: Modifier = Modifier,
    textLines: Int = 1,
    onViewClassClicked: () -> Unit) {

    // The button uses the same primary_500 to primary_300 gradient as LiveClass.
    val startColor = LocalThemeColors.current.primaryColor.primary_500
    val endColor = LocalThemeColors.current.primaryColor.primary_300

    val cardInteractSource = remember { MutableInteractionSource() }

    // Corners and label both follow textLines, but with opposite tests. Any value other than 1
    // gives 12 dp corners and the stacked "View\nClass" label, while exactly 1 gives 16 dp corners
    // and a single line. Example: textLines = 2, as passed beside attachments, yields the stacked
    // label with 12 dp corners.
    val cornerRadius = if (textLines != 1) 12.dp else 16.dp
    val buttonTextStyle = LocalTextStyles.current.bodySmallSemiBold

    // Clip comes before background and clickable, so the gradient and the ripple both stay inside
    // the rounded shape. The height is fixed at 46 dp like the other footer controls.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(brush = Brush.verticalGradient(listOf(startColor, endColor)))
            .clickable(
                interactionSource = cardInteractSource,
                indication = ripple(),
                onClick = onViewClassClicked
           )
            .padding(
                horizontal = 5.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The label, an 8 dp gap and the 18 dp play icon are centred as one group inside the
        // button.
        PWCText(
            text = if (textLines == 1) "View Class" else "View\nClass",
            color = LocalThemeColors.current.basicColor.color_FFFFFF,
            style = buttonTextStyle,
            align = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(8.dp))

        Image(
            painter = painterResource(Res.drawable.ic_play),
            contentDescription = "View Class",
            modifier = Modifier.size(18.dp)
        )
    }
}

// Pulsing loading indicator: two nested circles, one animated in size and fading,
// one fixed in size, drawn inside a 16 dp box.
@Composable
fun PulseLoading(
    durationMillis: Int = 1300,
    endSize: Float = 16f,
    startSize: Float = 7f,
    pulseColor: Color = Color.White,
    dotColor: Color = Color.White
) {
    // Both animations run on this one transition with the same duration, linear easing and restart
    // mode, so size and alpha stay in step. At 650 ms of the default 1300 ms, the ring is 7 + (16
    // − 7) × 0.5 = 11.5 dp wide at alpha 0.5. Each cycle then jumps back to 7 dp at full opacity.
    val transition = rememberInfiniteTransition()
    val size = transition.animateFloat(
        initialValue = startSize,
        targetValue = endSize,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The box is fixed at 16 dp, matching the default endSize. A larger endSize is held to 16 dp,
    // because Modifier.size cannot exceed the box's maximum constraint.
    Box (
        modifier = Modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The fading ring is drawn first, so the fixed dot drawn after it stays on top. Its
        // elevation is set to 0 dp so no shadow shows while it grows, and the Card serves only as
        // a filled circle.
        Card (
            modifier = Modifier
                .size(size.value.dp)
                .align(Alignment.Center)
                .alpha(alpha.value),
            shape = CircleShape,
            colors = CardDefaults.cardColors().copy(
                containerColor = pulseColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {}

        // The dot stays at startSize, the size the ring starts from, so each pulse appears to grow
        // out of the dot.
        Card (
            modifier = Modifier
                .size(startSize.dp)
                .align(Alignment.Center),
            shape = CircleShape,
            colors = CardDefaults.cardColors().copy(
                containerColor = dotColor
            )
        ) {}
    }
}

// Card contents that draw nothing
internal val classesCardContentFirst: @Composable ColumnScope.() -> Unit = {}
internal val classesCardContentSecond: @Composable ColumnScope.() -> Unit = {}
