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

class DetailedBatchScreen(
    val batchId: String,
    private val selectedTabIndex: Int = 0,
    val code: Int = 1,
) : Screen {
    /**
     * Voyager scopes screen models by this key, so a different code gives a new screen with its
     * own DetailedBatchViewModel instead of reusing the old one.
     */
    override val key: String
        get() = "detailedbatchscreen$code"

    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<DetailedBatchViewModel>()
        val state = viewModel.uiState.collectAsState()
        val fullScreenState = viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        val manager = koinInject<KMMDownloadManager>()
        val localNavigator = LocalNavigator.currentOrThrow
        val rootNavigator = localNavigator.rootNavigator()
        val coroutineScope = rememberCoroutineScope()
        val webViewNavigator = WebViewNavigator(coroutineScope)
        val shareChooser = koinInject<ShareChooser>()
        val navigationResultExtension = rememberNavigationResultExtension()
        val result = navigationResultExtension.getResult<PaymentResultModel>("order-status").value
        val permissionController = LocalPermissionController.current
        // Runs whenever the "order-status" result changes. Only successful results that request a
        // refresh act. If the batch is already updated, the result is passed one screen further
        // back. Otherwise only the purchase state here is refreshed.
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
        LaunchedEffect(Unit) {
            // Only the first visit fetches. Returning to this screen later reuses the loaded state
            // instead of reloading it. The tab change is sent after the fetch and is skipped for
            // the default tab 0.
            if (!state.value.isLoadedOnce) {
                viewModel.processEvent(DetailedBatchContract.Event.GetBatchDetails(batchId))
                if (selectedTabIndex != 0)
                    viewModel.processEvent(DetailedBatchContract.Event.ChangeTab(selectedTabIndex))
            }
            launch {
                // collectLatest cancels an effect handler that is still running when the next
                // effect arrives.
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is DetailedBatchContract.Effect.DownloadFile -> {
                            manager.download(effect.fileUrl, effect.fileName)
                        }

                        is DetailedBatchContract.Effect.NavigateToPdfViewer ->
                            localNavigator.push(PdfViewerScreen(effect.fileUrl))

                        is DetailedBatchContract.Effect.NavigateToChapterDetails -> {
                            localNavigator.push(
                                ChapterDetailScreen(
                                    try {
                                        // A null summary is still encoded, and an encoding failure
                                        // is logged and replaced with null, so the chapter screen
                                        // always opens.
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
                            shareChooser.shareLink(effect.message)
                        }

                        is DetailedBatchContract.Effect.NavigateToOrderSummary -> {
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
                            val result = PaymentResultModel(true, true)
                            // With navigateToHome the result goes back through popWithResult.
                            // Otherwise it is only stored under "order-status" and this screen
                            // stays open.
                            if (effect.navigateToHome)
                                navigationResultExtension.popWithResult(result, "order-status")
                            else
                                navigationResultExtension.setResult("order-status", result)
                        }

                        is DetailedBatchContract.Effect.OpenLiveVideoPlayer -> {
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
        Box(modifier = Modifier.fillMaxSize()) {
            DetailedBatchScreenContent(
                state = state.value,
                homeworkNavigator = webViewNavigator,
                viewModel::processEvent,
                onBack = { handleBackPress(webViewNavigator, localNavigator) },
            )
            // The system back press takes the same path as the top bar back button, so the web
            // view can handle it before the navigator pops.
            BackHandler(true) {
                handleBackPress(webViewNavigator, localNavigator)
            }
            // Shows the shared loader, snackbar and full-screen error handling from the base view
            // model.
            viewModel.HandleBaseUiComponents(
                enableErrorDialog = true,
                enableLoader = true,
                enableSnackBar = true,
            )

            when (val error = fullScreenState.value) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage,
                    ) {
                        // Clear the error, then reload the screen under a fresh key
                        coroutineScope.launch {
                            // Sending null clears the full-screen error. This runs in a coroutine
                            // because send may suspend.
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // Replacing with a random code changes the key, so the reload starts from
                        // a fresh view model rather than the one holding the error state. The tab
                        // index is kept.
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
