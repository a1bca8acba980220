/*
 * Shows the detail page of one batch as a Voyager screen and builds its pieces from Compose
 * functions: the option chips with the Details, Teachers, Syllabus, Demo and FAQ sections, the fee
 * bar, the slot booking sheet, the homework web view and the study room class cards. Data moves
 * one way. DetailedBatchViewModel's uiState is collected in Content and handed down as
 * DetailedBatchContract.State, and every tap goes back up as a DetailedBatchContract.Event passed
 * to processEvent. The view model answers with one-shot effects, which Content turns into
 * navigation, downloads or sharing. Payment outcomes pass between screens as a navigation result
 * under the "order-status" key. The WebViewNavigator made in Content is given to the content as
 * its homework navigator and is also used for back handling.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.internal.BackHandler
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.core.screens.PdfViewerScreen
import com.fendavo.core.screens.recordedclass.RecordedLiveClassExtension
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.core.screens.web.PaymentResultModel
import com.fendavo.feature.chapter.presentation.ChapterDetailScreen
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.feature.home.ui.domain.model.toBatchSummary
import com.fendavo.util.rootNavigator
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.KMMDownloadManager
import com.fendavo.widgets.rememberNavigationResultExtension
import com.obvovo.resolver.theme.LocalPermissionController
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import com.evdaren.core.utils.JSON
import io.github.aakira.napier.Napier
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import org.koin.compose.koinInject
import cafe.adriel.voyager.navigator.Navigator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fendavo.feature.payment.presentation.CtaComponent
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotsSelectionContent
import com.obvovo.ui.utils.PWCBottomSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.fendavo.feature.checkout.presentation.DiscountTag
import com.fendavo.feature.checkout.presentation.getCurrency
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_demo
import renbezo.composeapp.generated.resources.ic_detail
import renbezo.composeapp.generated.resources.ic_faqs
import renbezo.composeapp.generated.resources.ic_syllabus
import renbezo.composeapp.generated.resources.ic_teacher
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ripple
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.LocalThemeColors
import renbezo.composeapp.generated.resources.ic_today_schedule
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.ic_book
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.GenericWebComponent
import com.fendavo.core.screens.web.HomeWorkJsHandler
import com.fendavo.core.screens.web.HomeworkJsCallbacks
import com.evdaren.core.ui.widgets.webview.web.LoadingState
import androidx.compose.ui.graphics.ColorFilter
import coil3.compose.AsyncImage
import renbezo.composeapp.generated.resources.ic_bg_1
import renbezo.composeapp.generated.resources.ic_circle_1
import renbezo.composeapp.generated.resources.ic_circle_2
import renbezo.composeapp.generated.resources.ic_circle_3
import renbezo.composeapp.generated.resources.ic_default_teacher
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import renbezo.composeapp.generated.resources.ic_default_video_banner
import androidx.compose.foundation.lazy.LazyColumn
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.util.formatSubjects
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_play_filled
import renbezo.composeapp.generated.resources.ic_subjects
import renbezo.composeapp.generated.resources.ic_video_watching
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import com.fendavo.feature.home.ui.domain.model.Overview
import org.jetbrains.compose.resources.DrawableResource
import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.fendavo.widgets.WebView
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.detailbatch.domain.model.Faq
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.rotate
import com.obvovo.base.baseText.LocalTextStyles
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material.RichText
import renbezo.composeapp.generated.resources.ic_back
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import com.fendavo.core.screens.PdfViewerScreenContent
import com.fendavo.feature.home.ui.domain.model.Syllabus
import renbezo.composeapp.generated.resources.ic_pdf
import renbezo.composeapp.generated.resources.ic_download
import renbezo.composeapp.generated.resources.ic_eye
import androidx.compose.ui.text.style.TextAlign
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import com.fendavo.feature.home.ui.domain.model.Teacher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import com.fendavo.feature.home.ui.components.PlayButton
import com.fendavo.widgets.VideoPlayer
import renbezo.composeapp.generated.resources.ic_pw_logo
import renbezo.composeapp.generated.resources.ic_semicolon
import com.fendavo.feature.home.ui.ClassMode
import com.fendavo.feature.home.ui.ClassStatus
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import renbezo.composeapp.generated.resources.ic_alarm_clock
import com.fendavo.feature.home.ui.ClassCancelled
import com.fendavo.feature.home.ui.UpcomingClass
import renbezo.composeapp.generated.resources.ic_play
import com.fendavo.feature.home.ui.Attachments
import com.fendavo.feature.home.ui.CustomViewClassButton
import renbezo.composeapp.generated.resources.ic_plain_star
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.NoContentAvailable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_pdf
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.NoContentAvailable
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fendavo.util.conditional
import com.obvovo.base.baseColor.localThemeColors
import org.jetbrains.compose.resources.painterResource

/**
 * The screen for the batch named by batchId. selectedTabIndex chooses a tab other than the first
 * on the first load. code takes part in the key, so instances with different codes are different
 * screens to Voyager, and the retry action further down relies on this.
 */
