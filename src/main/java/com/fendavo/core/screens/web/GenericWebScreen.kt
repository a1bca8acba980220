/*
 * Shows a web page as a Voyager screen and routes what the page and the user do through
 * GenericWebViewModel. Content sends LoadData once, then renders ScreenContent from the model's
 * state and reacts to its effects: a file download, a confirm dialog for an outside link, or
 * leaving the screen. contentSection builds the web view and a "JSBridge" handler whose callbacks
 * turn page calls into model events. Orientation moves in a loop: the page or the back key asks
 * for a new one, the model stores it as requestedOrientation, and Content applies it with
 * RequestOrientation and also reads it to decide what back does.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavo.core.arch.util.deeplink.DeepLink
import com.fendavo.core.arch.util.deeplink.DeepLinkNavigationHelper
import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.evdaren.core.ui.widgets.webview.web.LoadingState
import com.evdaren.core.ui.widgets.webview.web.WebContent
import com.evdaren.core.ui.widgets.webview.web.WebViewState
import com.evdaren.core.ui.widgets.webview.web.rememberWebViewNavigator
import com.evdaren.core.utils.AppUtils
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.currentKoinScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * A Voyager screen for one URL; when requiresAuth is true it is passed with the URL in the
 * LoadData event, and title and isToolbarEnabled only matter when the page is not full screen.
 */
