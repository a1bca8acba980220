package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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

class HomeScreen(val code: Int = 1) : Screen {

    /**
     * The key includes code, so each distinct code gives Voyager a distinct screen identity. The
     * default is "HomeScreen1", and a retry with a random code gives a new key, so the screen and
     * its screen model are built fresh.
     */
    override val key: String
        get() = "HomeScreen$code"

    @Composable
    override fun Content() {
        val viewModel: HomeViewModel = koinScreenModel()
        val uiState by viewModel.uiState.collectAsState()
        val fromState = LocalNavigator.currentOrThrow
        // Pushes go through the current navigator (fromState), while the retry replace goes
        // through the root navigator.
        val navigator = fromState.rootNavigator()
        // Starts as NoUiError so nothing is overlaid before the first emission. A null emission,
        // sent on retry, clears the overlay.
        val errorState by viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        val coroutineContext = rememberCoroutineScope()

        val shareChooser: ShareChooser = koinInject()
        val kmmDownloadManager: KMMDownloadManager = koinInject()

        val navigationResultExtension = rememberNavigationResultExtension()
        // A result stored under "order-status" by the payment flow arrives here when the user
        // returns to this screen.
        val screenResult = navigationResultExtension.getResult<PaymentResultModel>("order-status").value
        Napier.d("Loading Home - $navigationResultExtension", tag = "Morziz-Purchase")
        // Keyed on the result, so this runs again only when a different result arrives, not on
        // every recomposition.
        LaunchedEffect(screenResult) {
            Napier.d("home screen result - $screenResult", tag = "Morziz-Purchase")
            screenResult?.let {
                viewModel.processEvent(HomeScreenContract.Event.RefreshData)
                // Clearing both the results and the key stops the same payment result from
                // triggering another refresh when Home is shown again.
                navigationResultExtension.clearResults()
                navigationResultExtension.clearKey("order-status")

            }
        }
        // Keyed on Unit, so effects are collected once for as long as this content stays composed.
        // collectLatest cancels a handler that is still suspended when a newer effect arrives.
        LaunchedEffect(Unit) {
            launch {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        HomeScreenContract.Effect.AccountDeleted -> {
                            // replaceAll empties the back stack, so back navigation cannot return
                            // to Home after the account is deleted.
                            fromState.replaceAll(OnBoardingScreen())

                        }

                        is HomeScreenContract.Effect.ShowToast -> {}
                        HomeScreenContract.Effect.NavigateToUserProfile -> {
                            Napier.d("profile click done")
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
                            kmmDownloadManager.download(
                                effect.homeWork.attachmentId,
                                effect.homeWork.topic
                            )
                        }

                        is HomeScreenContract.Effect.NavigateToPdfViewer -> {
                            fromState.push(PdfViewerScreen(effect.fileUrl))
                        }

                        is HomeScreenContract.Effect.NavigateToOrderSummaryScreen -> {
                            fromState.push(OrderSummaryScreen(effect.batchId))

                        }

                        is HomeScreenContract.Effect.NavigateToDetailBatchClick -> {
                            fromState.push(DetailedBatchScreen(effect.individualBatch.batchId))

                        }

                        is HomeScreenContract.Effect.OpenVideoPlayer -> {
                            fromState.push(GenericWebScreen(effect.url, false))

                        }

                        is HomeScreenContract.Effect.OpenLiveVideoPlayer -> {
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
        // Children of the Box are drawn in order, so the loader and the error screen cover the
        // home content.
        Box(modifier = Modifier.fillMaxSize()) {
            HomeScreenContent(uiState, viewModel::processEvent)
            HandleBaseUiComponents(
                viewModel,
                showLoader = true,
                showSnackBar = true,
                showToast = true
            )
            errorState?.let {
                when (it) {
                    is UiError.FullScreenError -> {
                        GenericErrorScreen(
                            message = it.message,
                            subMessage = it.subMessage,
                            onRetry = {
                                // Clear the error, then reload the screen with a fresh key
                                coroutineContext.launch {
                                    // send suspends, so it runs in a coroutine. The replace below
                                    // does not wait for it to finish.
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
 * Home's loader and messages, by the flags the screen names: its messages show as a toast, which
 * is how the base components show snackbar messages.
 */
@Composable
private fun HandleBaseUiComponents(
    viewModel: HomeViewModel,
    showLoader: Boolean,
    showSnackBar: Boolean,
    showToast: Boolean
) = viewModel.HandleBaseUiComponents(enableLoader = showLoader, enableSnackBar = showSnackBar || showToast)