class DetailedBatchScreen(
    val batchId: String,
    private val selectedTabIndex: Int = 0,
    val code: Int = 1,
) : Screen {
    /**
     * Voyager identifies the screen by this key and scopes its screen models by it. For example,
     * code 1 gives "detailedbatchscreen1", and any other code gives a separate key with its own
     * DetailedBatchViewModel.
     */
    override val key: String
        get() = "detailedbatchscreen$code"

    /**
     * Wires the view model to the UI. It collects state and errors, reacts to payment results,
     * sends the first load, turns effects into actions, and layers the content, the back handler,
     * the shared loader and snackbar handling, and the full-screen error on top of each other.
     */
    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        // Resolved through Koin and scoped to this screen's key. The same model instance is
        // returned on every recomposition and whenever Content comes back into composition, for as
        // long as the screen stays on the stack.
        val viewModel = koinScreenModel<DetailedBatchViewModel>()
        // Held as a State object rather than unwrapped, so the load effect below can read
        // state.value at the moment it runs.
        val state = viewModel.uiState.collectAsState()
        // Starts from UiError.NoUiError, so no error screen is drawn until the flow emits a
        // FullScreenError.
        val fullScreenState = viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        // Used only by the DownloadFile effect, which hands it the URL and the file name.
        val manager = koinInject<KMMDownloadManager>()
        val localNavigator = LocalNavigator.currentOrThrow
        // The retry action on the error screen replaces this screen on this navigator. All other
        // navigation goes through the local navigator.
        val rootNavigator = localNavigator.rootNavigator()
        val coroutineScope = rememberCoroutineScope()
        // Remembered per coroutine scope, so the web history it tracks lasts across
        // recompositions. The same instance goes into the content as homeworkNavigator and into
        // handleBackPress, which lets a back press step through web pages before it leaves the
        // screen.
        val webViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope) }
        val shareChooser = koinInject<ShareChooser>()
        val navigationResultExtension = rememberNavigationResultExtension()
        // Read on every recomposition. When another screen stores a new PaymentResultModel under
        // "order-status", the value changes and the LaunchedEffect below restarts with it.
        val result = navigationResultExtension.getResult<PaymentResultModel>("order-status").value
        val permissionController = LocalPermissionController.current
        // Acts only on a result that both requires a refresh and succeeded. If the batch was
        // already updated, this screen is popped and the same result is passed back under the same
        // key. Otherwise the view model is asked to update the purchase state. For example, a
        // result with requiresRefresh true, isSuccess true and batchUpdated false sends
        // UpdatePurchaseState, and a failed or null result does nothing.
        LaunchedEffect(result) {
            Napier.d("$result", tag = "result")
            result?.let {
                if (it.requiresRefresh) {
                    if (it.isSuccess) {
                        if (it.batchUpdated) {
                            navigationResultExtension.popWithResult(it, "order-status")
                        } else
                            viewModel.processEvent(DetailedBatchContract.Event.UpdatePurchaseState)
                    }
                }
            }
        }
        // Runs each time Content enters composition, including when the user comes back from a
        // pushed screen. The isLoadedOnce check stops those returns from fetching the batch again
        // or resetting the tab, because the screen model and its state survive while this screen
        // is covered.
        LaunchedEffect(Unit) {
            if (!state.value.isLoadedOnce) {
                viewModel.processEvent(DetailedBatchContract.Event.GetBatchDetails(batchId))
                // Tab 0 is the default, so ChangeTab is sent only for another index, and only
                // after the GetBatchDetails request.
                if (selectedTabIndex != 0)
                    viewModel.processEvent(DetailedBatchContract.Event.ChangeTab(selectedTabIndex))
            }
            // Collects in a child coroutine so the load effect above is not held up. With
            // collectLatest, a handler still running when the next effect arrives is cancelled.
            // The collector is restarted whenever Content re-enters composition.
            launch {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is DetailedBatchContract.Effect.DownloadFile -> {
                            manager.download(effect.fileUrl, effect.fileName)
                        }

                        is DetailedBatchContract.Effect.NavigateToPdfViewer ->
                            localNavigator.push(PdfViewerScreen(effect.fileUrl))

                        is DetailedBatchContract.Effect.NavigateToChapterDetails -> {
                            // Passes the batch to the chapter screen as a JSON string. The batch
                            // is converted with toBatchSummary, and the nullable serializer turns
                            // a missing batch into the JSON literal null instead of failing.
                            localNavigator.push(
                                ChapterDetailScreen(
                                    try {
                                        // If serialization throws a SerializationException, the
                                        // stack trace is printed and null is passed, so navigation
                                        // still goes ahead without the summary.
                                        JSON.encodeToString(
                                            BatchSummary.serializer().nullable,
                                            effect.detailedBatch?.toBatchSummary(),
                                        )
                                    } catch (e: SerializationException) {
                                        e.printStackTrace()
                                        null
                                    },
                                    effect.batchSlug,
                                    effect.batchId,
                                    effect.subjectSlug,
                                    effect.chapterSlug,
                                    effect.chapterName,
                                    effect.subjectName,
                                    effect.blpUrl,
                                ),
                            )
                        }

                        is DetailedBatchContract.Effect.OnShareChooser -> {
                            // Hands the effect's message text to the platform share chooser.
                            shareChooser.shareLink(effect.message)
                        }

                        is DetailedBatchContract.Effect.NavigateToOrderSummary -> {
                            // Opens checkout for the batch id carried by the effect, which a web
                            // page may supply through the buyNow callback.
                            localNavigator.push(OrderSummaryScreen(effect.batchId))
                        }

                        is DetailedBatchContract.Effect.OpenVideoPlayer ->
                            localNavigator.push(
                                GenericWebScreen(
                                    effect.url,
                                    false,
                                ),
                            )

                        is DetailedBatchContract.Effect.OnPlanRefresh -> {
                            // Builds a result from two positional true arguments. With
                            // navigateToHome, this screen is popped and the result is handed back
                            // under "order-status". Otherwise the result is stored under that key
                            // and the screen stays open.
                            val result = PaymentResultModel(true, true)
                            if (effect.navigateToHome)
                                navigationResultExtension.popWithResult(result, "order-status")
                            else
                                navigationResultExtension.setResult("order-status", result)
                        }

                        is DetailedBatchContract.Effect.OpenLiveVideoPlayer -> {
                            // The recorded or live class screen asks for authentication. It
                            // receives the schedule id from the effect and this screen's own
                            // batchId, not a batch id from the effect.
                            localNavigator.push(
                                RecordedLiveClassExtension(
                                    url = effect.url,
                                    requiresAuth = true,
                                    scheduleId = effect.id,
                                    batchId = batchId,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // Children are drawn in order, so the error screen declared last covers the batch content
        // when it is shown.
        Box(modifier = Modifier.fillMaxSize()) {
            DetailedBatchScreenContent(
                state = state.value,
                homeworkNavigator = webViewNavigator,
                viewModel::processEvent,
                onBack = { handleBackPress(webViewNavigator, localNavigator) },
            )
            // Always enabled. It routes the system back gesture through the same handleBackPress
            // as the content's back action, so both step back through web history in the same way.
            BackHandler(true) {
                handleBackPress(webViewNavigator, localNavigator)
            }
            // Turns on the view model's shared handling of the full-screen error, loader and
            // snackbar states for this screen.
            viewModel.HandleBaseUiComponents(
                isFullScreenErrorEnabled = true,
                isHandleLoaderStateEnabled = true,
                isHandleSnackBarStateEnabled = true,
            )

            // Only UiError.FullScreenError draws anything. Every other value, including the
            // initial NoUiError, leaves the content visible.
            when (val error = fullScreenState.value) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage,
                    ) {
                        // Clear the error, then reload the screen under a fresh key
                        coroutineScope.launch {
                            // The send is launched on the remembered scope and is not awaited, so
                            // the replace below runs without waiting for it.
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // A random code gives a new key, so Voyager creates a new screen model
                        // whose isLoadedOnce starts false, and the details are fetched again. The
                        // tab index is kept. For example, "detailedbatchscreen1" may become
                        // "detailedbatchscreen734219".
                        rootNavigator.replace(
                            DetailedBatchScreen(
                                batchId,
                                selectedTabIndex,
                                Random.nextInt(),
                            ),
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}

// Handles the back press: goes back within the web view when history exists,
// and otherwise pops the screen navigator.
fun handleBackPress(
    webViewNavigator: WebViewNavigator,
    navigator: Navigator
) {
    // canGoBack is read at the moment of the press, so a single function serves both the toolbar
    // back action and the system back handler.
    if (webViewNavigator.canGoBack) {
        // Go back in WebView's history stack if possible
        webViewNavigator.navigateBack()
    } else {
        // Otherwise, pop the Voyager screen navigator
        navigator.pop()
    }
}

// Bottom sheet that lets the user pick a slot and book it, or raise an enquiry
// when exactly two slot groups with one slot each are offered.
@Composable
fun BookSlotsBottomSheet(
    slots: Map<String, List<Slot>>?,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Enquiry is offered only for exactly two slot groups of one slot each. For example, {A:[s1],
    // B:[s2]} gives true, while one group of two slots or three groups gives false. A null map
    // gives false because the equality fails first, and the && then smart-casts slots to non-null
    // for all().
    val showEnquiry = slots?.size == 2 && slots.all { it.value.size == 1 }
    // Starts as null and is forgotten when the sheet leaves composition, so each opening of the
    // sheet starts with nothing selected.
    var selectedSlot by remember { mutableStateOf<Slot?>(null) }

    // Dismissing does not close the sheet here. It asks the view model to set the sheet state to
    // false, and the state decides whether the sheet is drawn.
    PWCBottomSheet(
        onDismiss = {
            onEvent(DetailedBatchContract.Event.ChangeSlotsSheetState(false))
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Slots View
                SlotsSelectionContent(
                    slots = slots ?: emptyMap(),
                    onSlotSelected = { selectedSlot = it },
                )

                Spacer(Modifier.height(24.dp))

                // Recomputed on every recomposition. The CTA stays disabled until a slot has been
                // picked.
                val isAddedToCart = selectedSlot != null

                // The click handler checks selectedSlot again with let, so OnBookSlot is sent only
                // with a non-null slot.
                CtaComponent(
                    handleSlots = true,
                    enquiryEnabled = showEnquiry,
                    isCtaEnabled = isAddedToCart,
                    onCtaClicked = {
                        selectedSlot?.let { onEvent(DetailedBatchContract.Event.OnBookSlot(it)) }
                    },
                    onEnquiryClicked = { onEvent(DetailedBatchContract.Event.RaiseEnquiry) }
                )
            }
        }
    )
}

// Bottom bar showing the fee summary, the discount tag and the purchase button for a batch.
@Composable
fun BottomBar(batchDetail: BatchSummary, modifier: Modifier, onClick: () -> Unit) {
    // Fee row. The currency symbol and whole total come first, then the struck-through amount,
    // then the discount tag, and the purchase button sits at the far end.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    PWCText(
                        text = getCurrency(batchDetail.feeCurrency),
                        style = localTextStyles.current.h4SemiBold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Shows the text before the first dot, which drops the fraction without
                    // rounding. For example, 1499.99 or "1499.00" both show as 1499.
                    PWCText(
                        text = batchDetail.feeTotal.toString().substringBefore("."),
                        style = localTextStyles.current.h4SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Also cut at the first dot, and drawn grey with a line through it.
                    PWCText(
                        text = batchDetail.feeAmount.substringBefore("."),
                        color = Color.Gray,
                        decoration = TextDecoration.LineThrough
                    )

                }
                Spacer(modifier = Modifier.width(8.dp))
                // The discount is cut the same way. For example, "20.50" shows as "20 % OFF".
                DiscountTag(discount = "${batchDetail.feeDiscount.substringBefore(".")} % OFF")
            }
            // The weighted spacer takes up the free width and pushes the 180dp button to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The total is converted to an Int, which truncates. A total of 0 or 0.5 therefore
            // shows "Enroll Now", and 1 or more shows "Buy Now".
            PWCButton(
                text = if (batchDetail.feeTotal.toDouble().toInt() == 0) "Enroll Now" else "Buy Now",
                modifier = Modifier.width(180.dp),
                onClick = onClick
            )
        }
    }
}

/**
 * Draws a horizontal row of option chips. Below it, the section for state.currentlySelectedOption
 * is filled from state and batch fields, and its clicks are turned into view model events.
 */
@Composable
fun DetailedBatchDescriptionContent(
    state: DetailedBatchContract.State,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Remembered once. mapOf keeps insertion order, so the chips appear as Details, Teachers,
    // Syllabus, Demo and FAQ. Each Options pairs an option with its chip icon.
    val options = remember {
        mapOf(
            Option.Details to Options(Option.Details, Res.drawable.ic_detail),
            Option.Teachers to Options(Option.Teachers, Res.drawable.ic_teacher),
            Option.Syllabus to Options(Option.Syllabus, Res.drawable.ic_syllabus),
            Option.Demo to Options(Option.Demo, Res.drawable.ic_demo),
            Option.FAQ to Options(Option.FAQ, Res.drawable.ic_faqs)
        )
    }

    val optionsList = remember { options.keys.toList() } // Option keys in display order

    LazyRow(
        modifier = Modifier.padding(vertical = 10.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each chip receives the whole map and the state so it can find its own icon and work out
        // whether it is selected.
        items(optionsList) { item ->
            DetailedBatchOption(
                item = item,
                options = options,
                state = state,
                onEvent = onEvent
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        when (state.currentlySelectedOption) {
            Option.Details -> {
                DetailsSection(state = state)
            }

            Option.Demo -> {
                // If the batch has not loaded, an empty slug is passed.
                DemoSection(
                    demoVideos = state.demoVideos,
                    batchSlug = state.detailedBatch?.batchSlug.orEmpty(),
                    onEvent = onEvent
                )
            }

            Option.Syllabus -> {
                // Both callbacks are remembered per onEvent, so SyllabusSection gets the same
                // lambda instances until onEvent changes. Each click sends two events in order:
                // first an OnCheckoutScheduleClickEvent tagged "download" or "view", then the
                // action itself.
                SyllabusSection(
                    syllabus = state.detailedBatch?.syllabus.orEmpty(),
                    onDownloadClicked = remember(onEvent) {
                        { syllabus ->
                            onEvent(
                                DetailedBatchContract.Event.OnCheckoutScheduleClickEvent(
                                    "download",
                                    syllabus
                                )
                            )
                            // The syllabus fileId goes in as the file reference and subjectName as
                            // the file name.
                            onEvent(
                                DetailedBatchContract.Event.DownloadFile(
                                    syllabus.fileId,
                                    syllabus.subjectName
                                )
                            )
                        }
                    },
                    onViewPdfClicked = remember(onEvent) {
                        { syllabus ->
                            onEvent(
                                DetailedBatchContract.Event.OnCheckoutScheduleClickEvent(
                                    "view",
                                    syllabus
                                )
                            )
                            // Only the fileId is sent, and the view model decides how to open it.
                            onEvent(DetailedBatchContract.Event.ViewFile(syllabus.fileId))
                        }
                    }
                )
            }

            Option.Teachers -> {
                // Whether the teacher sheet is visible and which detail it shows both come from
                // state. Clicking a teacher or dismissing the sheet only sends events.
                TeachersSection(
                    showBottomSheet = state.isTeacherBottomSheetVisible,
                    teachers = state.detailedBatch?.teachers.orEmpty(),
                    teacherDetail = state.teacherDetail,
                    onTeacherClicked = remember(onEvent) { { onEvent(DetailedBatchContract.Event.OnTeacherClicked(it)) } },
                    onBottomSheetDismiss = remember(onEvent) {{ onEvent(DetailedBatchContract.Event.DismissTeacherBottomSheet) }}
                )
            }

            Option.FAQ -> {
                // Only the FAQ id is sent. Whether an entry is open is read from each Faq's
                // isExpanded in state, so the view model toggles it.
                FAQSection(
                    allFaqs = state.faqs,
                    onFAQClicked = remember(onEvent) { { onEvent(DetailedBatchContract.Event.OnFaqClicked(it)) } }
                )
            }
        }
    }
}

/**
 * Adds study room cells to a lazy grid. With hasStudyRoom set, it adds a header, a full-width
 * notice when lastVisitedStudyRoom is null, and one indexed cell per room. The last-visited
 * section needs a non-empty list and a non-null lastVisitedStudyRoom. For example, 3 rooms, no
 * last visited and a null lastVisitedStudyRoom give header, notice and 3 cells. The empty state
 * appears only when both lists are empty.
 */
private fun LazyGridScope.studyRoomGridContent(
    hasStudyRoom: Boolean,
    lastVisitedStudyRoom: Subject?,
    study_rooms: List<Subject>,
    last_visited: List<Subject>,
    slotStatus: SlotStatus,
    onStudyRoomSelected: (Subject) -> Unit,
    reorderingList: SnapshotStateList<Subject>,
    onStudyRoomDragStarted: (Subject) -> Unit,
    onLastVisitedSelected: (Subject) -> Unit
) {
    if (hasStudyRoom) {
        item {
            StudyRoomHeaderContent(slotStatus, onStudyRoomSelected)
        }
        if (lastVisitedStudyRoom == null)
            // maxLineSpan makes the item span the whole row, whatever number of columns the grid
            // has.
            item(span = { GridItemSpan(maxLineSpan) }) {
                FailedToRetrieveLastVisited()
            }
        itemsIndexed(study_rooms) { index, reordableStudyRoon ->
            StudyRoomItemsContent(
                index,
                reordableStudyRoon,
                onStudyRoomSelected,
                reorderingList,
                onStudyRoomDragStarted
            )
        }
    }
    // Both conditions are needed, so a failed last-visited lookup hides this section even when the
    // list has entries.
    if (last_visited.isNotEmpty() && lastVisitedStudyRoom != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            LastVisitedHeaderContent()
        }
        items(last_visited) { study_room ->
            StudyRoomItemsDefaultContent(study_room, onLastVisitedSelected)
        }
    }

    if (study_rooms.isEmpty() && last_visited.isEmpty()) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            EmptyStudyRoomContent()
        }
    }
}

/**
 * A 58dp circular button whose image size, vertical offset, background and border animate between
 * the selected and unselected looks when todaySchedule changes.
 */
@Composable
fun TodayScheduleBox(
    todaySchedule: Boolean,
    onTodayScheduleBoxClicked: () -> Unit
) {
    val primaryColor = LocalThemeColors.current.primaryColor
    val greyColors = LocalThemeColors.current.greyPaletteColors
    val borderColor = primaryColor.primary_50
    val iconColor = greyColors.grey_100
    val hoverBorderColor = primaryColor.primary_400


    // Despite its name, this value is used below as a downward offset for the image. It springs
    // between 4dp when selected and 8dp when not, with a low-bounce, low-stiffness spring.
    val imageTopLeadingRadius by animateDpAsState(
        targetValue = if (todaySchedule) 4.dp else 8.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow,
            visibilityThreshold = Dp.VisibilityThreshold
        )
    )
    // The image sits at the bottom of the 58dp circle and is pushed down by the offset above, so
    // the clip hides its lower part. For example, when unselected a 50dp image moved 8dp down
    // loses 8dp below the edge.
    val imageSize by animateDpAsState(
        targetValue = if (todaySchedule) 54.dp else 50.dp
    )
    // Animates between primary_50 when selected and grey_100 when not.
    val boxBackgroundColor by animateColorAsState(
        targetValue = if (todaySchedule) borderColor else iconColor
    )
    // Remembered so the ripple's press state lasts across recompositions.
    val indicatorInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = indicatorInteractionSource,
                indication = ripple(),
                onClick = onTodayScheduleBoxClicked
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes first, so the 2dp selected border and the background are both drawn
        // inside the circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .conditional(todaySchedule) {
                    border(
                        BorderStroke(2.dp, hoverBorderColor),
                        CircleShape
                    )
                }
                .background(boxBackgroundColor)
                .size(58.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_today_schedule),
                contentDescription = "book",
                modifier = Modifier
                    .size(imageSize)
                    .align(Alignment.BottomCenter)
                    .offset(y = imageTopLeadingRadius)
            )
        }

    }
}

