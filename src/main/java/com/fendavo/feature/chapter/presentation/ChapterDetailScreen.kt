/*
 * Shows one chapter of a batch as a screen with four tabs: lectures, class notes, chapter PDFs and
 * a solutions video list. ChapterDetailScreen gets the chapter identity and an optional JSON batch
 * summary, seeds a Koin-injected ChapterDetailViewModel once, and turns its one-shot effects into
 * downloads, shares and navigation. ChapterDetailScreenContent draws the app bar, the tab strip
 * and the list for the chosen tab, and every user action is sent back as a ChapterDetailsContract
 * event. Each list asks for its own data when it enters composition. Each click is checked against
 * the summary's purchase flag, and a bottom sheet offering purchase or enrollment opens when
 * access is missing.
 */
package com.fendavo.feature.chapter.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.screens.PdfViewerScreen
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.widgets.KMMDownloadManager
import com.evdaren.core.utils.JSON
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.SerializationException
import org.koin.compose.koinInject
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fendavo.core.molecules.NotesListComponent
import com.fendavo.core.molecules.VideoListComponent
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.feature.detailbatch.presentation.BottomBar
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.fendavo.util.lottie.LottieAnimation
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Holds only navigation arguments as plain strings; batchSummary is the serialized BatchSummary,
 * and a null or undecodable value leaves the screen with no summary, so every content click is
 * treated as not purchased.
 */
class ChapterDetailScreen(
    private val batchSummary: String? = null,
    private val batchSlug: String,
    private val batchId: String,
    private val subjectSlug: String,
    private val chapterSlug: String,
    private val chapterName: String,
    private val subjectName: String,
    private val blpUrl: String?,
) : Screen {

    /**
     * The key is a fixed string, identical for every instance whatever chapter arguments it
     * carries.
     */
    override val key: ScreenKey
        get() = "ChapterDetailScreen"

    @Composable
    override fun Content() {
        // The screen model comes from Koin through Voyager, so it is tied to this screen's
        // lifetime rather than to a single composition.
        val viewModel = koinScreenModel<ChapterDetailViewModel>()
        val state = viewModel.uiState.collectAsState()
        val downloadManager = koinInject<KMMDownloadManager>()
        val navigator = LocalNavigator.currentOrThrow
        val shareChooser=koinInject<ShareChooser>()
        // Keyed on Unit, this effect runs when Content enters composition and is not restarted by
        // state changes; reading state.value here sees the state at that moment.
        LaunchedEffect(Unit) {
            // Seeds the screen model only while no lectures are loaded, so returning to a retained
            // model does not reset it; with no batchSummary the summary is sent as null.
            if (state.value.allLecture == null) {
                // A malformed summary string is logged and becomes null instead of failing the
                // screen, so the initial data is still sent.
                val list = try {
                    batchSummary?.let { JSON.decodeFromString<BatchSummary?>(it) }
                } catch (e: SerializationException) {
                    e.printStackTrace()
                    null
                }
                viewModel.processEvent(
                    ChapterDetailsContract.Event.SetInitialData(
                        batchSummary = list,
                        batchSlug = batchSlug,
                        subjectSlug = subjectSlug,
                        chapterSlug = chapterSlug,
                        chapterName = chapterName,
                        subjectName = subjectName,
                        batchId = batchId,
                        blpUrl = blpUrl
                    )
                )
                // Sent after SetInitialData so the lecture tab is chosen only once the chapter
                // identity is in place; it is the tab shown by default.
                viewModel.processEvent(ChapterDetailsContract.Event.SetTab(ChapterSection.Lecture))
            }
        }
        LaunchedEffect(Unit) {
            launch {
                // collectLatest cancels an unfinished handler when a newer effect arrives; the
                // handlers here only start a download, push a screen or open the share sheet.
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is ChapterDetailsContract.Effect.DownloadFile -> downloadManager.download(
                            fileUrl = effect.url,
                            fileName = effect.note._id
                        )

                        is ChapterDetailsContract.Effect.NavigateToPdfViewer -> navigator.push(
                            PdfViewerScreen(effect.url)
                        )

                        is ChapterDetailsContract.Effect.OnShareChooser -> shareChooser.shareLink(effect.message)
                        is ChapterDetailsContract.Effect.NavigateToOrderSummary -> navigator.push(
                            OrderSummaryScreen(
                                batchId = effect.batchId
                            )
                        )
                    }
                }
            }
        }
        // The content receives the state snapshot and forwards every event to processEvent
        // unchanged, so the view model is the only place events are handled.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ChapterDetailScreenContent(state = state.value) {
                viewModel.processEvent(
                    it
                )
            }

            // Placed after the content inside the Box so the snackbar and loader draw on top of it.
            viewModel.HandleBaseUiComponents(
                showBackButton = true,
                showToolBar = true,
                showLoader = true
            )
        }
    }
}

