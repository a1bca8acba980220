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

class WeeklyScheduleScreen (val batchId: String, val code: Int = 1)  : Screen {
    /**
     * The key includes code, so a screen built with a different code counts as a new screen and
     * gets its own screen model instead of reusing this one.
     */
    override val key: String = "WeeklyScheduleScreen$code"
    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<WeeklyScheduleViewModel>()
        val state by viewModel.uiState.collectAsState()
        val downloadManager: KMMDownloadManager = koinInject()
        val uiError by viewModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val navigator = LocalNavigator.currentOrThrow
        val rootNavigator = navigator.rootNavigator()
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
            // The screen model outlives this composable while the screen stays on the stack, so
            // coming back from a pushed screen does not fetch again.
            if (!state.isLoadedOnce) {
                viewModel.processEvent(WeeklyScheduleContract.Event.FetchData(batchId))
            }
            launch {

                // collectLatest cancels any unfinished handling when a newer effect arrives.
                viewModel.effect.collectLatest { effect ->
                    when(effect) {
                        WeeklyScheduleContract.Effect.NavigateToPreviousScreen -> navigator.pop()
                        is WeeklyScheduleContract.Effect.DownloadFile -> downloadManager.download(effect.homeWork.attachmentId, effect.homeWork.topic)
                        is WeeklyScheduleContract.Effect.NavigateToPdfViewer -> {
                            navigator.push(PdfViewerScreen(effect.fileUrl))
                        }
                        is WeeklyScheduleContract.Effect.OpenLiveVideoPlayer -> navigator.push(RecordedLiveClassExtension(effect.url, true, effect.id, batchId))
                        is WeeklyScheduleContract.Effect.OpenVideoPlayer -> {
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
            // Content is drawn first so the base UI components and the error screen appear on top
            // of it in the Box.
            WeeklyScheduleScreenContent(state = state, onEvent = { viewModel.processEvent(it) })
            viewModel.HandleBaseUiComponents(enableLoader = true, enableSnackBar = true, enableErrorDialog = true)
            when(val error = uiError) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage
                    ) {
                        scope.launch {
                            // Clears the full-screen error before the screen is replaced.
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // A new random code gives a new key, so the replacement starts with a
                        // fresh view model that has not loaded yet and fetches the batch again.
                        rootNavigator.replace(WeeklyScheduleScreen(batchId, Random.nextInt()))
                    }
                }
                else -> { }
            }
        }
    }
}
