/*
 * Shows a batch's weekly class schedule as a Voyager screen and routes the user's taps back to
 * WeeklyScheduleViewModel as contract events. The screen class gets the view model, starts the
 * first fetch, and turns one-shot effects into navigation, PDF viewing or downloads. It also draws
 * a full-screen error with a retry. WeeklyScheduleScreenContent picks loading, error, list or
 * empty output from the state, and keeps the attachment sheet's visibility and its homework list.
 * Each day goes through WeeklySchedules, which measures the WeeklyScheduleItem date header so the
 * card stack can sit under it. WeeklyScheduleCard turns a tap on a thumbnail into events chosen by
 * class mode, schedule type and available URLs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.core.screens.PdfViewerScreen
import com.fendavo.core.screens.recordedclass.RecordedLiveClassExtension
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.util.rootNavigator
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.KMMDownloadManager
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.unit.times
import coil3.compose.AsyncImage
import com.fendavo.core.screens.AttachmentsContent
import com.fendavo.feature.detailbatch.presentation.pxToDp
import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import renbezo.composeapp.generated.resources.ic_check_circle
import renbezo.composeapp.generated.resources.ic_clock_weekly_schedule
import renbezo.composeapp.generated.resources.ic_default_teacher
import renbezo.composeapp.generated.resources.ic_paper_clip
import renbezo.composeapp.generated.resources.ic_play
import io.github.aakira.napier.Napier
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The code is part of the screen key, so two instances with different codes count as distinct
 * screens to the navigator, and so do their key-scoped screen models. The retry button relies on
 * this when it replaces the screen with a random code.
 */
class WeeklyScheduleScreen (val batchId: String, val code: Int = 1)  : Screen {
    override val key: String = "WeeklyScheduleScreen$code"
    @Composable
    override fun Content() {
        // The view model comes from Koin through Voyager. It is scoped to this screen's key, so it
        // outlives recompositions and a return to this screen while the same instance stays on the
        // stack.
        val viewModel = koinScreenModel<WeeklyScheduleViewModel>()
        val state by viewModel.uiState.collectAsState()
        val downloadManager: KMMDownloadManager = koinInject()
        // The flow holds no value before the first full-screen error is sent, so NoUiError is
        // given as the initial value and no error screen shows on the first frame.
        val uiError by viewModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val navigator = LocalNavigator.currentOrThrow
        // Retry acts on the root navigator, not the local one, so the replacement happens at the
        // top level.
        val rootNavigator = navigator.rootNavigator()
        val scope = rememberCoroutineScope()

        // A Unit key runs this block once each time the screen enters composition, not on every
        // state change.
        LaunchedEffect(Unit) {
            // The fetch is skipped when the model has already loaded. Coming back to a kept screen
            // model then shows the cached week and starts no new request.
            if (!state.isLoadedOnce) {
                viewModel.processEvent(WeeklyScheduleContract.Event.FetchData(batchId))
            }
            // The effect collector runs in a child coroutine, so the fetch call above does not
            // hold it up. It is cancelled with the LaunchedEffect when the screen leaves
            // composition.
            launch {

                // With collectLatest, a new effect cancels the handler of the previous one if that
                // handler is still suspended.
                viewModel.effect.collectLatest { effect ->
                    when(effect) {
                        // The back arrow does not pop the screen itself. It sends OnBackClicked,
                        // and the pop happens here when the view model answers with this effect.
                        WeeklyScheduleContract.Effect.NavigateToPreviousScreen -> navigator.pop()
                        is WeeklyScheduleContract.Effect.DownloadFile -> downloadManager.download(effect.homeWork.attachmentId, effect.homeWork.topic)
                        is WeeklyScheduleContract.Effect.NavigateToPdfViewer -> {
                            // Files opened from the attachment sheet reach this point through the
                            // ViewFile event and this effect.
                            navigator.push(PdfViewerScreen(effect.fileUrl))
                        }
                        is WeeklyScheduleContract.Effect.OpenLiveVideoPlayer -> navigator.push(RecordedLiveClassExtension(effect.url, true, effect.id, batchId))
                        is WeeklyScheduleContract.Effect.OpenVideoPlayer -> {
                            // Effects for ordinary video open a web screen with the URL, while
                            // live recordings go to the recorded-class screen along with the batch
                            // id.
                            navigator.push(GenericWebScreen(effect.url, false))
                        }
                    }
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The content only reads state and forwards each event straight to processEvent, so
            // all behaviour beyond local UI flags lives in the view model.
            WeeklyScheduleScreenContent(state = state, onEvent = { viewModel.processEvent(it) })
            // The shared handler also shows the model's toasts and dialogs. Events such as
            // ShowSnackBar or AvailableSoon can therefore surface through it.
            viewModel.HandleBaseUiComponents(true, handleToast = true, handleDialog = true)
            // The full-screen error is drawn after the content inside the same Box, so it covers
            // the schedule instead of replacing it.
            when(val error = uiError) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage
                    ) {
                        // The null goes out in its own coroutine because the retry click handler
                        // cannot suspend.
                        scope.launch {
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // A fresh random code gives the new screen a new key. The retry therefore
                        // does not reuse this screen's model, and it fetches again because
                        // isLoadedOnce starts out false.
                        rootNavigator.replace(WeeklyScheduleScreen(batchId, Random.nextInt()))
                    }
                }
                else -> { }
            }
        }
    }
}