/**
 * Converts an Int pixel count to dp at the current density and returns the bare Float, not a Dp.
 * For example, 100 px at density 2.0 gives 50f.
 */
@Composable
fun Int.pxToDp() = LocalDensity.current.run { toDp() }.value

/**
 * A round subject button. When selected it shows a gradient circle with the book raised and a
 * filled label pill. Otherwise it shows a grey circle with the book lowered and plain label text.
 */
@Composable
fun SubjectBox(subjectName : String, isSelected: Boolean, onSubjectClicked : () -> Unit){
    val primary50 = localThemeColors.current.primaryColor.primary_50
    val primary200 = localThemeColors.current.primaryColor.primary_200
    val primary500 = localThemeColors.current.primaryColor.primary_500
    val grey100 = localThemeColors.current.greyPaletteColors.grey_100
    // The book icon sits lower in the circle while the subject is not selected
    val bookOffset = animateDpAsState(
        targetValue = if (isSelected) 0.dp else 12.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow,
            visibilityThreshold = Dp.VisibilityThreshold
        )
    )
    val interactionSource = remember { MutableInteractionSource() }
    // indication is null, so a tap on a subject shows no ripple.
    Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null){
                onSubjectClicked()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =  Modifier
                .clip(CircleShape)
                .conditional(condition = isSelected) {
                    this
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    primary50,
                                    primary200

                                )
                            )
                        )
                }
                .conditional(condition = !isSelected) {
                    background(color = grey100)
                }
                .size(58.dp),
        ){
            // Aligned to the bottom and moved by the animated offset, so the book springs up into
            // view as the subject becomes selected.
            Image(
                painter = painterResource(Res.drawable.ic_book),
                contentDescription = "book",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = bookOffset.value)
            )
        }
        Spacer(
            modifier = Modifier.size(2.dp)
        )
        PWCText(
            modifier = Modifier.conditional(condition = isSelected) {
                this
                    .clip(RoundedCornerShape(6.dp))
                    .background(primary500)
                    .padding(horizontal = 12.dp, vertical = 2.dp)
            },
            text = subjectName,
            style = if(isSelected) localTextStyles.current.bodyTinySemiBold else localTextStyles.current.bodyTinyMedium,
            color = if(isSelected) localThemeColors.current.basicColor.color_FFFFFF
            else localThemeColors.current.textPaletteColors.body_text_2
        )
    }
}

