package com.fendavo.core.screens.web

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.internal.BackHandler
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.util.ui.ConfirmationDialog
import com.fendavo.util.ui.DialogState
import com.fendavo.widgets.KMMDownloadManager
import io.github.aakira.napier.Napier
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

class GenericWebScreen(
    val url: String,
    private val requiresAuth: Boolean = false,
    private val title: String? = null,
    private val isToolbarEnabled: Boolean = false,
) : Screen {

    /**
     * A fresh random key per instance keeps two screens with the same url distinct on the
     * navigator stack, so replacing one with another is not treated as the same screen.
     */
    override val key: String = "verify" + Random.nextInt()

    @Composable
    @OptIn(InternalVoyagerApi::class)
    override fun Content() {
        val viewModel = koinScreenModel<GenericWebViewModel>()
        val downloadManager = koinInject<KMMDownloadManager>()
        val state = viewModel.uiState.collectAsState()
        val dialogState = remember { mutableStateOf<DialogState>(DialogState.Dismiss) }

        val navigator = LocalNavigator.currentOrThrow

        // Keyed on Unit, so the page loads once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            Napier.d("url - $url", tag = "Morziz-Generic-Web")
            viewModel.processEvent(GenericWebContract.Event.LoadData(url, requiresAuth))
        }

        LaunchedEffect(Unit) {
            launch {
                // collectLatest cancels handling of an earlier effect if a new one arrives while
                // it is still suspended.
                viewModel.effect.collectLatest {
                    when (it) {
                        is GenericWebContract.Effect.DownloadFile -> {
                            downloadManager.download(it.url, it.name)
                        }

                        is GenericWebContract.Effect.OpenLink -> {
                            // Links are not opened directly; the confirmation dialog decides, and
                            // only its action navigates.
                            dialogState.value = DialogState.OpenLink(it.link)
                        }

                        GenericWebContract.Effect.OnBackPressed -> {
                            navigator.pop()
                        }
                    }
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            ScreenContent(
                state.value,
                title,
                isToolbarEnabled,
                {
                    viewModel.processEvent(
                        GenericWebContract.Event.ChangeOrientation(
                            it
                        )
                    )
                }) { event ->
                viewModel.processEvent(event)
            }
            viewModel.HandleBaseUiComponents(enableLoader = true, enableErrorDialog = true)
        }

        ConfirmationDialog(
            title = "Exit Class",
            body = "Do you want to proceed out of the class?",
            onActionClick = { _ ->
                when (dialogState.value) {
                    is DialogState.OpenLink -> {
                        val link = (dialogState.value as DialogState.OpenLink).link
                        // Replace, not push: the link screen takes this screen's place, so back
                        // from it does not return here.
                        navigator.replace(GenericWebScreen(link, title = "Info", isToolbarEnabled = true))
                    }

                    else -> {}
                }

                dialogState.value = DialogState.Dismiss
            }, onDismissRequest = {
                dialogState.value = DialogState.Dismiss
            }, dialogState = dialogState.value
        )

        // Orientation is only forced while the state holds a request.
        state.value.requestedOrientation?.let {
            RequestOrientation(it)
        }


        // Back in landscape first returns to portrait; otherwise it leaves the screen.
        BackHandler(enabled = true) {
            // With no requested orientation, or one other than landscape, back leaves the screen.
            state.value.requestedOrientation?.let { orientation ->
                if (orientation == Orientation.LANDSCAPE) {
                    viewModel.processEvent(
                        GenericWebContract.Event.ChangeOrientation(Orientation.PORTRAIT)
                    )
                } else {
                    navigator.pop()
                }
            } ?: navigator.pop()
        }
    }
}