/**
 * Renders the top bar and then exactly one of spinner, error text, schedule or empty message. It
 * also owns the attachment bottom sheet state, which every day section shares.
 */
@Composable
fun WeeklyScheduleScreenContent(
    state: WeeklyScheduleContract.State,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
) {
    val weeklySchedule = state.weeklySchedule
    // The schedule becomes a list of date-to-classes pairs, rebuilt only when the weeklySchedule
    // object changes, so recompositions from the sheet flags do not copy it again.
    val scheduleList by remember(weeklySchedule) { mutableStateOf(weeklySchedule.weeklySchedule.toList()) }
    // The sheet's visibility is saveable, but the homework list it shows is a plain remember. The
    // list is replaced each time a paper clip is tapped.
    var isAttachmentsVisible by rememberSaveable { mutableStateOf(false) }
    var homeWork by remember { mutableStateOf<List<HomeWork>>(emptyList()) }

    Scaffold(
        topBar = {
            TopAppBar(

                backgroundColor = LocalThemeColors.current.basicColor.color_FFFFFF,
                title = {
                    PWCText(
                        text = "Weekly Schedule",
                        align = TextAlign.Center
                    )
                },
                navigationIcon = {
                    BackIconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = {
                            onEvent.invoke(WeeklyScheduleContract.Event.OnBackClicked)
                        }
                    )
                },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The branches are checked in order, so loading wins over an error and an error wins
            // over data. The week header and arrows are only drawn when the schedule has at least
            // one day.
            when {
                // Loading
                state.isLoading -> {
                   Box(
                       modifier = Modifier.fillMaxSize(),
                       contentAlignment = Alignment.Center
                   ) {
                       CircularProgressIndicator()
                   }
                }
                // Error
                state.error != null -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        PWCText(
                            text = state.error.orEmpty()
                        )
                    }
                }
                // An empty schedule falls through to the final branch and shows the empty message
                // instead of the header.
                state.weeklySchedule.weeklySchedule.isNotEmpty() -> {
                    WeeklyScheduleHeader(
                        currentWeek = state.currentWeek,
                        onPreviousWeek = { onEvent(WeeklyScheduleContract.Event.OnPreviousWeekClicked) },
                        onNextWeek = { onEvent(WeeklyScheduleContract.Event.OnNextWeekClicked) },
                    )
                    // Each day becomes one lazy item. The classes inside a day are laid out by
                    // that day's own fixed-height LazyColumn in WeeklySchedules.
                    LazyColumn{
                        // The captured item is this day's pair, so the index passed back from a
                        // card is resolved within the same day's class list.
                        scheduleList.forEach { item ->
                            item {
                                WeeklySchedules(
                                    pair = item,
                                    onAttachmentsClick = { index ->
                                        // use item.second from the item in list here
                                        homeWork = item.second[index].homeWork
                                        isAttachmentsVisible = true
                                    },
                                    onEvent = onEvent
                                )
                            }
                        }
                    }
                }
                else -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        PWCText(
                            text = "No classes scheduled this week"
                        )
                    }
                }
            }
        }
    }

    // Bottom sheet for attachments

    if (isAttachmentsVisible) {
        // The sheet sits outside the Scaffold, so it can open over the whole screen, whatever
        // branch is showing.
        PWCBottomSheet(
            onDismiss = {
                isAttachmentsVisible = false
            }
        ) {
            // Viewing a file hides the sheet, while a download leaves it open, so several files
            // can be downloaded one after another.
            AttachmentsContent(
                attachments = homeWork,
                onViewClicked = {
                    onEvent.invoke(
                        WeeklyScheduleContract.Event.ViewFile(
                            fileUrl = it
                        )
                    )
                    isAttachmentsVisible = false
                },
                onDownloadClicked ={
                    onEvent.invoke(
                        WeeklyScheduleContract.Event.DownloadFile(it)
                    )
                }
            )
        }
    }
}