// Homework content composable: hosts the generic web view and routes its
// JavaScript bridge callbacks to navigation and to the screen's events.
@Composable
fun HomeWorkContent(
    url: String,
    homeworkNavigator: WebViewNavigator,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Taken from the composition, so web callbacks push and pop on the navigator that holds this
    // screen.
    val navigator = LocalNavigator.currentOrThrow
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The handler is built with the name "JSBridge" and a callbacks object. Each call the page
        // makes through it lands in the matching method below, and most of them become view model
        // events.
        val jsHandler = HomeWorkJsHandler(
            "JSBridge",
            object : HomeworkJsCallbacks {
                override fun startTest(testUrl: String) {
                    Napier.d("controller is here for start test")
                    // Joins strings without encoding. For example, testUrl "abc" becomes WEB_URL
                    // followed by "/practice/abc", opened in a web screen with a toolbar titled
                    // "Test".
                    val link = BuildKonfig.WEB_URL + "/practice/" + testUrl
                    navigator.push(
                        GenericWebScreen(
                            url = link,
                            title = "Test",
                            isToolbarEnabled = true
                        )
                    )
                }

                override fun downloadFile(fileUrl: String, fileName: String) {
                    // Goes through the view model as a DownloadFile event. The page's file URL and
                    // name are passed on unchanged.
                    onEvent(DetailedBatchContract.Event.DownloadFile(fileUrl, fileName))
                }

                override fun buyNow(batchId: String) {
                    // Uses the batch id the page supplies, which need not match this screen's
                    // batchId.
                    onEvent(DetailedBatchContract.Event.OnNavigateToOrderSummary(batchId))
                }

                override fun loadVideoPlayer(url: String) {
                    onEvent(DetailedBatchContract.Event.LoadVideoPlayer(url))
                }
                override fun exitScreen() {
                    // Pops the Voyager screen directly, without stepping back through the web
                    // view's history.
                    navigator.pop()
                }
                override fun openDeeplink(deeplink: String) {}
            }
        )

        // Only logs each URL change and loading state. Nothing else reacts to them.
        val onUrlChange: (String, LoadingState) -> Unit = { url, state ->
            Napier.i(
                tag = "Morziz-Generic-Web-Component",
                message = "onUrlChange - $url , state - $state"
            )
        }

        // Shares homeworkNavigator with the screen's back handling, so a system back press first
        // walks this page's history.
        GenericWebComponent(
            url = url,
            modifier = Modifier.fillMaxSize(),
            handler = jsHandler,
            navigator = homeworkNavigator,
            onUrlChange = onUrlChange
        )
    }
}

/**
 * Draws a teacher card's 84dp background. A pastel fill, a patterned image and three corner
 * circles are all tinted from the same palette slot, and the teacher photo sits in the center.
 */
@Composable
fun IndividualTeacherBackground(index: Int, imageUrl: String){
    val secondary_yellow_50 = localThemeColors.current.secondaryColor.secondary_yellow_50
    val secondary_orange_50 = localThemeColors.current.secondaryColor.secondary_orange_50
    val secondary_violet_50 = localThemeColors.current.secondaryColor.secondary_violet_50
    val secondary_red_50 = localThemeColors.current.secondaryColor.secondary_red_50
    val secondary_blue_50 = localThemeColors.current.secondaryColor.secondary_blue_50
    val secondary_green_50 = localThemeColors.current.secondaryColor.secondary_green_50
    val secondary_yellow_300 = localThemeColors.current.secondaryColor.secondary_yellow_300
    val secondary_orange_300 = localThemeColors.current.secondaryColor.secondary_orange_300
    val secondary_violet_300 = localThemeColors.current.secondaryColor.secondary_violet_300
    val secondary_red_300 = localThemeColors.current.secondaryColor.secondary_red_300
    val secondary_blue_300 = localThemeColors.current.secondaryColor.secondary_blue_300
    val secondary_green_300 = localThemeColors.current.secondaryColor.secondary_green_300
    // Both lists are remembered without keys, so the theme colors are read once while this item
    // stays composed. Each list has six entries, and the fill and the tint at the same position
    // belong together.
    val backgroundColorList = remember { listOf(secondary_yellow_50, secondary_orange_50, secondary_violet_50, secondary_red_50, secondary_blue_50, secondary_green_50) }
    val bgColorTintList = remember { listOf(secondary_yellow_300, secondary_orange_300, secondary_violet_300, secondary_red_300, secondary_blue_300, secondary_green_300) }

    // The slot is index % 6. For example, index 7 picks slot 1, an orange fill with an orange
    // tint, so colors repeat every six teachers.
    Box(
        modifier = Modifier.clip(shape = RoundedCornerShape(8.dp)).background(backgroundColorList[index % backgroundColorList.size]).height(84.dp),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(Res.drawable.ic_bg_1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.TopStart),
            painter = painterResource(Res.drawable.ic_circle_1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.BottomStart).padding(start = 15.dp),
            painter = painterResource(Res.drawable.ic_circle_2),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        Image(
            modifier = Modifier.align(Alignment.BottomEnd),
            painter = painterResource(Res.drawable.ic_circle_3),
            contentDescription = "",
            colorFilter = ColorFilter.tint(bgColorTintList[index % bgColorTintList.size])
        )
        // Loaded from the network. If loading fails, the bundled default teacher image is shown
        // instead.
        AsyncImage(
            model = imageUrl,
            contentDescription = "teacher",
            modifier = Modifier.align(Alignment.Center),
            error = painterResource(Res.drawable.ic_default_teacher)
        )
    }
}

/**
 * A bordered, rounded, clickable row with the thumbnail on the left, and the title and publish
 * date stacked on the right.
 */