class GenericWebScreen(
    val url: String,
    private val requiresAuth: Boolean = false,
    private val title: String? = null,
    private val isToolbarEnabled: Boolean = false,
    // Back goes through the page's own history before it leaves the screen.
    private val canGoBack: Boolean = true,
    // The page fills the whole screen: no toolbar, and the status and navigation bars hidden while it shows.
    private val isFullScreenWebView: Boolean = false,
) : Screen {

    /**
     * Voyager ties a screen's ScreenModel to its key, so the random suffix gives each instance its
     * own GenericWebViewModel even when two screens share a URL.
     */
    override val key: String = "verify" + Random.nextInt()

    @Composable
    @OptIn(InternalVoyagerApi::class)
    override fun Content() {
        val viewModel = koinScreenModel<GenericWebViewModel>()
        val downloadManager = koinInject<KMMDownloadManager>()
        val state = viewModel.uiState.collectAsState()
        // Holds the pending link dialog; it starts dismissed and only an OpenLink effect opens it.
        val dialogState = remember { mutableStateOf<DialogState>(DialogState.Dismiss) }

        val navigator = LocalNavigator.currentOrThrow

        // A Unit key runs this once while the screen stays in composition, so recomposition does
        // not reload the page.
        LaunchedEffect(Unit) {
            Napier.d("url - $url", tag = "Morziz-Generic-Web")
            viewModel.processEvent(GenericWebContract.Event.LoadData(url, requiresAuth))
        }

        LaunchedEffect(Unit) {
            launch {
                // collectLatest cancels an effect still being handled when a newer one arrives;
                // every branch here is a quick call, so in practice each effect runs to the end.
                viewModel.effect.collectLatest {
                    when (it) {
                        is GenericWebContract.Effect.DownloadFile -> {
                            // Hands the download to the platform download manager with the URL and
                            // name the effect carries.
                            downloadManager.download(it.url, it.name)
                        }

                        is GenericWebContract.Effect.OpenLink -> {
                            // The link is not opened at once; it waits in dialogState until the
                            // user confirms in the dialog below.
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
            // The toolbar shows only when it was asked for and the page is not full screen, so a
            // full-screen page never gets a toolbar.
            ScreenContent(
                state.value,
                title,
                isToolbarEnabled && !isFullScreenWebView,
                canGoBack,
                {
                    // Page requests to rotate go to the model as events instead of being applied
                    // here; the new orientation comes back through state.requestedOrientation.
                    viewModel.processEvent(
                        GenericWebContract.Event.ChangeOrientation(
                            it
                        )
                    )
                }) { event ->
                viewModel.processEvent(event)
            }
            // Drawn after ScreenContent in the same Box, so whatever it shows sits on top of the
            // web page.
            HandleBaseUiComponents(
                viewModel,
                true,
                handleErrors = true,
                enableSupportButton = true
            )
        }

        // The confirm action only acts on an OpenLink state; in every case both confirm and
        // dismiss reset the dialog to Dismiss, so it closes either way.
        ConfirmationDialog(
            title = "Exit Class",
            body = "Do you want to proceed out of the class?",
            onActionClick = { _ ->
                when (dialogState.value) {
                    is DialogState.OpenLink -> {
                        val link = (dialogState.value as DialogState.OpenLink).link
                        // replace swaps this screen for the link's screen, so back from the linked
                        // page skips this page; the new screen always has a toolbar with the title
                        // "Info".
                        navigator.replace(GenericWebScreen(link, title = "Info", isToolbarEnabled = true))
                    }

                    else -> {}
                }

                dialogState.value = DialogState.Dismiss
            }, onDismissRequest = {
                dialogState.value = DialogState.Dismiss
            }, dialogState = dialogState.value
        )

        // Runs on every composition while the flag is set, so the bars stay hidden as long as this
        // screen is shown.
        if (isFullScreenWebView) {
            RequestFullScreen()
        }

        // Nothing is forced until the model sets an orientation; null leaves the device as it is.
        state.value.requestedOrientation?.let {
            RequestOrientation(it)
        }


        // Back in landscape first returns to portrait; otherwise it leaves the screen.
        BackHandler(enabled = true) {
            // Examples: LANDSCAPE sends ChangeOrientation(PORTRAIT) and stays on the screen;
            // PORTRAIT pops; null also pops.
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

/**
 * Wraps the page in a Scaffold whose top bar exists only when isToolbarEnabled is true; the back
 * icon sends the same OnBackPressed event the page can send.
 */
@Composable
fun ScreenContent(
    state: GenericWebContract.State,
    title: String? = null,
    isToolbarEnabled: Boolean = false,
    canGoBack: Boolean = true,
    onRequestOrientationChange: (Orientation) -> Unit,
    onEvent: (GenericWebContract.Event) -> Unit
) {
    Scaffold(
        topBar = {
            if (isToolbarEnabled) {
                CjrDetailedBatchAppBar(
                    backgroundColor = Color.White,
                    elevation = 4.dp
                ) {
                    Column {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 14.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_back),
                                contentDescription = "back",
                                modifier = Modifier.clip(CircleShape).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = remember(onEvent) { { onEvent.invoke(GenericWebContract.Event.OnBackPressed()) } }
                                )
                            )

                            Spacer(modifier = Modifier.size(4.dp))
                            // A null title shows as empty text; weight(1f) gives the title the
                            // rest of the row, and a long title is cut to one line with an
                            // ellipsis.
                            PWCText(
                                modifier = Modifier.weight(1f),
                                text = title ?: "",
                                style = LocalTextStyles.current.subBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        },
        content = { contentSection(state, canGoBack, onRequestOrientationChange, onEvent) }
    )
}

/**
 * Builds the web view once a URL is in state, shows a spinner while the page loads, and wires
 * every bridge callback to an event or a platform action.
 */
@Composable
private fun contentSection(
    state: GenericWebContract.State,
    canGoBack: Boolean,
    onRequestOrientationChange: (Orientation) -> Unit,
    onEvent: (GenericWebContract.Event) -> Unit
) {
    // Starts true so the spinner shows before the web view reports any loading state.
    val isLoading = remember { mutableStateOf(true) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (isLoading.value) {
            CjrCircularIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // While the model has not yet set a URL, only the spinner is shown.
        if (state.url.isNotEmpty()) {
            // remember with no keys builds this state once, so a later change to state.url does
            // not rebuild it.
            val webViewState by remember {
                mutableStateOf(
                    WebViewState(WebContent.Url(state.url)).apply {
                        webSettings.apply {
                            customUserAgentString =
                                "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.6367.171 Mobile Safari/537.36"
                            supportZoom = false
                            isJavaScriptEnabled = true
                            allowUniversalAccessFromFileURLs = false
                            androidWebSettings.apply {
                                domStorageEnabled = true
                                allowFileAccess = true
                                useWideViewPort = true
                            }
                            isJavaScriptEnabled = true
                        }
                        // Seeds the spinner from the state's starting loadingState: Initializing
                        // or Loading keep it on, Finished turns it off.
                        isLoading.value = when (loadingState) {
                            LoadingState.Finished -> false
                            LoadingState.Initializing, is LoadingState.Loading -> true
                        }
                    }
                )
            }
            val webViewNavigator = rememberWebViewNavigator()
            val koinScoop = currentKoinScope()
            // The helper is looked up once per Koin scope, not on every recomposition.
            val deeplinkHelper = remember(koinScoop) { koinScoop.get<DeepLinkNavigationHelper>() }
            // The callback object below is built during composition, and backVideoPlayer reads
            // this holder when the page calls it, so it sees the latest orientation, not the one
            // captured when the object was made.
            val currentState = rememberUpdatedState(state.requestedOrientation)
            Napier.i("Loading Url - ${state.url}", tag = "Morziz-Generic-Web")
            Napier.i("State Orientation - ${state.requestedOrientation}", tag = "Morziz-Generic-Web")
            GenericWebComponent(
                content = WebContent.Url(state.url),
                handler = VideoPlayerJsHandler(
                    name = "JSBridge",
                    jsCallbacks = object : GenericWebScreenCallbacks {
                        override fun closeReport() {
                            // Leaves the screen through the model's back path, passing the message
                            // the model gets when no report card exists.
                            onEvent(GenericWebContract.Event.OnBackPressed("Report Card not present for this Goal/Batch!"))
                        }

                        override fun toggleFullscreen(orientation: Orientation) {
                            // Goes to the view model through onRequestOrientationChange, so the
                            // change is stored in state and not applied here.
                            onRequestOrientationChange(orientation)
                        }

                        override fun downloadFile(fileUrl: String, fileName: String) {
                            onEvent.invoke(GenericWebContract.Event.DownloadFile(fileName, fileUrl))
                        }

                        // Example: in LANDSCAPE the page leaves fullscreen and the screen goes to
                        // PORTRAIT but stays open; in any other orientation the screen is closed
                        // through OnBackPressed.
                        override fun backVideoPlayer() {
                            // In landscape, leave the page's fullscreen mode and go back to portrait instead of closing
                            if (currentState.value == Orientation.LANDSCAPE) {
                                // Tries the standard fullscreen API first and the webkit-prefixed
                                // one second, and does nothing when neither reports a fullscreen
                                // element.
                                webViewNavigator.evaluateJavaScript(
                                    """
                                        (function() {
                                            if (document.fullscreenElement) {
                                                document.exitFullscreen();
                                            } else if (document.webkitFullscreenElement) {
                                                document.webkitExitFullscreen();
                                            }
                                        })();
                                    """.trimIndent()
                                )
                                onEvent(GenericWebContract.Event.ChangeOrientation(Orientation.PORTRAIT))
                                // The early return keeps the landscape case from also sending
                                // OnBackPressed and closing the screen.
                                return
                            }
                            onEvent(GenericWebContract.Event.OnBackPressed())
                        }

                        override fun openLink(url: String) {
                            onEvent(GenericWebContract.Event.OpenLink(url))
                        }

                        override fun openDialer(phNumber: String) {
                            // Goes straight to AppUtils without the view model, so the dialer
                            // opens with no event or effect.
                            AppUtils.openDialer(phNumber)
                        }

                        override fun exitScreen() {
                            onEvent(GenericWebContract.Event.OnBackPressed())
                        }

                        override fun openDeeplink(deeplink: String) {
                            // Builds a DeepLink from the string the page sent and hands it to the
                            // helper to update the navigation stack; the log line runs after the
                            // helper returns.
                            deeplinkHelper.updateNavigationStack(DeepLink.fromUrl(deeplink))
                            Napier.i("Unhandled Js Callback - openDeeplink($deeplink)", tag = "Morziz-Generic-Web-Call")
                        }
                    }
                ),
                navigator = webViewNavigator,
                canGoBack = canGoBack,
                onStateChange = remember {
                    { loadingState ->
                        Napier.i("onStateChange - $loadingState", tag = "Morziz-Generic-Web")
                        // Any state other than Finished, such as Initializing or Loading, keeps
                        // the spinner on.
                        isLoading.value = loadingState !is LoadingState.Finished
                    }
                },
                onUrlChange = remember {
                    { urlString, loadingState ->
                        Napier.i("onUrlChange - $urlString , state - $loadingState", tag = "Morziz-Generic-Web")
                    }
                }
            )
        }
    }
}