/**
 * Draws one day: a white card holding that day's classes and the date header on top of it. The
 * card is offset using the header's measured heights.
 */
@Composable
fun WeeklySchedules(
    pair: Pair<LocalDate, List<IndividualSchedule>>,
    onAttachmentsClick: (Int) -> Unit,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
){


    //State Variable
    var firstItemHeight by remember(pair){ mutableStateOf<Int>(0) }
    // Both heights are in pixels, start at 0 and are reset whenever the pair changes. On the first
    // frame the card has no offset, and the measuring callbacks below then trigger a second
    // layout.
    var lastItemHeight by remember(pair){ mutableStateOf<Int>(0) }
    // Logs each day's data once when the section first enters composition.
    LaunchedEffect(Unit) {
        Napier.d(pair.toString(), tag = "date")
    }

    // Drawing order matters: the card comes first and the header last, so the header paints over
    // the card's top edge.
    Box (modifier = Modifier.fillMaxWidth()) {
        // The card starts half the header row's height down, so the row's centre line sits on the
        // card's top edge. Its inner top padding is the full header height minus the row height.
        // For example, a 100 px row inside a 150 px header gives a 50 px offset and 50 px of inner
        // padding, so the content starts 100 px from the top. Integer division drops the odd pixel
        // of an odd height.
        Box(
            modifier = Modifier
                .padding(
                    top = (firstItemHeight/2).pxToDp().dp,
                )
                .fillMaxWidth()
                .shadow(
                    elevation =  15.dp,
                    spotColor = LocalThemeColors.current.greyPaletteColors.grey_200
                )
                .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                .padding(
                    start = 16.dp,
                    top = (lastItemHeight.pxToDp() - firstItemHeight.pxToDp()).dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
        ) {
            // A day with no classes still gets a card, with a message, so every day in the week
            // list appears.
            if (pair.second.isEmpty()){
                PWCText(
                    text = "No Class Scheduled",
                    style = LocalTextStyles.current.bodySmallSemiBold,
                    modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 16.dp),
                    align = TextAlign.Center
                )
            }
            else{
                // A LazyColumn nested in a lazy item needs a fixed height. It is n × 74 dp for the
                // rows plus (n − 1) × 8 dp for the gaps, so three classes give 222 + 16 = 238 dp.
                // The empty check above keeps n at one or more.
                LazyColumn (
                    modifier = Modifier.height(pair.second.size * 74.dp + (pair.second.size-1)*8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ){
                    // itemsIndexed gives each card its position in pair.second. That index is what
                    // the attachment callback hands back to the screen content.
                    itemsIndexed(
                        items = pair.second
                    ){ index, individualSchedule->
                        WeeklyScheduleCard(
                            individualSchedule = individualSchedule,
                            onAttachmentsClick = {
                                onAttachmentsClick.invoke(index)
                            },
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
        // Declared after the card so it draws on top. Its two callbacks report the date row's
        // height and the whole header's height, which drive the offsets above.
        WeeklyScheduleItem(
            date = pair.first,
            onPositioned = { height->
                firstItemHeight = height
            },
            onTextPositioned = { height->
                lastItemHeight = height
            },
        )
    }

}

/**
 * A single class row: a clickable thumbnail with play badge and progress bar, and next to it the
 * subject, topic, time, duration and attachment icon.
 */
@Composable
fun WeeklyScheduleCard(
    individualSchedule: IndividualSchedule,
    onAttachmentsClick: ()-> Unit,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
){
    val navigator = LocalNavigator.currentOrThrow
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(
                BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ){
        // Only this 104 dp thumbnail is clickable for opening the class, and indication = null
        // removes the ripple.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .width(104.dp)
                .clickable(
                    onClick = {
                        when (individualSchedule.classMode) {
                            // Upcoming classes only report their original start time. The view
                            // model decides what to show.
                            ClassMode.UPCOMING -> { // upcoming
                                onEvent.invoke(
                                    WeeklyScheduleContract.Event.UpcomingClass(
                                        startTime = individualSchedule.originalStartTime
                                    )
                                )
                            }
                            // For live classes the checks run in order, so premiumCohort wins over
                            // penpencilvdo, and both win over a Zoom webinar. Zoom also needs a
                            // public URL that is neither null nor empty.
                            ClassMode.LIVE -> { // live

                                when {
                                    // webrtc premium
                                    individualSchedule.scheduleType == "premiumCohort" ->
                                        onEvent.invoke(
                                            WeeklyScheduleContract.Event.OnJoinLiveClass(
                                                individualSchedule = individualSchedule,
                                                type = "live",
                                                fromPage = "weekly_schedule",
                                                id = individualSchedule.id
                                            )
                                        )
                                    // recording pen pencil vdo
                                    individualSchedule.scheduleType == "penpencilvdo" -> {
                                        // A live penpencilvdo schedule is reported with type
                                        // "recorded", the same as a finished recording.
                                        onEvent.invoke(
                                            WeeklyScheduleContract.Event.OnScheduleClickEvent(
                                                individualSchedule = individualSchedule,
                                                type = "recorded",
                                                fromPage = "weekly_schedule"
                                            )
                                        )
                                    }

                                    // zoom

                                    individualSchedule.urlType == "zoomWebinar" && !individualSchedule.publicUrl.isNullOrEmpty() ->
                                        onEvent.invoke(
                                        WeeklyScheduleContract.Event.OnJoinZoomClass(
                                            individualSchedule = individualSchedule,
                                            type = "live",
                                            fromPage = "weekly_schedule",
                                            id = individualSchedule.id,
                                        )
                                    )
                                    // default
                                    else -> {
                                        // The fallback sends two events in order: the click report
                                        // with type non_webrtc, then NotAPremiumWebRtc.
                                        onEvent.invoke(
                                            WeeklyScheduleContract.Event.OnScheduleClickEvent(
                                                individualSchedule = individualSchedule,
                                                type = "non_webrtc",
                                                fromPage = "weekly_schedule"
                                            )
                                        )
                                        onEvent.invoke(
                                            WeeklyScheduleContract.Event.NotAPremiumWebRtc
                                        )
                                    }

                                }

                            }
                            // A class that has ended counts as playable if any one of embedCode,
                            // videoUrl or hlsUrl is non-null. An empty string still counts as
                            // present.
                            ClassMode.ENDED -> { // recording
                                if(individualSchedule.embedCode== null && individualSchedule.videoUrl == null && individualSchedule.hlsUrl == null) {
                                    // With no source at all, the click is reported as
                                    // recording_inprocess, and then AvailableSoon is sent so the
                                    // view model can tell the user.
                                    onEvent.invoke(
                                        WeeklyScheduleContract.Event.OnScheduleClickEvent(
                                            individualSchedule = individualSchedule,
                                            type = "recording_inprocess",
                                            fromPage = "weekly_schedule"
                                        )
                                    )
                                    onEvent.invoke(
                                        WeeklyScheduleContract.Event.AvailableSoon
                                    )
                                    Napier.d("Class recording will be available soon", tag = "error")
                                }
                                else{
                                    onEvent.invoke(
                                        WeeklyScheduleContract.Event.OnScheduleClickEvent(
                                            individualSchedule = individualSchedule,
                                            type = "recorded",
                                            fromPage = "weekly_schedule"
                                        )
                                    )
                                }
                            }
                            // A cancelled class only sends a snackbar event, and there is no
                            // navigation.
                            ClassMode.CANCELED -> {
                                onEvent.invoke(
                                    WeeklyScheduleContract.Event.ShowSnackBar(
                                        message = "Class is Cancelled"
                                    )
                                )
                            }
                        }
                    },
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                )
        ){
            // A missing image shows the bundled default teacher picture at the same 104 × 58 dp
            // size as a loaded image.
            if (individualSchedule.teacherImage == null) {
                Image(
                    painter = painterResource(Res.drawable.ic_default_teacher),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                            RoundedCornerShape(4.dp)
                        )
                        .size(width = 104.dp, height = 58.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // The last three characters are compared case-sensitively. A URL ending in "svg"
                // gets the default picture, any other URL is loaded with Coil, and a URL shorter
                // than three characters is compared whole.
                if (individualSchedule.teacherImage!!.takeLast(3) != "svg") {
                    AsyncImage(
                        model = individualSchedule.teacherImage,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                                RoundedCornerShape(4.dp)
                            )
                            .size(width = 104.dp, height = 58.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                else{
                    Image(
                        painter = painterResource(Res.drawable.ic_default_teacher),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                                RoundedCornerShape(4.dp)
                            )
                            .size(width = 104.dp, height = 58.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // The play badge is an 18 dp white circle centred on the thumbnail.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(18.dp)
                    .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                    .padding(2.dp)
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_play),
                    contentDescription = "play",
                    colorFilter = ColorFilter.tint(LocalThemeColors.current.primaryColor.primary_500)
                )
            }
            // The progress bar's width fraction is the progress divided by 100, so a progress of
            // 45 fills 45% of the thumbnail width along its bottom edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(fraction = individualSchedule.videoProgress/100)
                    .align(Alignment.BottomStart),
                thickness = 2.dp,
                color = LocalThemeColors.current.primaryColor.primary_500
            )

        }
        // The 6 dp spacer and the 58 dp text column match the thumbnail height, so the text lines
        // up with the image.
        Spacer(modifier = Modifier.size(6.dp))
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .height(58.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ){
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ){

                PWCText(
                    text = individualSchedule.subjectName,
                    style = LocalTextStyles.current.bodyTinySemiBold,
                    color = LocalThemeColors.current.secondaryColor.secondary_blue_500,
                )
                // The weighted spacer pushes the completion tick to the far end of the subject
                // row, and only completed classes show it.
                if(individualSchedule.isCompleted){
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(Res.drawable.ic_check_circle),
                        contentDescription = "tick",
                    )

                }

            }
            Spacer(modifier = Modifier.size(1.dp))
            Row (
                modifier = Modifier
                    .fillMaxWidth()
            ){
                // The topic is limited to one line so the fixed 58 dp column, and the 74 dp row
                // height assumed by the parent list, do not grow.
                PWCText(
                    text = individualSchedule.topicName,
                    style = LocalTextStyles.current.bodySmallSemiBold,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ){
                Description(
                    text = individualSchedule.startTime
                )
                // Upcoming classes show only their start time. Every other mode also shows the
                // duration.
                if (individualSchedule.classMode!= ClassMode.UPCOMING){
                    Description(
                        text = individualSchedule.duration
                    )
                }
                // The paper clip appears only when there is homework. Tapping it calls back with
                // this card's index, which loads that homework into the sheet and opens it.
                if (individualSchedule.homeWork.isNotEmpty()){
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(Res.drawable.ic_paper_clip),
                        contentDescription = "attachments",
                        modifier = Modifier.size(20.dp)
                            .clickable(
                                onClick = onAttachmentsClick,
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() }
                            )

                    )
                }
            }


        }
    }
}

/**
 * A clock icon followed by small secondary text, used for both the start time and the duration.
 */
@Composable
fun Description(
    text : String,
){
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top
    ){
        Image(
            painter = painterResource(Res.drawable.ic_clock_weekly_schedule),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(2.dp))
        PWCText(
            text = text,
            style = LocalTextStyles.current.bodyTinyMedium,
            color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        )
    }
}

/**
 * The week navigation bar: a previous arrow, the week status with its start–end range, and a next
 * arrow. Each arrow only calls its callback.
 */
@Composable
fun WeeklyScheduleHeader(
    currentWeek: WeeklyScheduleContract.Week,
    onPreviousWeek: () -> Unit ,
    onNextWeek : () -> Unit
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The clickable area is the 28 dp circle inside 6 dp of padding, and the ripple is turned
        // off.
        Image(
            modifier = Modifier
                .padding(6.dp)
                .size(28.dp)
                .clip(CircleShape)
                .border(
                    border = BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeDark),
                    shape = CircleShape
                )
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onPreviousWeek
                ),
            painter = painterResource(Res.drawable.ic_back),
            contentDescription = "previous week"
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(1f)
        ) {
            // The status object is shown through toString(), so its string form is the label the
            // user sees.
            PWCText(
                text = currentWeek.getCurrentWeekStatus().toString(),
                style = LocalTextStyles.current.bodyRegSemiBold,
            )
            Spacer(
                modifier = Modifier.size(2.dp)
            )
            // Both ends of the range use the same formatter from the Week type.
            PWCText(
                text = "${
                    currentWeek.getFormattedDate(currentWeek.startDate)
                } - ${
                    currentWeek.getFormattedDate(currentWeek.endDate)
                }",
                )
        }
        // The next arrow reuses the back icon rotated 180 degrees. The rotation comes first in the
        // chain, but the border and clip are circular, so only the arrow's direction changes.
        Image(
            modifier = Modifier
                .rotate(180f)
                .padding(6.dp)
                .size(28.dp)
                .clip(CircleShape)
                .border(
                    border = BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeDark),
                    shape = CircleShape
                )
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onNextWeek
                ),
            painter = painterResource(Res.drawable.ic_back),
            contentDescription = "next week"
        )

    }
}