@Composable
fun IndividualDemoVideo(
    demoVideo: DemoVideo,
    onDemoVideoClicked: () -> Unit
) {
    val strokeBorder = BorderStroke(
        width = 1.dp,
        color = localThemeColors.current.pwStrokeColor.strokeLight,
    )
    val interactionSource = remember { MutableInteractionSource() }
    // The border is drawn before the clip and the ripple sits inside the clip, so the press effect
    // keeps the 12dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(strokeBorder, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onDemoVideoClicked

            ).padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        DemoVideoThumbnail(
            demoVideo = demoVideo,
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Its 90dp height matches the thumbnail. SpaceBetween pins the title to the top and the
        // date to the bottom, and titles longer than three lines end with an ellipsis.
        Column(
            modifier = Modifier.fillMaxWidth().height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ){
            PWCText(
                text = demoVideo.title,
                color = localThemeColors.current.textPaletteColors.heading_AAA,
                style = localTextStyles.current.bodyRegSemiBold,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            PWCText(
                text = demoVideo.publishedAt,
                color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                style = localTextStyles.current.bodySmallMedium,
            )
        }

    }
}
@Composable
fun DemoVideoThumbnail(
    demoVideo: DemoVideo
) {
    // A 140x90dp rounded frame layered from the bottom up: the image, the duration badge at the
    // bottom start and the play badge at the bottom end.
    Box(
        modifier = Modifier
            .size(width = 140.dp, height = 90.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // A blank imageUrl, including one made only of spaces, uses the bundled banner. Any other
        // value is loaded remotely and cropped to fill the frame.
        if(demoVideo.imageUrl.isBlank()) {
            Image(
                painter = painterResource(Res.drawable.ic_default_video_banner),
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                model = demoVideo.imageUrl,
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The duration is checked with isNotEmpty, not isBlank, so a duration made only of spaces
        // still shows a badge.
        if (demoVideo.duration.isNotEmpty()) {
            DemoVideoDuration(
                duration = demoVideo.duration,
                modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
            )
        }
        // Drawn for every video. It only marks the thumbnail, and taps are handled by the
        // surrounding row.
        DemoPlayButton(
            modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp)
        )
    }
}

@Composable
fun DemoVideoDuration(
    duration: String,
    modifier: Modifier = Modifier,
){
    // A white semibold label on a rounded grey_800 chip.
    PWCText(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(localThemeColors.current.greyPaletteColors.grey_800)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = duration,
        color = localThemeColors.current.basicColor.color_FFFFFF,
        style = localTextStyles.current.bodyTinySemiBold
    )
}

@Composable
fun DemoPlayButton(modifier: Modifier = Modifier) {
    // The padding comes after the clip and background, so the white-tinted play icon sits 6dp
    // inside its grey circle.
    Image(
        painter = painterResource(Res.drawable.ic_play_filled),
        contentDescription = "play",
        modifier = modifier
            .clip(CircleShape)
            .background(localThemeColors.current.greyPaletteColors.grey_800)
            .padding(6.dp),
        colorFilter = ColorFilter.tint(localThemeColors.current.basicColor.color_FFFFFF)
    )
}

@Composable
fun DetailsSection(state: DetailedBatchContract.State) {
    // Lists the details, then the overview and then the long description. Each optional block
    // brings its own spacer, so no empty gap is left when it is hidden.
    LazyColumn {
        item { DetailsSectionItem(state = state)(this) }
        // Shown when the overview list exists and has at least one entry. A missing batch or an
        // empty list hides it along with its 12dp spacer.
        if (!state.detailedBatch?.overView.isNullOrEmpty()) {
            item { Spacer(modifier = Modifier.height(12.dp)) }
            item {
                DetailsOverviewItem(state = state).DetailsOverviewItem(this)
            }
        }
        // Hidden only when a description is present but blank
        if (state.detailedBatch?.longDescription?.isBlank() != true) {
            // For example, a null longDescription passes, because null?.isBlank() is null, which
            // is not true. A description of "  " is hidden.
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item {
                DetailsDescriptionItem(state = state).DetailsDescriptionItem(this)
            }
        }
    }
}

/**
 * Three fixed rows: name, date range and subject list. Missing values become empty strings, so the
 * rows are always drawn.
 */
@Composable
fun BatchDetailsInfo(batch: DetailedBatch?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        IndividualBatchDetailsInfo(
            icon = Res.drawable.ic_video_watching,
            "Class name", batch?.batchName ?: ""
        )

        // The dates are joined with " - ". For example, startDate S with no endDate gives "S - ",
        // and no batch gives " - ".
        IndividualBatchDetailsInfo(
            Res.drawable.ic_calendar, "Date",
            "${batch?.startDate ?: ""} - ${batch?.endDate ?: ""}"
        )

        // The subject list is formatted by formatSubjects. A missing batch or list gives an empty
        // string.
        IndividualBatchDetailsInfo(
            Res.drawable.ic_subjects, "Subjects",
            batch?.allSubjectsList?.formatSubjects() ?: ""
        )

    }
}

// A row showing an icon next to a title and its content.
@Composable
fun IndividualBatchDetailsInfo(
    icon: DrawableResource,
    title: String,
    content: String,
) {
    // The 32dp icon uses the title as its content description. The title and content are stacked
    // to its right with a 2dp gap.
    Row(
        modifier =
            Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter =
                painterResource(
                    icon,
                ),
            contentDescription = title,
            modifier = Modifier.size(32.dp),
        )
        Spacer(
            Modifier.size(
                10.dp,
            ),
        )
        Column {
            PWCText(
                text = title,
                color =
                    localThemeColors.current.textPaletteColors.body_text_2,
                style =
                    localTextStyles.current.bodyRegMedium,
            )
            Spacer(Modifier.size(2.dp))
            PWCText(
                text = content,
                color =
                    localThemeColors.current.textPaletteColors.heading_AAA,
                style =
                    localTextStyles.current.subSemiBold,
            )
        }
    }
}

// An "Overview" heading followed by the overview items laid out in a flow row.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BatchDetailsOverView(overview: List<Overview>) {
    // Draws a bold heading, then wraps the overview tiles onto as many lines as needed, with 12dp
    // between tiles and between lines.
    Column {
        PWCText(
            text = "Overview",
            style = localTextStyles.current.h4Bold,
        )
        FlowRow(
            modifier =
                Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each entry's key becomes the large text and its value the small caption below,
            // matching IndividualOverView's parameter order.
            overview.forEach { over ->
                IndividualOverView(over.key, over.value)
            }
        }
    }
}

/**
 * A rounded tile with a blue border over a top-to-bottom blue gradient. The large blue content
 * sits above the smaller title, and both are centered.
 */
@Composable
fun IndividualOverView(content: String, contentTitle: String){
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                BorderStroke(
                    1.dp, localThemeColors.current.secondaryColor.secondary_blue_200
                ), RoundedCornerShape(12.dp)
            )
            .background(
                Brush.verticalGradient(
                    listOf(
                        localThemeColors.current.secondaryColor.secondary_blue_25,
                        localThemeColors.current.secondaryColor.secondary_blue_200
                    )
                )
            )
            .padding(horizontal = 10.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PWCText(
            text = content,
            color = localThemeColors.current.secondaryColor.secondary_blue_500,
            style = localTextStyles.current.h4Bold,
        )

        Spacer(Modifier.size(2.dp))

        PWCText(
            text = contentTitle,
            style = localTextStyles.current.bodySmallSemiBold
        )
    }
}

/**
 * Renders an HTML fragment in a web view and shows a centered spinner until the web view reports
 * that loading has finished.
 */
@Composable
fun BatchDetailExtraInfo(
    html: String
){
    // Starts true, and the WebView's isLoading callback sets it. The spinner is declared first, so
    // the web view is drawn over it.
    val isLoading = remember { mutableStateOf(true) }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading.value) {
            CjrCircularIndicator(Modifier.align(Alignment.Center))
        }
        // The fragment is trimmed of common indentation and wrapped by getHTML into a full page
        // before loading.
        WebView(
            htmlContent = getHTML(html.trimIndent()),
            modifier = Modifier.fillMaxWidth(),
            isUrl = false,
            isLoading = { isLoading.value = it }
        )
    }
}

// Keeps the content inside the JavaScript template literal it is placed in
private fun escapeForTemplateLiteral(content: String) = content
    .replace("\\", "\\\\")
    .replace("`", "\\`")
    .replace("\${", "\\\${")
    .replace("</", "<\\/")

/**
 * Wraps a fragment in a complete HTML page that sets the fragment as the innerHTML of the content
 * div. The fragment goes inside a JavaScript template literal, so it is escaped first. Backslashes
 * are doubled first so that later escapes are not doubled. A backtick becomes \`, "${" is escaped
 * so the page does not interpolate it, and "</" becomes "<\/" so "</script>" cannot close the
 * script. The script follows the div, so getElementById finds the div when it runs.
 */