/**
 * Stateless apart from the navigator: everything drawn comes from state, and every user action
 * leaves through onEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChapterDetailScreenContent(
    state: ChapterDetailsContract.State,
    onEvent: (ChapterDetailsContract.Event) -> Unit
) {

    val navigator = LocalNavigator.currentOrThrow
    // The tab list is remembered so the same four sections, in this order, are passed to the tab
    // host on every recomposition.
    val tabs = remember {
        listOf(
            ChapterSection.Lecture,
            ChapterSection.ClassNotes,
            ChapterSection.ChapterPDF,
            ChapterSection.DHASol
        )
    }
    tabs.sortedBy { it.position }

    // The top bar carries both the chapter header and the tab strip, so switching tabs changes
    // only the Scaffold body.
    Scaffold(
        topBar = {
            CjrDetailedBatchAppBar(
                backgroundColor = Color.White,
                elevation = 4.dp,
                content = {
                    Column(
                        modifier = Modifier
                            .animateContentSize()
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(start = 16.dp, top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            CjrBackButton {
                                navigator.pop()
                            }

                            Spacer(modifier = Modifier.size(18.dp))

                            Column(
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                // The title is the chapter name the screen was opened with.
                                PWCText(
                                    text = state.chapterName,
                                    style = LocalTextStyles.current.subBold,
                                    color = LocalThemeColors.current.primaryColor.primary_500
                                )
                                // The counts line appears only once currentChapter is set; until
                                // then the header shows just the chapter name.
                                state.currentChapter?.let { currentChapter ->
                                    PWCText(
                                        text = "${currentChapter.videos} classes | ${currentChapter.exercises} tests | ${currentChapter.notes} notes",
                                        style = LocalTextStyles.current.bodySmallMedium,
                                        color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                                    )
                                }
                            }
                        }


                        Spacer(modifier = Modifier.size(18.dp))

                        // Selecting a tab only sends SetTab; the highlighted tab follows
                        // state.currentlySelectedSection once the view model updates it.
                        TabHostComponent(
                            modifier = Modifier.padding(bottom = 8.dp),
                            items = tabs,
                            selectedItem = state.currentlySelectedSection,
                            itemToText = { it.title },
                            selectEvent = {
                                onEvent(ChapterDetailsContract.Event.SetTab(it))
                            }
                        )

                    }
                }
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Exactly one list composable exists at a time, so switching tabs removes the old
                // list and its LaunchedEffect runs again for the new one, repeating that list's
                // fetch event.
                when (state.currentlySelectedSection) {
                    ChapterSection.ChapterPDF -> ChapterPDFList(
                        state = state,
                        onEvent = onEvent
                    )

                    ChapterSection.ClassNotes -> {
                        ClassNotesList(
                            state = state,
                            onEvent = onEvent
                        )
                    }

                    ChapterSection.DHASol -> {
                        DHAsSolList(
                            state = state,
                            onEvent = onEvent
                        )
                    }

                    ChapterSection.Lecture -> {
                        LectureList(
                            state = state,
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
    )

    // The purchase sheet is drawn outside the Scaffold and is driven only by state; dismissing it
    // sends OnPurchaseSheet(false) instead of hiding itself.
    if (state.isPurchaseSheetVisible) {
        PWCBottomSheet(onDismiss = {
            onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(false))
        }) {
            // The summary may be null here, in which case the sheet shows its message without a
            // purchase button.
            BuyToUnlock(state.batchSummary, onEvent)
        }
    }

}

/**
 * Lecture tab: fetches lectures on entry and gates playback on the summary's purchase flag.
 */