/**
 * Draws a day's date header: a circle with day and month, a divider line, an optional relative
 * label, and the weekday below. Through the two callbacks it reports the header's measured heights
 * to the parent.
 */
@Composable
fun WeeklyScheduleItem(
    date: LocalDate,
    onPositioned: (Int) -> Unit,
    onTextPositioned: (Int) -> Unit,
){
    // Both values are computed once per date. The relative label is therefore not recomputed when
    // the clock passes midnight while the same date stays shown.
    var formattedDate by remember(date) { mutableStateOf(date.formatDateAsTriplet()) }
    val currentDate = remember(date) { date.compareWithCurrentDate() }

    // This outer Column covers the whole header, including the weekday text, and reports its
    // height as onTextPositioned. The parent stores that as lastItemHeight.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { size ->
                onTextPositioned(size.size.height)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ){
        // This row holds only the circle, the divider and the label. Its height goes out as
        // onPositioned, and the parent stores it as firstItemHeight.
        Row(
            modifier = Modifier
                .onGloballyPositioned { size ->
                    onPositioned(size.size.height)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The circle is filled with the primary colour and its text turns white only when
                // the label is "Today". Other days get the light fill.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(
                            if (currentDate=="Today") LocalThemeColors.current.primaryColor.primary_500
                            else LocalThemeColors.current.primaryColor.primary_50
                        ),
                    verticalArrangement = Arrangement.Center
                ) {
                    PWCText(
                        text = formattedDate.first,
                        style = LocalTextStyles.current.bodyRegBold,
                        color = if (currentDate=="Today") LocalThemeColors.current.basicColor.color_FFFFFF
                        else LocalThemeColors.current.primaryColor.primary_500
                    )
                    PWCText(
                        text = formattedDate.second,
                        style = LocalTextStyles.current.bodyRegBold,
                        color = if (currentDate=="Today") LocalThemeColors.current.basicColor.color_FFFFFF
                        else LocalThemeColors.current.primaryColor.primary_500
                    )

                }
            }
            // The weighted divider fills all the width between the date circle and the label, or
            // the row's end when there is no label.
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = LocalThemeColors.current.primaryColor.primary_500
            )
            // The label only appears for yesterday, today and tomorrow, because any other date
            // gives null.
            if (!currentDate.isNullOrEmpty()) {
                PWCText(
                    text = currentDate,
                    color = LocalThemeColors.current.primaryColor.primary_500,
                    modifier = Modifier
                        .clip(RoundedCornerShape(100.dp))
                        .border(
                            BorderStroke(
                                0.5.dp,
                                LocalThemeColors.current.primaryColor.primary_500
                            ),
                            RoundedCornerShape(100.dp)
                        )
                        .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                        .padding(
                            horizontal = 6.dp,
                            vertical = 2.dp
                        )
                )
            }
        }
        // The weekday sits in a 38 dp box centred under the 38 dp date circle.
        PWCText(
            text = formattedDate.third,
            modifier = Modifier
                .size(38.dp),
            color = LocalThemeColors.current.primaryColor.primary_500,
            align = TextAlign.Center,
        )
    }

}