fun getHTML(content: String) = """
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                body {
                    font-family: 'Reddit Sans', sans-serif;
                }
            </style>
            <link href="https://fonts.googleapis.com/css2?family=Reddit+Sans:wght@400;700&display=swap" rel="stylesheet">
        </head>
        <body>
            <div id="content"></div>
        </body>
        <script>
            const rawHtmlString = `${escapeForTemplateLiteral(content)}`;
            const contentDiv = document.getElementById('content');
            contentDiv.innerHTML = rawHtmlString;
        </script>
        </html>
    """.trimIndent()

// Shows the FAQ list, or an empty state when there are no FAQs.
@Composable
internal fun FAQSection(
    allFaqs: List<Faq>,
    onFAQClicked: (String) -> Unit
) {
    // FAQs fill the available area. An empty list shows the shared empty state, and otherwise
    // entries are spaced 12dp apart.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if(allFaqs.isEmpty()){
            NoContentAvailable()
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keyed by FAQ id, so each entry keeps its own remembered state as the list
                // changes. Compose lazy lists require unique keys and fail on a duplicate id.
                items(
                    items = allFaqs,
                    key = { item -> item.id }
                ) { item ->
                    IndividualFAQ(
                        faq = item,
                        onFAQClicked = { onFAQClicked(item.id) }
                    )
                }
            }
        }
    }
}

// One expandable FAQ entry: title row with an arrow, and the HTML description when expanded.
@Composable
fun IndividualFAQ(faq: Faq, onFAQClicked: () -> Unit) {
    // The description's HTML is parsed once when the entry enters composition. The effect is keyed
    // by Unit, so a changed description is not parsed again while the entry stays composed.
    val state = rememberRichTextState()
    LaunchedEffect(Unit) {
        state.setHtml(faq.description)
    }
    // animateContentSize comes before the clip, so opening and closing animate the height inside
    // the 12dp rounded border. The whole card is the click target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                RoundedCornerShape(12.dp)
            )
            .animateContentSize()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onFAQClicked
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PWCText(
                modifier = Modifier.weight(1f),
                text = faq.title,
                style = LocalTextStyles.current.bodyRegSemiBold
            )
            Spacer(modifier = Modifier.size(16.dp))
            // The same arrow drawable is turned to 90 degrees when open and 270 degrees when
            // closed, so it points opposite ways in the two states.
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = "faq",
                modifier = Modifier
                    .size(24.dp)
                    .rotate(
                        if (faq.isExpanded) {
                            90f
                        } else {
                            270f
                        }
                    )
            )
        }

        // The divider and the rich-text body appear only for an open entry. The parsed state is
        // kept while the entry is closed.
        if (faq.isExpanded) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalThemeColors.current.pwStrokeColor.strokeExtraLight
            )
            RichText(
                state = state,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 14.dp
                ),
                color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                style = LocalTextStyles.current.bodyRegMedium
            )
        }
    }
}

// Shows a placeholder when the list is empty, a single PDF viewer for one item,
// or a grid of syllabus items otherwise.
@Composable
fun SyllabusSection(
    syllabus: List<Syllabus>,
    onDownloadClicked: (Syllabus) -> Unit,
    onViewPdfClicked: (Syllabus) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when (syllabus.size) {
            0 -> NoContentAvailable()
            // With exactly one entry, the PDF is shown inline from its fileId. There are no view
            // or download buttons in that case, so neither callback can fire.
            1 -> PdfViewerScreenContent(syllabus[0].fileId)
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(330.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(syllabus) {
                        syllabus_ ->
                    SubjectSyllabusComponent(
                        syllabusTitle = syllabus_.subjectName,
                        syllabusIcon = Res.drawable.ic_pdf,
                        onViewPdfClicked = { onViewPdfClicked(syllabus_) },
                        onDownloadClicked = { onDownloadClicked(syllabus_) }
                    )
                }
            }
        }
    }
}

// This file holds part of the screen's top-level functions. This part draws one
// syllabus row with a subject name and view and download actions.
@Composable
fun IndividualSyllabus(
    syllabus: Syllabus,
    onViewClicked: () -> Unit,
    onDownloadClicked: () -> Unit
) = SubjectSyllabusComponent(syllabus.subjectName, Res.drawable.ic_pdf, onViewClicked, onDownloadClicked)

// The same row by its title and icon; every syllabus of this version is a PDF.
@Composable
fun SubjectSyllabusComponent(
    syllabusTitle: String,
    syllabusIcon: DrawableResource,
    onViewPdfClicked: () -> Unit,
    onDownloadClicked: () -> Unit
) {
    // The icon comes first, and the weighted title column takes all free width, so the two 36dp
    // action buttons are pushed to the end of the row.
    Row(
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).border(
            BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
            shape = RoundedCornerShape(12.dp)
        ).fillMaxWidth().padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(syllabusIcon),
            contentDescription = "pdf"
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            PWCText(
                text = syllabusTitle
            )
        }
        // The padding comes after clickable, so the whole 36dp bordered square reacts to taps
        // while the eye icon is inset 8dp. The download button below is built the same way.
        Image(
            painter = painterResource(Res.drawable.ic_eye),
            contentDescription = "view",
            modifier = Modifier.border(
                BorderStroke(1.dp, LocalThemeColors.current.greyPaletteColors.grey_10),
                shape = RoundedCornerShape(10.dp)
            ).size(36.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onViewPdfClicked
            ).padding(8.dp)
        )
        Spacer(modifier = Modifier.size(6.dp))
        Image(
            painter = painterResource(Res.drawable.ic_download),
            contentDescription = "download",
            modifier = Modifier.border(
                BorderStroke(1.dp, LocalThemeColors.current.greyPaletteColors.grey_10),
                shape = RoundedCornerShape(10.dp)
            ).size(36.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onDownloadClicked
            ).padding(8.dp)
        )
    }
}

/**
 * Shows teachers in an adaptive grid with at least 160dp per cell, or the empty state. A tapped
 * teacher goes to onTeacherClicked, and the details sheet is driven entirely by showBottomSheet.
 */
@Composable
fun TeachersSection(
    showBottomSheet: Boolean,
    teachers: List<Teacher>,
    teacherDetail: TeacherDetail?,
    onTeacherClicked: (Teacher) -> Unit,
    onBottomSheetDismiss: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (teachers.isEmpty()) {
            NoContentAvailable()
        } else {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 160.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The index is passed down so each card's background and subject chip cycle
                // through the color slots by position.
                itemsIndexed(teachers) { index, teacher ->
                    IndividualTeacher(
                        index = index,
                        teacher = teacher,
                        onClick = {
                            onTeacherClicked(teacher)
                        }
                    )
                }
            }
        }
    }

    // Sits outside the Box, so the sheet depends only on showBottomSheet. teacherDetail may still
    // be null here, and the sheet then shows empty text with the placeholder image.
    if (showBottomSheet) {
        PWCBottomSheet(onDismiss = onBottomSheetDismiss) {
            TeacherDetailsContent(
                teacherDetail = teacherDetail
            )
        }
    }
}

/**
 * A bordered, rounded, clickable card with the colored background and photo, the teacher's name
 * centered on one line, and the subject chip colored by index.
 */
@Composable
fun IndividualTeacher(
    index: Int,
    teacher: Teacher,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeColors.current.pwStrokeColor.strokeLight
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IndividualTeacherBackground(
            index = index,
            imageUrl = teacher.image
        )

        Spacer(modifier = Modifier.height(8.dp))

        PWCText(
            modifier = Modifier.fillMaxWidth(),
            text = teacher.name,
            style = LocalTextStyles.current.bodyRegSemiBold,
            align = TextAlign.Center,
            maxLines = 1
        )

        Spacer(modifier = Modifier.size(4.dp))

        TeacherSubject(
            index = index,
            subjectName = teacher.subject
        )
    }
}