@Composable
fun LectureList(state: ChapterDetailsContract.State, onEvent: (ChapterDetailsContract.Event) -> Unit) {

    val navigator = LocalNavigator.currentOrThrow

    // Runs each time this tab enters composition, so returning to the lecture tab asks for the
    // list again.
    LaunchedEffect(Unit) {
        onEvent(ChapterDetailsContract.Event.GetLectureList)
    }

    if (state.allLecture != null) {
        // Nothing is drawn until allLecture is set, so the tab stays blank while the list is
        // loading.
        VideoListComponent(state.allLecture.videos) { selectedItem ->
            if (state.batchSummary?.isPurchased == true) {
                // A video plays only when it has a non-empty URL and is marked playable; either
                // condition failing takes the in-process branch.
                if (!selectedItem.videoUrl.isNullOrEmpty() && selectedItem.isPlayable) {
                    onEvent(
                        ChapterDetailsContract.Event.OnScheduleClickEvent(
                            selectedItem,
                            "recorded",
                            "lectures"
                        )
                    )
                    // The click event is sent before navigating, so the view model sees the click
                    // even though the web screen takes over.
                    navigator.push(GenericWebScreen(selectedItem.videoUrl, false))
                } else {
                    // Same click event as the playable branch but tagged "recording_inprocess",
                    // followed by a snackbar message instead of navigation.
                    onEvent(
                        ChapterDetailsContract.Event.OnScheduleClickEvent(
                            selectedItem,
                            "recording_inprocess",
                            "lectures"
                        )
                    )
                    onEvent(ChapterDetailsContract.Event.ShowSnackBar("Class recording will be available soon"))
                }
            } else {
                // A null summary counts as not purchased, so the purchase sheet opens.
                onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
            }
        }
    }
}

/**
 * Solutions tab: like the lecture list, but it sends no click event and has no not-ready message.
 */
@Composable
fun DHAsSolList(state: ChapterDetailsContract.State, onEvent: (ChapterDetailsContract.Event) -> Unit) {

    val navigator = LocalNavigator.currentOrThrow

    LaunchedEffect(Unit) {
        onEvent(ChapterDetailsContract.Event.GetDHASolList)
    }

    if (state.allDHASols != null) {
        // Drawn only after allDHASols is loaded.
        VideoListComponent(state.allDHASols.videos) { selectedItem ->
            if (state.batchSummary?.isPurchased == true) {
                // A purchased item with a null or empty URL is ignored, with no message shown.
                if (!selectedItem.videoUrl.isNullOrEmpty()) {
                    navigator.push(GenericWebScreen(selectedItem.videoUrl, false))
                }
            } else {
                onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
            }
        }
    }
}

/**
 * Chapter PDF tab: fetches its notes on entry and gates download and viewing on purchase.
 */