/**
 * Returns the day of month without padding, then the first three letters of the month name and of
 * the weekday name. The title-casing is lowercased again, so a 5th in MARCH on a TUESDAY gives
 * ("5", "mar", "tue").
 */
fun LocalDate.formatDateAsTriplet():Triple<String,String,String>{
    return Triple(
        first = dayOfMonth.toString(),
        second = month.name.take(3).lowercase().replaceFirstChar{
            it.titlecase()
        }.lowercase(),
        third = dayOfWeek.name.take(3).lowercase().replaceFirstChar {
            it.titlecase()
        }.lowercase()
    )
}

/**
 * Compares this date with today, yesterday and tomorrow in the device's default time zone. It
 * returns "Today", "Yesterday" or "Tomorrow", or null for any other date. WeeklyScheduleItem
 * compares against these exact strings.
 */
fun LocalDate.compareWithCurrentDate(): String? {
    // One instant is read and reused, so all three reference dates come from the same moment.
    val currentDateTime = Clock.System.now()
    val currentDate = currentDateTime.toLocalDateTime(TimeZone.currentSystemDefault()).date
    // The day is subtracted from the instant within the time zone and only then turned into a
    // date, so the result is the previous calendar day even across daylight-saving changes.
    val yesterday = currentDateTime.minus(1,DateTimeUnit.DAY,TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.currentSystemDefault()).date
    val tomorrow = currentDateTime.plus(1,DateTimeUnit.DAY,TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.currentSystemDefault()).date
    // The three dates are always different, so the order of these branches does not change the
    // result.
    return when (this) {
        currentDate -> { "Today" }
        yesterday -> { "Yesterday" }
        tomorrow -> { "Tomorrow" }
        else -> { null }
    }
}
