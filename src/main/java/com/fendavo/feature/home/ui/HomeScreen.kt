/*
 * Builds the home tab, which links a screen-scoped HomeViewModel to a Compose UI. HomeScreen
 * collects the view model's state, one-shot effects and full-screen error, then passes the state
 * and viewModel::processEvent down to HomeScreenContent. HomeScreenContent keeps only local UI
 * state: which drop-down sheet is open, the tooltip flag and the list scroll state. It turns each
 * user action into a HomeScreenContract.Event. The view model replies with new state, which opens
 * or closes the rating, booking, attachment and slot sheets, or with effects that HomeScreen turns
 * into navigation, sharing or downloads. HomeToolbar and WelcomeBanner only draw their arguments
 * and report clicks through callbacks.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import com.fendavo.core.screens.web.PaymentResultModel
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.feature.detailbatch.presentation.DetailedBatchScreen
import com.fendavo.feature.home.ui.weeklyschedule.WeeklyScheduleScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreen
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreen
import com.fendavo.util.rootNavigator
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.KMMDownloadManager
import com.fendavo.widgets.rememberNavigationResultExtension
import io.github.aakira.napier.Napier
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import com.fendavo.core.screens.AttachmentsContent
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.payment.presentation.CtaComponent
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotsSelectionContent
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_drop_down
import renbezo.composeapp.generated.resources.ic_help
import renbezo.composeapp.generated.resources.ic_logo_icon
import renbezo.composeapp.generated.resources.ic_profile_place_holder
import renbezo.composeapp.generated.resources.ic_semi_circle
import renbezo.composeapp.generated.resources.ic_stripes
import renbezo.composeapp.generated.resources.ic_yay
import network.chaintech.cmptooltip.CMPTooltipBox
import network.chaintech.cmptooltip.state.rememberTooltipBoxState
import network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator

// Blank full-width list item of fixed height
internal val homeScreenSpacer: @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color.Unspecified)
    )
}

/**
 * The code property is used only to build the screen key. The retry path below replaces this
 * screen with a new instance whose code comes from Random.nextInt(). That gives the navigator a
 * different key, and Voyager keys screen models by screen key.
 */
class HomeScreen(val code: Int = 1) : Screen {

    /**
     * For example, HomeScreen(1) gives the key "HomeScreen1". Every instance built with the
     * default code shares that key.
     */
    override val key: String
        get() = "HomeScreen$code"