@Composable
fun ChapterPDFList(state: ChapterDetailsContract.State, onEvent: (ChapterDetailsContract.Event) -> Unit) {

    // Runs on every entry to this tab, repeating GetChapterPDFList.
    LaunchedEffect(Unit) {
        onEvent(ChapterDetailsContract.Event.GetChapterPDFList)
    }

    if (state.allChapterPDFs != null) {
        // Both callbacks pass the note and its URL through unchanged; the view model decides the
        // resulting effect.
        NotesListComponent(
            notesListItems = state.allChapterPDFs.notes,
            onDownloadClicked = { note, url ->
                if (state.batchSummary?.isPurchased == true) {
                    // DownloadFile ends, through the view model, in a DownloadFile effect that the
                    // screen hands to the download manager with the note's _id as file name.
                    onEvent(ChapterDetailsContract.Event.DownloadFile(note, url))
                } else {
                    onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
                }
            },
            onViewPdfClicked = { note, url ->
                if (state.batchSummary?.isPurchased == true) {
                    // ViewFile leads to the PDF viewer by way of the NavigateToPdfViewer effect
                    // handled in Content.
                    onEvent(ChapterDetailsContract.Event.ViewFile(note, url))
                } else {
                    onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
                }
            }
        )
    }
}

/**
 * Class notes tab: same gating as the chapter PDF tab, reading allClassNotes instead.
 */
@Composable
fun ClassNotesList(state: ChapterDetailsContract.State, onEvent: (ChapterDetailsContract.Event) -> Unit) {


    // Runs on every entry to this tab, repeating GetClassNotesList.
    LaunchedEffect(Unit) {
        onEvent(ChapterDetailsContract.Event.GetClassNotesList)
    }

    if (state.allClassNotes != null) {
        NotesListComponent(
            notesListItems = state.allClassNotes.notes,
            onDownloadClicked = { note, url ->
                if (state.batchSummary?.isPurchased == true) {
                    onEvent(ChapterDetailsContract.Event.DownloadFile(note, url))
                } else {
                    onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
                }
            },
            onViewPdfClicked = { note, url ->
                if (state.batchSummary?.isPurchased == true) {
                    onEvent(ChapterDetailsContract.Event.ViewFile(note, url))
                } else {
                    onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(true))
                }
            }
        )
    }

}

/**
 * Purchase prompt shown inside the bottom sheet; it chooses between direct enrollment and checkout
 * from the batch fee.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun BuyToUnlock(summary: BatchSummary?, onEvent: (ChapterDetailsContract.Event) -> Unit) {

    // Starts as an empty byte array, which doubles as the "not loaded yet" marker for the
    // animation.
    val lockJson = remember { mutableStateOf(byteArrayOf()) }

    LaunchedEffect(Unit) {
        // Reads the bundled lock animation once when the prompt is first composed; the sheet is
        // drawn before the read finishes.
        lockJson.value = Res.readBytes("files/lock.json")
    }

    Column(
        modifier = Modifier
            .background(LocalThemeColors.current.basicColor.color_FFFFFF)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is skipped until the bytes arrive, then the JSON is decoded as UTF-8 text
        // for the Lottie player.
        if (lockJson.value.isNotEmpty()) {
            LottieAnimation(
                Modifier.size(112.dp), lockJson.value.decodeToString(), 1
            )
        }
        PWCText(
            text = "Buy to Unlock",
            style = LocalTextStyles.current.h3Bold
        )
        Spacer(modifier = Modifier.size(4.dp))
        PWCText(
            text = "Please purchase now to get access of all contents",
            style = LocalTextStyles.current.bodyRegMedium
        )
        // Without a summary there is no batch to buy, so the purchase button is left out.
        if (summary != null) {
            Spacer(modifier = Modifier.size(16.dp))
            BottomBar(
                batchDetail = summary, modifier = Modifier.fillMaxWidth()
            ) {
                // The sheet is asked to close first, so it closes on both the enrollment and the
                // checkout path.
                onEvent(ChapterDetailsContract.Event.OnPurchaseSheet(false))
                // The fee string is parsed as a double and truncated to an Int: "0.00" gives 0 and
                // enrolls the student directly, while "499.0" gives 499 and goes to the order
                // summary.
                if (summary.feeTotal.toDouble().toInt() == 0) {
                    onEvent(ChapterDetailsContract.Event.EnrollStudent(summary.batchId))
                } else
                    onEvent(ChapterDetailsContract.Event.OnNavigateToOrderSummary(summary.batchId))
            }
        }
    }
}
