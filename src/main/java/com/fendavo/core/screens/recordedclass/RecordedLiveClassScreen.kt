/*
 * Loads a class page into a web view after asking for microphone and camera permissions, and tells
 * the page whether each permission is granted through query parameters. Loading goes through
 * RecordedClassViewModel: its uiState drives ScreenContent, the requested orientation and the
 * loading, error and toast overlays, and its effect flow drives downloads, link handling and exit.
 * Permission status runs in a loop: on each resume the live grant status is sent as
 * UpdatePermissions, and when the state's flags change, the effect that rebuilds the link and
 * sends LoadData starts again. Leaving the page goes through dialogState, which a back press or an
 * outside link sets and ConfirmationDialog acts on when confirmed.
 */
package com.fendavo.core.screens.recordedclass

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.internal.BackHandler
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.screens.web.Orientation
import com.fendavo.core.screens.web.RequestOrientation
import com.fendavo.feature.checkout.presentation.OrderSummaryScreen
import com.fendavo.util.DialogNavigator
import com.fendavo.util.LocalDialogNavigator
import com.fendavo.util.rootNavigator
import com.fendavo.util.ui.ConfirmationDialog
import com.fendavo.util.ui.DialogState
import com.fendavo.util.ui.PermissionsHandler
import com.fendavo.util.urlOpener.UrlOpener
import com.fendavo.widgets.KMMDownloadManager
import com.obvovo.resolver.theme.LocalPermissionController
import com.evdaren.core.ui.widgets.webview.web.rememberWebViewNavigator
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.random.Random

/**
 * Holds what the page needs. url gets permission parameters added before loading; scheduleId and
 * batchId go to the view model with it; canGoBack is passed to ScreenContent; title and className
 * are only logged here.
 */