    /**
     * Runs three things side by side. A keyed effect refreshes once after a payment result
     * arrives. A long-lived collector turns view-model effects into navigation or platform
     * actions. A layered Box draws the content, then the shared loader, snackbar and toast, then
     * any full-screen error on top.
     */
    @Composable
    override fun Content() {
        // The view model is resolved from Koin and scoped to this screen's key, so it outlives
        // recompositions of Content.
        val viewModel: HomeViewModel = koinScreenModel()
        val uiState by viewModel.uiState.collectAsState()
        // fromState is the navigator that holds this screen, and every effect pushes onto it. The
        // retry path instead goes through the navigator returned by rootNavigator().
        val fromState = LocalNavigator.currentOrThrow
        val navigator = fromState.rootNavigator()
        // Starts as UiError.NoUiError until the flow emits. The flow can also carry null, which
        // the retry sends and which the ?.let below skips.
        val errorState by viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        // onRetry is a plain click callback, not a suspend context. This composition-bound scope
        // is what lets it send into the error channel.
        val coroutineContext = rememberCoroutineScope()

        val shareChooser: ShareChooser = koinInject()
        val kmmDownloadManager: KMMDownloadManager = koinInject()

        val navigationResultExtension = rememberNavigationResultExtension()
        // Holds the PaymentResultModel that another screen stored under "order-status". The value
        // is null when nothing is waiting.
        val screenResult = navigationResultExtension.getResult<PaymentResultModel>("order-status").value
        // Logs on every recomposition of Content, not only on first entry.
        Napier.d("Loading Home - $navigationResultExtension", tag = "Morziz-Purchase")
        // Keyed on the result, so it runs on first composition and again whenever the stored
        // result changes. A null result does nothing.
        LaunchedEffect(screenResult) {
            Napier.d("home screen result - $screenResult", tag = "Morziz-Purchase")
            screenResult?.let {
                // The data is refreshed first. Then the stored results and the "order-status" key
                // are both cleared, so the same payment result triggers only one refresh.
                viewModel.processEvent(HomeScreenContract.Event.RefreshData)
                navigationResultExtension.clearResults()
                navigationResultExtension.clearKey("order-status")

            }
        }
        // Launched once for as long as Content stays in composition, and cancelled when it leaves.
        // collectLatest cancels an unfinished handler if a newer effect arrives.
        LaunchedEffect(Unit) {
            launch {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        // replaceAll swaps the whole stack of fromState for onboarding, so back
                        // navigation cannot return to this screen.
                        HomeScreenContract.Effect.AccountDeleted -> {
                            fromState.replaceAll(OnBoardingScreen())

                        }

                        is HomeScreenContract.Effect.ShowToast -> {}
                        HomeScreenContract.Effect.NavigateToUserProfile -> {
                            Napier.d("profile click done")
                            // Pushed onto the local navigator, so back returns here.
                            fromState.push(ProfileLandingScreen())
                        }

                        is HomeScreenContract.Effect.NavigateToWeeklySchedule ->
                            fromState.push(WeeklyScheduleScreen(effect.batchId))

                        is HomeScreenContract.Effect.NavigateToViewAllClass ->
                            fromState.push(
                                DetailedBatchScreen(effect.batchId, 1)
                            )

                        is HomeScreenContract.Effect.OpenShareChooser ->
                            shareChooser.shareImageWithText(
                                effect.shareText,
                                effect.shareImagePath

                            )

                        is HomeScreenContract.Effect.DownloadFile -> {
                            // The download is identified by the homework's attachmentId, and the
                            // homework's topic is passed with it.
                            kmmDownloadManager.download(
                                effect.homeWork.attachmentId,
                                effect.homeWork.topic
                            )
                        }

                        is HomeScreenContract.Effect.NavigateToPdfViewer -> {
                            // Opens the URL carried by the effect in the in-app PDF screen.
                            fromState.push(PdfViewerScreen(effect.fileUrl))
                        }

                        is HomeScreenContract.Effect.NavigateToOrderSummaryScreen -> {
                            fromState.push(OrderSummaryScreen(effect.batchId))

                        }

                        is HomeScreenContract.Effect.NavigateToDetailBatchClick -> {
                            // Opens the same destination as the view-all-class effect, but without
                            // the second argument 1, so the constructor's default applies.
                            fromState.push(DetailedBatchScreen(effect.individualBatch.batchId))

                        }

                        is HomeScreenContract.Effect.OpenVideoPlayer -> {
                            // Recorded videos open in the generic web screen with false as the
                            // second argument.
                            fromState.push(GenericWebScreen(effect.url, false))

                        }

                        is HomeScreenContract.Effect.OpenLiveVideoPlayer -> {
                            // Live videos open a different screen, which also needs the schedule
                            // id and batch id from the effect.
                            fromState.push(
                                RecordedLiveClassExtension(
                                    effect.url,
                                    true,
                                    effect.scheduleId,
                                    effect.batchId
                                )
                            )

                        }
                    }
                }
            }
        }
        // Box children draw in order. The content is at the bottom, the base loader, snackbar and
        // toast sit above it, and a full-screen error covers both.
        Box(modifier = Modifier.fillMaxSize()) {
            HomeScreenContent(uiState, viewModel::processEvent)
            // The loader, snackbar and toast are all switched on. They are driven by the same view
            // model.
            HandleBaseUiComponents(
                viewModel,
                showLoader = true,
                showSnackBar = true,
                showToast = true
            )
            errorState?.let {
                // Only UiError.FullScreenError draws anything. NoUiError and every other variant
                // fall into the empty branch.
                when (it) {
                    is UiError.FullScreenError -> {
                        // onRetry launches the send of null into the error channel and does not
                        // wait for it. The replace therefore runs at once, in the same click.
                        GenericErrorScreen(
                            message = it.message,
                            subMessage = it.subMessage,
                            onRetry = {
                                // Clear the error, then reload the screen with a fresh key
                                coroutineContext.launch {
                                    viewModel.fullScreenErrorChannel.send(null)
                                }
                                navigator.replace(HomeScreen(Random.nextInt()))
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

}

/**
 * Reads state and raises events; it never calls the view model directly. The cohort and batch
 * sheets are driven by local flags, so they close themselves. The rating, booking, attachment and
 * slot sheets follow flags in state, so closing them has to go through onEvent.
 */
@Composable
internal fun HomeScreenContent(
    state: HomeScreenContract.State,
    onEvent: (HomeScreenContract.Event) -> Unit
) {

    // Created here and sent to the view model once through OnListStateChange. The view model then
    // holds the same object that HomeScreenMainContent scrolls.
    val listState = rememberLazyListState()
    val keyboardController =
        LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Runs once on entry. It clears focus and hides the software keyboard, so no text field stays
    // active when home appears.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
    // The key is the remembered listState, so this fires once per composition of this function.
    LaunchedEffect(listState) {
        onEvent(
            HomeScreenContract.Event.OnListStateChange(
                state = listState
            )
        )
    }
    // Uses current rather than currentOrThrow, so the value may be null. It is passed as-is to the
    // toolbar content.
    val navigator = LocalNavigator.current
    // Opened from the toolbar content, which receives this state. It is closed by dismissing the
    // sheet or by picking a cohort.
    val isCohortDropDownVisible = remember { mutableStateOf(false) }
    // Opened from the main content, which receives this state. It is closed by dismissing the
    // sheet or by picking a batch.
    val isBatchDropDownVisible = remember { mutableStateOf(false) }
    // Starts visible. Because it is saveable, a dismissed tooltip stays hidden when the saved
    // state is restored.
    val showTooltip = rememberSaveable { mutableStateOf(true) }
    val tooltipState = rememberTooltipBoxState()
    // Split on single spaces and recomputed only when the name changes. For example, "First Last"
    // gives ["First", "Last"], while a double space gives an empty middle item: "First  Last"
    // gives ["First", "", "Last"].
    val welcomeName = remember(
        key1 = state.user.name
    ) {
        state.user.name.split(" ")
    }

    // Shared between HomeScreenMainContent and the attachment sheet below. This function only
    // reads it.
    val homeWork = remember { mutableStateOf(emptyList<HomeWork>()) }

    // The spinner follows state.isPullToRefreshLoading. The spinner stays up until the view model
    // clears that flag after a RefreshData event.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isPullToRefreshLoading,
        onRefresh = {
            onEvent(HomeScreenContract.Event.RefreshData)
        }
    )

    // Keeps only batches flagged shouldShowInBatchDropDown, and is recomputed when
    // purchasedBatches changes. The batch sheet below still receives the unfiltered list.
    val totalBatchesVisible = remember(state.purchasedBatches) {
        state.purchasedBatches.filter { it.shouldShowInBatchDropDown }
    }
    // The tooltip box wraps the whole Scaffold, and its scope is passed to the toolbar content.
    // Dismissing the tooltip sets the saveable flag to false.
    CMPTooltipBox(
        isTooltipVisible = showTooltip.value,
        onTooltipDismiss = { showTooltip.value = false },
        tooltipState = tooltipState
    ) {

        // HomeToolbarContent returns a composable lambda, which the trailing () calls at once. It
        // also gets the cohort flag, so it can open that sheet.
        Scaffold(
            topBar = {
                HomeToolbarContent(
                    this@CMPTooltipBox,
                    state,
                    onEvent,
                    navigator,
                    isCohortDropDownVisible
                )()
            },
        ) { padding ->

            HomeScreenMainContent(
                padding = padding,
                pullRefreshState = pullRefreshState,
                state = state,
                welcomeName = welcomeName,
                listState = listState,
                totalBatchesVisible = totalBatchesVisible,
                onEvent = onEvent,
                isBatchDropDownVisible = isBatchDropDownVisible,
                homeWork = homeWork
            )
        }
    }

    // Selecting a cohort sends the event first and then closes the sheet. With no cohort selected,
    // the id passed falls back to an empty string.
    if (isCohortDropDownVisible.value) {
        PWCBottomSheet(
            onDismiss = { isCohortDropDownVisible.value = false }
        ) {
            CohortDropDownContent(
                userCohortId = state.currentlySelectedCohort?.id ?: "",
                cohorts = state.cohortList,
                onCohortSelected = {
                    onEvent(
                        HomeScreenContract.Event.OnCohortSelect(it)
                    )
                    isCohortDropDownVisible.value = false
                }
            )
        }
    }

    // Built like the cohort sheet, but it lists every purchased batch, including those filtered
    // out of totalBatchesVisible.
    if (isBatchDropDownVisible.value) {
        PWCBottomSheet(
            onDismiss = { isBatchDropDownVisible.value = false }
        ) {
            BatchDropDownContent(
                currentlySelectedBatch = state.currentlySelectedBatch?.batchId ?: "",
                allBatches = state.purchasedBatches,
                onBatchSelected = {
                    onEvent(
                        HomeScreenContract.Event.OnBatchSelect(
                            it
                        )
                    )
                    isBatchDropDownVisible.value = false
                }
            )
        }
    }

    // Each star tap sends the star number together with the current class type id. Submit sends
    // the free text and the list of chosen reason indices.
    if (state.isRatingBottomSheetVisible) {
        PWCBottomSheet(
            onDismiss = { onEvent(HomeScreenContract.Event.OnChangeRatingBottomSheetState(false)) }
        ) {
            RateClassDialogContent(
                isRated = state.isRatingSuccessFul,
                selectedIndex = state.currentlySelectedClassRating,
                reasons = state.reasons,
                onOptionSelected = {
                    Napier.d(
                        it.toString(),
                        tag = "rating"
                    )
                    onEvent(
                        HomeScreenContract.Event.OnRatingClicked(
                            it,
                            state.currentlySelectedClassTypeId
                        )
                    )
                },
                onSubmit = { reason, selectedReasonIds ->
                    onEvent(
                        HomeScreenContract.Event.RatingSubmitted(
                            reason,
                            selectedReasonIds
                        )
                    )
                }
            )
        }
    }

    // The sheet opens when the state flag is set, but its body is drawn only when a demo session
    // is selected; otherwise the sheet is empty. Dismissing the sheet and pressing OK send the
    // same OnBookingClicked(false, null).
    if (state.isBookDemoSessionSheetVisible) {
        PWCBottomSheet(
            onDismiss = { onEvent(HomeScreenContract.Event.OnBookingClicked(false, null)) }
        ) {
            state.currentlySelectedDemoSession?.let {
                BookingSessionContent(
                    demoSession = it,
                    onBook = { onEvent(HomeScreenContract.Event.OnBookSession) },
                    onOkClicked = { onEvent(HomeScreenContract.Event.OnBookingClicked(false, null)) },
                    booked = state.isBooked
                )
            }
        }
    }

    // Lists the shared homeWork entries. View and download taps are forwarded as events with the
    // tapped item.
    if (state.isAttachmentBottomSheetVisible) {
        PWCBottomSheet(
            onDismiss = {
                onEvent(HomeScreenContract.Event.OnAttachmentClick(false))
            }
        ) {
            AttachmentsContent(
                attachments = homeWork.value,
                onViewClicked = {
                    onEvent(HomeScreenContract.Event.ViewFile(it))
                },
                onDownloadClicked = {
                    onEvent(HomeScreenContract.Event.DownloadFile(it))
                }
            )
        }
    }

    // The LaunchedEffect enters composition each time the flag turns true. Every opening of the
    // sheet therefore sends one GetSlots request, and closing and reopening fetches again.
    if (state.isSlotsBottomSheetVisible) {
        LaunchedEffect(Unit) {
            onEvent(HomeScreenContract.Event.GetSlots)
        }
        BookSlotsBottomSheet(
            slots = state.slots,
            onEvent = onEvent
        )
    }
}

/**
 * Holds the chosen slot locally and sends OnBookSlot only when one is chosen. isCtaEnabled is true
 * only for a map with exactly two keys, each holding exactly one slot. For example, {a:[s1],
 * b:[s2]} gives true, {a:[s1, s2], b:[s3]} gives false, and null gives false. That value drives
 * enquiryEnabled, not the main button.
 */
@Composable
fun BookSlotsBottomSheet(
    slots: Map<String, List<Slot>>?,
    onEvent: (HomeScreenContract.Event) -> Unit
) {
    val isCtaEnabled = slots?.let {
        it.size == 2 && it.all { it.value.size == 1 }
    } ?: false
    // Remembered without a key, so a new slot map keeps the old choice while the sheet stays open.
    // The choice resets only when the sheet leaves composition.
    val selectedSlot:MutableState<Slot?> = remember { mutableStateOf(null) }
    PWCBottomSheet(
        onDismiss = {
            onEvent(HomeScreenContract.Event.ChangeSlotsSheetState(false))
        }
    ) {
        Column {
            SlotsSelectionContent(
                slots = slots ?: emptyMap(),
                onSlotSelected = {
                    selectedSlot.value = it
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The main button is enabled only after a slot is picked. Its click is a no-op while
            // selectedSlot is null.
            CtaComponent(
                handleSlots = true,
                enquiryEnabled = isCtaEnabled,
                isCtaEnabled = selectedSlot.value!=null,
                onCtaClicked = {
                    selectedSlot.value?.let {
                        onEvent(
                            HomeScreenContract.Event.OnBookSlot(it)
                        )
                    }
                },
                onEnquiryClicked = {
                    onEvent(
                        HomeScreenContract.Event.RaiseEnquiry
                    )
                }
            )
        }
    }
}

/**
 * Draws a light teal block. Its top row holds a stripes image, and its second row holds two images
 * around two lines of greeting text.
 */
@Composable
fun WelcomeBanner(
    name: String
) {
    Box(
        modifier = Modifier.fillMaxWidth()
            .zIndex(0f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.background(color = Color(0xFFB9E1E5)),
        ) {

            Row {
                // Takes 60% of the width, so the stripes image starts at the 60% mark. On a
                // 360dp-wide banner that is 216dp from the left.
                Spacer(modifier = Modifier.fillMaxWidth(0.6f))
                Image(
                    painter = painterResource(Res.drawable.ic_stripes),
                    contentDescription = "welcome"
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_semi_circle),
                    contentDescription = "welcome"
                )
                Spacer(modifier = Modifier.size(4.dp))
                // weight(1f) gives the text column the width left over after both images. A long
                // name is then cut with an ellipsis instead of pushing the right image off screen.
                Column(
                    modifier = Modifier.weight(1f).padding(bottom = 8.dp)
                ) {
                    PWCText(
                        text = "Welcome, $name! \uD83C\uDF89",
                        style = LocalTextStyles.current.subBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    PWCText(
                        text = "Get ready for a fun learning journey!",
                        color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                        style = LocalTextStyles.current.bodySmallMedium
                    )
                }
                Image(
                    painter = painterResource(Res.drawable.ic_yay),
                    contentDescription = "Welcome",
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}

/**
 * All visible items sit in the inner row, so the outer SpaceBetween has only one child to place.
 */
@Composable
fun HomeToolbar(
    scope: TooltipBoxScope,
    cohortName: String,
    onDropDownClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(Res.drawable.ic_logo_icon),
                contentDescription = "User Avatar"
            )
            Spacer(modifier = Modifier.width(12.dp))
            // A blank cohort name drops the chip and its weighted row. With no weighted child
            // left, the help and profile icons sit right after the logo instead of at the right
            // edge.
            if (cohortName.isNotBlank()) {
                // weight(1f, fill = true) takes all remaining width. That pushes the help and
                // profile icons to the end of the row.
                Row(
                    modifier = Modifier.weight(1f, fill = true),
                    verticalAlignment = Alignment.Top
                ) {

                    // The border is drawn before the clip. The clickable comes after the clip, so
                    // the ripple follows the rounded shape. The padding comes last, so the padded
                    // area is also tappable.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .border(
                                width = 1.dp,
                                color = LocalThemeColors.current.primaryColor.primary_200,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .clip(RoundedCornerShape(20.dp))
                            .clickable { onDropDownClick.invoke() }
                            .padding(
                                top = 6.dp, bottom = 6.dp, start = 12.dp, end = 8.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, fill = false) lets the chip shrink around a short name but
                        // stops a long one at the space left. That keeps the drop-down icon
                        // visible. The marquee scrolls the text once.
                        PWCText(
                            text = cohortName,
                            color = LocalThemeColors.current.primaryColor.primary_500,
                            style = LocalTextStyles.current.subSemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .basicMarquee(iterations = 1)
                        )
                        Spacer(modifier = Modifier.size(6.dp))
                        Image(
                            painter = painterResource(Res.drawable.ic_drop_down),
                            contentDescription = "dropdown",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }

            Image(
                painter = painterResource(Res.drawable.ic_help),
                contentDescription = "Profile",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(32.dp)
                    .clickable { onHelpClick.invoke() }
            )

            Spacer(
                modifier =
                    Modifier.width(12.dp)
            )
            // Tapping the profile placeholder only calls the callback; HomeScreen turns the
            // resulting effect into navigation.
            Image(
                painter = painterResource(Res.drawable.ic_profile_place_holder),
                contentDescription = "Profile",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .clickable {
                        onProfileIconClick.invoke()
                    }
            )
        }
    }
}
