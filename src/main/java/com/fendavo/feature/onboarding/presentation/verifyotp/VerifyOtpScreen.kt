package com.fendavo.feature.onboarding.presentation.verifyotp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationScreen
import com.fendavo.util.rootNavigator
import com.fendavo.widgets.GenericErrorScreen

import io.github.aakira.napier.Napier

import kotlin.random.Random

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

data class VerifyOtpScreen(
    val countryCode: String,
    val phoneNumber: String,
    val isWhatsappOtp: Boolean,
    val code: Int = 1,
    val isVerifyingWithPriraDor: Boolean,
    val isUserExisting: Boolean = false
) : Screen {
    /**
     * The key embeds code, so a screen built with a different code gets a different key and is not
     * taken for the existing one.
     */
    override val key: String = "verify$code"
    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        val currentNavigator = LocalNavigator.currentOrThrow
        // Effects navigate on the current navigator, while retry replaces on the root one.
        val navigator = currentNavigator.rootNavigator()
        val viewModel = koinScreenModel<VerifyOtpViewModel>()
        val state by viewModel.uiState.collectAsState()
        // Starts as NoUiError so no error screen shows before the first emission.
        val fullScreenErrorState by viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        Napier.d("ViewModel Hash ${viewModel.hashCode()} --> $countryCode --> ${hashCode()}", tag = "HashCode")
        // Runs once when the screen enters composition. The flags are set before SendOtp so the
        // send sees the WhatsApp and PriraDor choices. collectLatest never returns, so it must stay
        // last.
        LaunchedEffect(Unit) {
            viewModel.processEvent(VerifyOtpScreenContract.Event.WhatsappOpted(isWhatsappOtp))
            viewModel.verifyOtpWithPriraDor(isVerifyingWithPriraDor)
            viewModel.accountAlreadyExists(isUserExisting)
            viewModel.processEvent(VerifyOtpScreenContract.Event.SendOtp(phoneNumber, countryCode))
            viewModel.processEvent(VerifyOtpScreenContract.Event.StartCountDownTimer)
            viewModel.effect.collectLatest{
                when(it){
                    VerifyOtpScreenContract.Effect.NavigateBack -> {
                        currentNavigator.pop()
                    }
                    VerifyOtpScreenContract.Effect.NavigateToOnBoardingScreen -> {
                        currentNavigator.pop()
                    }
                    VerifyOtpScreenContract.Effect.NavigateToPersonalisationScreen -> {
                        // replaceAll clears the back stack, so back cannot return to OTP entry.
                        currentNavigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isVerifyingWithPriraDor()))
                    }

                    VerifyOtpScreenContract.Effect.NavigateToHomeScreen -> {
                        currentNavigator.replaceAll(HomeScreen())
                    }
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            VerifyOtpScreenContent(state, viewModel::processEvent, viewModel.priraDorConfig, isVerifyingWithPriraDor)
            viewModel.HandleBaseUiComponents(
                enableLoader = true,
                enableSnackBar = true,
                enableErrorDialog = true
            )
            // Drawn after the content inside the Box, so it covers it.
            when (val error = fullScreenErrorState) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage
                    ) {
                        // Clears the full-screen error before the swap so the replacement screen
                        // does not start out showing it.
                        coroutineScope.launch {
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // Retry swaps in a copy with a fresh random code, so the new screen has
                        // its own key and reruns the whole start-up flow, including sending the
                        // OTP and starting the timer.
                        navigator.replace(
                            VerifyOtpScreen(
                                countryCode,
                                phoneNumber,
                                isWhatsappOtp,
                                Random.nextInt(),
                                isVerifyingWithPriraDor,
                                isUserExisting
                            )
                        )
                    }
                }

                else -> Unit
            }
        }
        /**
         * Intercepting device back press to ask viewmodel to send effect for navigateBack
         * And then, that pop takes place
         */
        BackHandler(enabled = true) {
            viewModel.processEvent(VerifyOtpScreenContract.Event.BackNavigationClicked)
        }
    }
}