internal class RecordedLiveClassScreen(
    val url: String,
    private val requiresAuth: Boolean = false,
    private val scheduleId: String,
    private val batchId: String,
    private val canGoBack: Boolean = true,
    private val title: String = "",
    private val className: String = ""
) :
    Screen {
    /**
     * The random suffix gives each instance its own key, so two instances of this screen (for
     * example, two classes opened one after the other) do not share one key-scoped screen model.
     */
    override val key: ScreenKey = "RecordedLiveClassScreen${Random.nextInt()}"

    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {

        // The view model is scoped to this screen's key through Koin, so it lasts as long as this
        // screen entry and not just one recomposition.
        val viewModel = koinScreenModel<RecordedClassViewModel>()
        val manager: KMMDownloadManager = koinInject()
        val dialogNavigator: DialogNavigator = LocalDialogNavigator.current
        val uiState by viewModel.uiState.collectAsState()
        // Remembered so the pending dialog survives recomposition; Dismiss means no dialog is
        // shown.
        var dialogState by remember {
            mutableStateOf<DialogState>(DialogState.Dismiss)
        }

        // The same navigator is handed to ScreenContent and used by the Exit effect, so the unload
        // script runs in the page that is on screen.
        val webViewNavigator = rememberWebViewNavigator()
        val opener: UrlOpener = koinInject()
        val navigator = LocalNavigator.current
        // When LocalNavigator is null, rootNavigator is null and every pop below does nothing.
        val rootNavigator = navigator?.rootNavigator()

        val permissionController = LocalPermissionController.current
        val lifecycleOwner = LocalLifecycleOwner.current

        PermissionsHandler(
            permissions = listOf(Permission.RECORD_AUDIO, Permission.CAMERA),
            onPermissionDenied = {
                rootNavigator?.pop()
            },
            content = {
                DisposableEffect(lifecycleOwner) {
                    // Permissions can change in system settings while the screen is in the
                    // background, so each ON_RESUME reads the live status again and sends it to
                    // the view model.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val micPermission = permissionController.isPermissionGranted(Permission.RECORD_AUDIO)
                                val cameraPermission = permissionController.isPermissionGranted(Permission.CAMERA)
                                viewModel.processEvent(
                                    RecordedClassContract.Event.UpdatePermissions(
                                        micPermission,
                                        cameraPermission
                                    )
                                )
                                Napier.d(
                                    "permissions(lifecycle) - micPermission : $micPermission , cameraPermission : $cameraPermission",
                                    tag = "Morziz-Live-Class"
                                )
                            }
                        }
                    }
                    // Registered inside DisposableEffect keyed on lifecycleOwner, so a new owner
                    // gets a new observer and the old one is removed in onDispose and does not
                    // keep firing after the screen leaves composition.
                    lifecycleOwner.lifecycle.addObserver(observer)

                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                LaunchedEffect(
                    uiState.micPermission,
                    uiState.cameraPermission
                ) {
                    // Logs the state's flags, which are the keys of this effect; the values below
                    // come from the permission controller and not from the state.
                    Napier.d(
                        "url - $url, title - $title, className - $className, state.micPermission - ${uiState.micPermission} , state.cameraPermission - ${uiState.cameraPermission}",
                        tag = "Morziz-Live-Class"
                    )
                    val micPermission = permissionController.isPermissionGranted(Permission.RECORD_AUDIO)
                    val cameraPermission = permissionController.isPermissionGranted(Permission.CAMERA)
                    Napier.d(
                        "permissions - micPermission : $micPermission , cameraPermission : $cameraPermission",
                        tag = "Morziz-Live-Class"
                    )
                    // The parameters are joined with "&", so url is expected to already have a
                    // query string; for "p?a=1" with the mic granted and the camera denied this
                    // gives
                    // "p?a=1&webview_mic_permission=granted&webview_camera_permission=denied".
                    val updatedLink = url +
                            "&webview_mic_permission=${micPermission.let {
                                if (it) "granted" else "denied"
                            }}&" + "webview_camera_permission=${cameraPermission.let {
                                if (it) "granted" else "denied"
                            }}"
                    // Sent on the first composition and again each time either permission flag in
                    // the state changes, so the page gets a link with the current status.
                    viewModel.processEvent(
                        RecordedClassContract.Event.LoadData(
                            updatedLink,
                            requiresAuth,
                            batchId,
                            scheduleId
                        )
                    )
                }

                LaunchedEffect(Unit) {
                    launch {
                        // collectLatest cancels the handling of an earlier effect if a new one
                        // arrives before it finishes; keyed on Unit, this collector starts once
                        // and runs for the whole composition.
                        viewModel.effect.collectLatest {
                            when (it) {
                                is RecordedClassContract.Effect.DownloadFile -> {
                                    manager.download(
                                        fileUrl = it.url,
                                        fileName = it.name
                                    )
                                }

                                is RecordedClassContract.Effect.OpenLink -> {
                                    // Order-summary links stay in the app. The batch id is taken
                                    // from the path: ".../batches/abc123/order-summary" gives
                                    // value "abc123". If the link contains "summary" but does not
                                    // match, the effect is dropped and nothing opens.
                                    if (it.link.contains("summary")) {
                                        val regex = Regex("batches/([^/]+)/order-summary")
                                        val matchResult = regex.find(it.link) ?: return@collectLatest
                                        val (value) = matchResult.destructured
                                        dialogNavigator.show(
                                            OrderSummaryScreen(
                                                batchId = value,
                                                isOpenedFromDialog = true
                                            )
                                        )
                                        // Sent only after a batch id was found, with that same id.
                                        viewModel.sendLsqEvent(value)
                                    } else {
                                        // Other links are not opened straight away; setting this
                                        // state shows ConfirmationDialog, and only confirming it
                                        // passes the link to UrlOpener.
                                        dialogState = DialogState.OpenLink(it.link)
                                    }
                                }

                                // The script runs before the pop, while the web view is still on
                                // screen, so the page gets its beforeunload event first.
                                RecordedClassContract.Effect.Exit -> {
                                    // Lets the page run its unload handlers before the screen is left
                                    val stopRecordingScript = """
                                            (function() {
                                                window.dispatchEvent(new Event("beforeunload"));
                                                console.log("beforeunload event dispatched");
                                             })();
                                        """.trimIndent()
                                    webViewNavigator.evaluateJavaScript(stopRecordingScript)
                                    rootNavigator?.pop()
                                }
                            }
                        }
                    }
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    // Orientation requests from the content are wrapped as ChangeOrientation
                    // events; every other event is forwarded to the view model as it is.
                    ScreenContent(
                        state = uiState,
                        onChangeOrientation = {
                            viewModel.processEvent(RecordedClassContract.Event.ChangeOrientation(it))
                        },
                        onProcessEvent = {
                            viewModel.processEvent(it)
                        },
                        webViewNavigator = webViewNavigator,
                        canGoBack = canGoBack
                    )

                    // Placed inside the same Box as the content, so the loading, error and toast
                    // overlays draw on top of the page.
                    HandleBaseUiComponents(
                        screenModel = viewModel,
                        handleLoading = true,
                        handleError = true,
                        handleToast = true
                    )
                }

                ConfirmationDialog(
                    title = "Confirm Navigation",
                    message = "Changes you made may not be saved.\nAre you sure you want to navigate away from this page?",
                    onClickConfirm = {
                        when (dialogState) {
                            is DialogState.OpenLink -> opener.openUrl(url = (dialogState as DialogState.OpenLink).link)
                            // Confirming an exit does not pop here; it sends Exit to the view
                            // model, and the screen is popped when the Exit effect above is
                            // received.
                            DialogState.ExitAfterConfirmation -> viewModel.processEvent(
                                RecordedClassContract.Event.Exit
                            )

                            else -> {}
                        }
                        dialogState = DialogState.Dismiss
                    },
                    onClickCancel = {
                        dialogState = DialogState.Dismiss
                    },
                    dialogState = dialogState
                )

                uiState.requestedOrientation?.let { orientation ->
                    RequestOrientation(orientation = orientation)
                }

                BackHandler(true) {
                    // In landscape, back first returns the page to portrait and does not leave, so
                    // a second back press is needed to reach the exit dialog.
                    if (uiState.requestedOrientation == Orientation.LANDSCAPE) {
                        viewModel.processEvent(
                            RecordedClassContract.Event.ChangeOrientation(Orientation.PORTRAIT)
                        )
                    } else {
                        // Outside landscape, back only asks for confirmation; the screen is left
                        // only through the dialog's confirm button.
                        dialogState = DialogState.ExitAfterConfirmation
                    }
                }
            }
        )
    }
}