// Clickable chip with an icon and a title in a row. Colours and text style follow
// whether it is selected; the border is drawn only when it is not selected.
@Composable
fun OptionsChip(
    selected: Boolean,
    icon: DrawableResource,
    title: String,
    onClick: () -> Unit
) {
    val strokeLight = localThemeColors.current.pwStrokeColor.strokeLight
    // The border is drawn only when the chip is not selected. Selected chips get a primary_500
    // fill, and unselected chips get the theme's unspecified color.
    Row(modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .conditional(condition = !selected) {
            border(
                BorderStroke(1.dp, strokeLight),
                RoundedCornerShape(8.dp)
            )
        }
        .clickable(onClick = onClick)
        .background(
            if (selected)
                localThemeColors.current.primaryColor.primary_500
            else
                localThemeColors.current.basicColor.color_unspecified
        )
        .padding(vertical = 6.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // The icon tint and the text color and weight switch together: white and bold when
        // selected, grey and semibold when not.
        Image(painter = painterResource(icon), contentDescription = title, colorFilter = ColorFilter.tint(
            if (selected)
                localThemeColors.current.basicColor.color_FFFFFF
            else
                localThemeColors.current.greyPaletteColors.grey_600
        ))
        Spacer(modifier = Modifier.size(4.dp))
        PWCText(
            text = title,
            color = if (selected)
                localThemeColors.current.greyPaletteColors.white
            else
                localThemeColors.current.textPaletteColors.body_text_2,
            style = if (selected)
                localTextStyles.current.bodySmallBold
            else
                localTextStyles.current.bodySmallSemiBold
        )

    }

}

// One chip of the option row: selected when it is the current option, a tap selects it.
@Composable
fun DetailedBatchOption(
    item: Option,
    options: Map<Option, Options>,
    state: DetailedBatchContract.State,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // getValue throws if the option is missing from the map. The map built in
    // DetailedBatchDescriptionContent covers all five chips, so every lookup succeeds there.
    OptionsChip(
        selected = state.currentlySelectedOption == item,
        icon = options.getValue(item).icon,
        title = item.title,
        onClick = { onEvent(DetailedBatchContract.Event.ChangeOption(item)) }
    )
}

// The app bar composable that wraps its content in a surface, supplying theme colours,
// elevation, padding, shape and window insets when the caller does not give them.
@Composable
fun CjrDetailedBatchAppBar(
    backgroundColor: Color = LocalThemeColors.current.basicColor.color_FFFFFF,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        end = 0.dp),
    shape: Shape = RectangleShape,
    windowInsets: WindowInsets = WindowInsets(
        left = 0.dp
    ),
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)
) {
    // The surface applies the background, content color, elevation and shape.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = shape
    ) {
        // Children that read LocalContentAlpha get the medium alpha. The default insets and
        // padding are zero on every side, so by default the row adds no spacing.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Lays the content out in a row inside the window insets and content padding
            Row(
                modifier = Modifier
                    .windowInsetsPadding(windowInsets)
                    .padding(contentPadding),
                content = content)
        }
    }
}

