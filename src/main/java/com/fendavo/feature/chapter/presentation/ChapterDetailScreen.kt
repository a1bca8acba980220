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
     * Every instance returns the same key, so screens for different chapters cannot be told apart
     * by it.
     */
    override val key: ScreenKey
        get() = "ChapterDetailScreen"

    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<ChapterDetailViewModel>()
        val state = viewModel.uiState.collectAsState()
        val downloadManager = koinInject<KMMDownloadManager>()
        val navigator = LocalNavigator.currentOrThrow
        val shareChooser=koinInject<ShareChooser>()
        LaunchedEffect(Unit) {
            // Seeds the screen model only while no lectures are loaded, so returning to a retained
            // model does not reset it; with no batchSummary nothing is sent at all.
            if (state.value.allLecture == null && batchSummary != null) {
                // A summary that fails to decode becomes null, and SetInitialData is still sent
                // with the slugs and names.
                val list = try {
                    JSON.decodeFromString<BatchSummary?>(batchSummary)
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
                // Sent after SetInitialData so the tab change applies to the data just set.
                viewModel.processEvent(ChapterDetailsContract.Event.SetTab(ChapterSection.Lecture))
            }
        }
        LaunchedEffect(Unit) {
            launch {
                // collectLatest cancels handling of an effect that is still suspended when the
                // next one arrives.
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
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ChapterDetailScreenContent(state = state.value) {
                viewModel.processEvent(
                    it
                )
            }

            // Placed after the content inside the Box so the snackbar and loader draw on top of it.
            viewModel.HandleBaseUiComponents(
                enableSnackBar = true,
                enableLoader = true
            )
        }
    }
}
