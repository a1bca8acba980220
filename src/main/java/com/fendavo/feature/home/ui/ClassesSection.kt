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



    // The page count is read from schedules, and the state is remembered outside the loading and
    // empty branches, so it survives switching between them.
    val state = rememberPagerState {
        schedules.count()
    }

    Column(
        modifier = Modifier
            .background(
                LocalThemeColors.current.basicColor.color_FFFFFF
            )
    ) {
        // This gradient runs from orange at the top to white, and it covers only the header, the
        // cards and the link.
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
                BatchDropDown(currentlySelectedBatchName, onBatchDropDownClick)
                SlotStatusComponent(
                    status,
                    {
                        // The slots sheet is opened before the book-now event is sent, so handlers
                        // of the second event see the sheet already requested.
                        onEvent(HomeScreenContract.Event.ChangeSlotsSheetState(true))
                        onEvent(HomeScreenContract.Event.BookNowClickEvent)
                    },
                    modifier = Modifier.padding(top = 12.dp)
                )
                TodayClassesHeader(onWeeklyScheduleClicked)
            }

            // currentOrThrow throws if this is composed outside a Voyager Navigator.
            val navigator = LocalNavigator.currentOrThrow

            // Loading takes precedence, so the empty-state image shows only after loading ends
            // with no schedules.
            if (isLoading)
                Box(modifier = Modifier.fillMaxWidth()) {
                    CjrCircularIndicator(modifier = Modifier.align(Alignment.Center))
                }
            else {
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
                    // Each page is a fixed 310dp wide, so the next card peeks in. Two extra pages
                    // beyond the viewport stay composed, which makes swiping smoother.
                    HorizontalPager(
                        state = state,
                        contentPadding = PaddingValues(start = 20.dp, end = 24.dp),
                        pageSize = PageSize.Fixed(310.dp),
                        beyondViewportPageCount = 2,
                        pageSpacing = 12.dp,
                        key = { schedules[it].id }
                    ) {
                        // Captured once so the rating callback sends this page's id, not one read
                        // later from the list.
                        val id = schedules[it].id
                        ClassesCard(individualSchedule = schedules[it],
                            classMode = schedules[it].classMode,
                            // the card reports a zero-based rating
                            { rating -> onRatingClick(rating + 1, id) },
                            { onAttachmentClick(schedules[it].homeWork) },
                            {
                                with(schedules[it]) {
                                    // With no embed code, video URL or HLS URL there is nothing to
                                    // play. A "recording_inprocess" join is reported first, then
                                    // AvailableSoon.
                                    if (embedCode == null && videoUrl == null && hlsUrl == null) {
                                        onEvent(
                                            HomeScreenContract.Event.OnJoinClassClicked(
                                                this,
                                                "recording_inprocess",
                                                "paid"
                                            )
                                        )
                                        onEvent(HomeScreenContract.Event.AvailableSoon)
                                    } else {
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
                                run {
                                    with(schedules[it]) {
                                        // Checks run in order: scheduleType decides before
                                        // urlType, so a premiumCohort or penpencilvdo schedule
                                        // never reaches the Zoom branch.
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
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinClassClicked(
                                                    schedules[it],
                                                    "recorded",
                                                    "paid"
                                                )
                                            )
                                        } else if (urlType == "zoomWebinar" && !publicUrl.isNullOrEmpty()) {
                                            onEvent(
                                                HomeScreenContract.Event.OnJoinZoomClass(
                                                    this, "live", "study_room", id,
                                                    batchId = batchId ?: ""
                                                )
                                            )
                                        }
                                        else {
                                            // The fallback always sends two events, a "non_webrtc"
                                            // join and then NotAPremiumWebRtc.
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
            // Shown in every state, including loading and empty.
            ViewAllClasses(
                Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally)
            ) { onViewAllClassesClicked() }
        }
        // Drawn below the gradient area on white and stretched to full width, so its height
        // follows the screen width.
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