// Draws the teacher details: name, qualification, video or thumbnail, tags, the about section and the
// featured line.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeacherDetailsContent(teacherDetail: TeacherDetail?) {

    val thumbnailGradient = LocalThemeColors.current.basicColor.transparent_40000000

    // Black at 40% alpha. It is the lower color of the overlay gradient on the thumbnail and the
    // placeholder.
    val videoBgColor = LocalThemeColors.current.basicColor.color_000000.copy(alpha = 0.4F)

    // Both flags start false and are remembered without keys, so they reset only when the sheet
    // content leaves composition. Pressing play sets both flags, and the video's stop callback
    // clears both.
    var isVideoShown by remember {
        mutableStateOf(false)
    }

    var isVideoControlsShown by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            //Teacher name
            PWCText(
                text = teacherDetail?.name.orEmpty(),
                style = LocalTextStyles.current.h3Bold.copy(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            LocalThemeColors.current.primaryColor.primary_600,
                            LocalThemeColors.current.primaryColor.primary_300
                        )
                    )
                )
            )

            //spacer
            Spacer(modifier = Modifier.size(2.dp))

            //qualification
            PWCText(
                text = teacherDetail?.qualification.orEmpty(),
                style = LocalTextStyles.current.bodySmallSemiBold
            )

            //spacer
            Spacer(modifier = Modifier.size(14.dp))

            //video or thumbnail
            if (isVideoShown) {
                // Inside this branch isVideoShown is true, so mute follows isVideoControlsShown
                // alone. Pressing play starts the video muted, and each tap on it toggles muting.
                // The URL is trimmed, and a missing one becomes empty.
                VideoPlayer(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = {
                                isVideoControlsShown = !isVideoControlsShown
                            }
                        ),
                    videoUrl = teacherDetail?.videoUrl?.trim().orEmpty(),
                    isMuted = isVideoShown && isVideoControlsShown,
                    isPlaying = isVideoShown,
                    onVideoStop = { _, _ ->
                        isVideoShown = false
                        isVideoControlsShown = false
                    },
                    onVideoRestart = { _, _ ->

                    }
                )
            } else {
                Box(
                    modifier = Modifier.aspectRatio(16f / 9f)
                ) {
                    // A non-blank thumbnail URL is loaded remotely. A missing teacher or a blank
                    // thumbnail falls back to the bundled logo, and both get the same overlay.
                    if (teacherDetail != null && !teacherDetail.thumbnail.isNullOrBlank()) {
                        //thumbnail
                        AsyncImage(
                            model = teacherDetail.thumbnail,
                            contentDescription = "",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .drawWithCache {
                                    // Built once per size by drawWithCache. The gradient runs from
                                    // a ninth of the height to the bottom and is multiplied over
                                    // the drawn image. For example, on a 180px-tall image it
                                    // starts at 20px.
                                    val gradient = Brush.verticalGradient(
                                        listOf(thumbnailGradient, videoBgColor),
                                        startY = this.size.height / 9,
                                        endY = (this.size.height)
                                    )
                                    onDrawWithContent {
                                        drawContent()
                                        drawRect(
                                            gradient,
                                            blendMode = BlendMode.Multiply,
                                        )
                                    }
                                }
                        )
                    } else {
                        //placeholder logo
                        Image(
                            painter = painterResource(Res.drawable.ic_pw_logo),
                            contentDescription = "teacher",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .drawWithCache {
                                    val gradient = Brush.verticalGradient(
                                        listOf(thumbnailGradient, videoBgColor),
                                        startY = this.size.height / 9,
                                        endY = (this.size.height)
                                    )
                                    onDrawWithContent {
                                        drawContent()
                                        drawRect(
                                            gradient,
                                            blendMode = BlendMode.Multiply,
                                        )
                                    }
                                }
                        )
                    }
                    // Starts the video only when the teacher is known and videoUrl trims to a
                    // non-empty string. Otherwise the tap does nothing, and the thumbnail stays.
                    PlayButton(
                        color = LocalThemeColors.current.basicColor.color_FFFFFF,
                        modifier = Modifier.align(Alignment.Center),
                        onClick = {
                            if (teacherDetail != null) {
                                if (teacherDetail.videoUrl != null) {
                                    if (teacherDetail.videoUrl.trim().isNotEmpty()) {
                                        isVideoShown = true
                                        isVideoControlsShown = true
                                    }
                                }
                            }
                        }
                    )
                }
            }

            //spacer
            Spacer(modifier = Modifier.size(14.dp))
            //about me
            if (!(teacherDetail?.tags == null || teacherDetail.tags!!.isEmpty()) || !(teacherDetail == null || teacherDetail.about.isNullOrBlank())){
                // The heading appears when the teacher has at least one tag or a non-blank about
                // text. For example, no tags but about "x" still shows it.
                PWCText(
                    text = "About Me",
                    style = LocalTextStyles.current.subBold
                )
            }

            //Tags
            if (!(teacherDetail == null || teacherDetail.tags == null || teacherDetail.tags!!.isEmpty())) {
                // Each tag is a rounded pill on a light blue background, wrapped across lines with
                // 6dp gaps.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    teacherDetail.tags?.forEach {
                        PWCText(
                            text = it,
                            style = LocalTextStyles.current.bodySmallSemiBold,
                            modifier = Modifier.clip(RoundedCornerShape(30.dp)).background(LocalThemeColors.current.secondaryColor.secondary_blue_50).padding(
                                horizontal = 8.dp,
                                vertical = 4.dp
                            )
                        )
                    }
                }
            }

            //about me
            if (!(teacherDetail == null || teacherDetail.about.isNullOrBlank())){
                //spacer
                Spacer(modifier = Modifier.size(12.dp))
                // The about HTML goes through getHTML and is shown in a fixed 100dp area that
                // scrolls vertically. The web view's loading callback is ignored.
                WebView(
                    htmlContent = getHTML("""
                    ${teacherDetail.about}
                """.trimIndent()),
                    modifier = Modifier
                        .height(100.dp)
                        .verticalScroll(rememberScrollState()),
                    isUrl = false,
                    isLoading = { _ ->

                    }
                )
            }
        }

        // The featured line is shown only when it is non-blank. The quote image sits at the start,
        // with up to three lines of centered text across the full width.
        if (!(teacherDetail == null || teacherDetail.featuredLined.isNullOrBlank())) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(LocalThemeColors.current.secondaryColor.secondary_orange_100)
            ) {

                Image(
                    painter = painterResource(Res.drawable.ic_semicolon),
                    contentDescription = "teacher",
                    modifier = Modifier
                        .padding(start = 8.dp)
                )

                PWCText(
                    text = teacherDetail.featuredLined,
                    style = LocalTextStyles.current.bodyRegSemiBold,
                    align = TextAlign.Center,
                    maxLines = 3,
                    modifier = Modifier
                        .padding(vertical = 12.dp, horizontal = 12.dp)
                        .fillMaxWidth()
                )

            }
        }
    }
}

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
    // Maps each of the four class modes to the two ends of the card's horizontal gradient. It is
    // remembered without keys, so the theme colors are read once per composition of the card.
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
    // Maps each mode to the color of the status strip drawn at the top of the inner panel.
    val color = remember {
        mutableMapOf(
            ClassMode.ENDED to grey500,
            ClassMode.LIVE to primary500,
            ClassMode.CANCELED to secondaryRed500,
            ClassMode.UPCOMING to secondaryYellow500
        )
    }

    // The !! lookups require classMode to be one of the four keys in cardData. The same holds for
    // color below.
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
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner column starts 2dp lower and paints over the rest of this 20dp strip. The
            // mode color therefore shows as a thin band along the top, and around the column's
            // rounded corners.
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(7.dp))
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(
                        color = color[classMode]!!

                    )
            )
            // LIVE classes get a primary_50 panel so they stand out. Every other mode uses white.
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
                                // For a cancelled class, the start time is struck through.
                                PWCText(
                                    text = individualSchedule.startTime,
                                    style = LocalTextStyles.current.bodyTinyMedium,
                                    color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
                                    decoration = if(classMode == ClassMode.CANCELED) TextDecoration.LineThrough else null
                                )
                                // The Join Class button appears only for LIVE classes, pushed to
                                // the end of the time row by a weighted spacer.
                                if (classMode == ClassMode.LIVE) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    // The checks run in order, and the first match wins. A
                                    // premiumCohort schedule joins live, penpencilvdo is reported
                                    // as recorded, and a zoomWebinar with a non-empty publicUrl
                                    // joins on Zoom. Anything else sends a non_webrtc click and
                                    // then NotAPremiumWebRtc. For example, a zoomWebinar with an
                                    // empty publicUrl falls through to that last branch.
                                    LiveClassButtonStudyRoom{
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
                                            onEvent(DetailedBatchContract.Event.OnScheduleClickEvent(
                                                individualSchedule = individualSchedule,
                                                type = "recorded",
                                                fromPage = "study_room"))


                                        }
                                        else if (individualSchedule.urlType == "zoomWebinar" && !individualSchedule.publicUrl.isNullOrEmpty()) {
                                            onEvent(
                                                DetailedBatchContract.Event.OnJoinZoomClass(
                                                    individualSchedule = individualSchedule,
                                                    type = "live",
                                                    fromPage = "study_room",
                                                    id = individualSchedule.id
                                                )
                                            )
                                        } else {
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
            // The schedule's rating is passed as index, and having any homework turns on the
            // attachments button.
            StudyRoomClassFooter(
                index = individualSchedule.rating,
                classMode = classMode,
                onRatingClick = onRatingClick,
                isEnabled = individualSchedule.homeWork.isNotEmpty(),
                onAttachmentClick = onAttachmentClick,
                onViewClassClick = {
                    if(individualSchedule.embedCode == null && individualSchedule.videoUrl == null && individualSchedule.hlsUrl == null){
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

@Composable
fun StudyRoomClassFooter(index: Int, classMode: ClassMode, onRatingClick: (Int) -> Unit, isEnabled: Boolean, onAttachmentClick: () -> Unit, onViewClassClick: () -> Unit){
    when(classMode) {
        ClassMode.LIVE -> {
            // Live classes show an empty box here
            Box (contentAlignment = Alignment.TopStart) {
            }
        }

        ClassMode.ENDED -> {
            // The stored rating is shifted to a zero-based star index. For example, a rating of 3
            // becomes 2, which tints stars 0 to 2, and a rating of 0 becomes -1, which leaves
            // every star unrated and clickable.
            StudyRoomClassEnded(
                rating = index-1,
                onRatingClick = onRatingClick,
                hasAttachment = isEnabled,
                onAttachmentClick = onAttachmentClick,
                onViewClassClick = onViewClassClick
            )
        }

        ClassMode.UPCOMING -> {
            // Upcoming and cancelled footers both use the shared home widgets at a fixed 46dp
            // height.
            UpcomingClass(Modifier.height(46.dp))
        }

        ClassMode.CANCELED -> {
            ClassCancelled(Modifier.height(46.dp))
        }
    }
}

@Composable
fun StudyRoomClassCancelled(modifier: Modifier= Modifier){
    Column(verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start){

        PWCText(text="English")

        Spacer(modifier = Modifier.height(8.dp))

        Spacer(modifier=Modifier.height(8.dp))

        ClassCancelled()
    }
}

@Composable
fun LiveClassButtonStudyRoom(onClick:() -> Unit){
    val gradientBrush= Brush.verticalGradient(colors= listOf(
        localThemeColors.current.primaryColor.primary_500,
        localThemeColors.current.primaryColor.primary_300
    ))
    // A 20dp rounded pill with a vertical primary_500 to primary_300 gradient. Since clickable
    // comes after the clip, the whole pill is the tap target.
    Row (
        modifier = Modifier
            .height(20.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                brush = gradientBrush
            )
            .clickable(onClick = { onClick() })
            .padding(start = 6.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PWCText(text = "Join Class", color = localThemeColors.current.basicColor.color_FFFFFF, style = localTextStyles.current.bodyTinySemiBold)
        Spacer(modifier = Modifier.size(6.dp))
        Image(painter = painterResource(Res.drawable.ic_play), contentDescription = "Play", modifier = Modifier.padding(vertical = 2.dp))
    }
}

// This file holds part of the detailed batch screen: the study room class
// cards, one for a class that has ended and one for a live class.

@Composable
fun StudyRoomClassEnded(
    rating: Int,
    modifier: Modifier = Modifier,
    hasAttachment: Boolean,
    onAttachmentClick: () -> Unit,
    onViewClassClick: () -> Unit,
    onRatingClick: (Int) -> Unit,
) {
    // A white rounded panel with a row of five stars and, below it, the attachments button and the
    // view-class button.
    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(color = localThemeColors.current.basicColor.color_FFFFFF)
                .fillMaxWidth()
                .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Star i is tinted yellow when i <= rating, and the rest keep the drawable's own
            // colors. onRatingClick receives the zero-based star index. For example, with rating
            // -1 every star is untinted and tappable, and tapping the third sends 2. With rating
            // 2, stars 0 to 2 are tinted.
            repeat(5) {
                val index = it
                // Stars can only be tapped while no rating has been given yet.
                val modifiers =
                    Modifier
                        .size(24.dp)
                        .conditional(
                            condition = rating <= -1,
                            modifier = {
                                clickable { onRatingClick(index) }
                            },
                        )
                Image(
                    painter = painterResource(Res.drawable.ic_plain_star),
                    contentDescription = "Star",
                    modifier = modifiers,
                    colorFilter =
                        if (index <= rating) {
                            ColorFilter.tint(localThemeColors.current.secondaryColor.secondary_yellow_500)
                        } else {
                            null
                        },
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The attachments button appears only when there is homework, and then it shares the
            // row equally with the view-class button.
            if (hasAttachment) {
                Attachments(
                    modifier = Modifier.weight(1.0f),
                    onAttachmentClick = onAttachmentClick,
                )
            }
            // The view-class label uses two lines when the two buttons share the row and one line
            // when it is alone.
            CustomViewClassButton(
                modifier = modifier.weight(1.0f),
                textLines = 2.takeIf { hasAttachment } ?: 1,
                onViewClassClicked = onViewClassClick,
            )
        }
    }
}

@Composable
fun StudyRoomClassLive(
    modifier: Modifier = Modifier,
) {
}
