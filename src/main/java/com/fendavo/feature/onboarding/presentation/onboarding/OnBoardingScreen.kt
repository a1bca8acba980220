package com.fendavo.feature.onboarding.presentation.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.feature.onboarding.presentation.WebViewScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Effect
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Event
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationScreen
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreen
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreenContract
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpViewModel
import com.fendavo.widgets.ShowPhoneNumberHint
import com.fendavo.widgets.parsePhoneNumber

import kotlinx.coroutines.flow.collectLatest

class OnBoardingScreen : Screen {

    /**
     * Voyager scopes screen models by this key, so every OnBoardingScreen instance shares one
     * identity.
     */
    override val key = "onboarding"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: OnBoardingViewModel = koinScreenModel()
        val verifyOtpViewModel: VerifyOtpViewModel = koinScreenModel()
        val state by viewModel.uiState.collectAsState()

        var showTruecallerHint by remember { mutableStateOf(false) }

        // Runs once when the screen enters composition. The login page event is sent before
        // effects are collected. collectLatest cancels an unfinished handler when a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.sendLoginPageEvent()
            viewModel.effect.collectLatest {
                when (it) {
                    Effect.NavigateBack -> navigator.pop()
                    is Effect.NavigateToVerifyOtp -> {
                        // The OTP verification event is sent before the OTP screen is pushed.
                        viewModel.sendMoveToOTPVerification()
                        navigator.push(
                            VerifyOtpScreen(
                                it.countryCode,
                                it.phoneNumber,
                                it.isWhatsAppOtp,
                                isVerifyingWithPriraDor = it.isVerifyingWithPriraDor,
                                isUserExisting = it.isUserExisting
                            )
                        )
                    }

                    is Effect.NavigateToWebViewScreen -> {
                        navigator.push(WebViewScreen(it.url, it.title))
                    }

                    Effect.NavigateToPersonalisationScreen -> {
                        // replaceAll clears the back stack, so back cannot return to onboarding
                        // once the user is signed in.
                        navigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isPriraDorInitialized()))
                    }

                    Effect.NavigateToHomeScreen -> {
                        navigator.replaceAll(HomeScreen())
                    }

                    is Effect.TrueCallerWithPriraDorEnabled -> {
                        // The phone number hint appears only when TrueCaller with PriraDor is
                        // disabled.
                        showTruecallerHint = !it.isEnabled
                    }
                }
            }
        }

        // Navigation effects from the OTP view model are handled here as well. Every other effect
        // from it is ignored.
        LaunchedEffect(Unit) {
            verifyOtpViewModel.effect.collectLatest {
                when (it) {
                    VerifyOtpScreenContract.Effect.NavigateToPersonalisationScreen -> {
                        navigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isPriraDorInitialized()))
                    }

                    VerifyOtpScreenContract.Effect.NavigateToHomeScreen -> {
                        navigator.replaceAll(HomeScreen())
                    }

                    else -> {}
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            OnBoardingScreenContent(state) { event -> viewModel.processEvent(event) }
            viewModel.HandleBaseUiComponents(
                enableSnackBar = true,
                enableLoader = true,
                enableErrorDialog = true,
            )
        }

        // PriraDor is initialised before the TrueCaller check. The calls run in that order within
        // one coroutine.
        LaunchedEffect(Unit) {
            viewModel.initialisePriraDorIfEnabled()
            viewModel.isTrueCallerEnabled()
        }

        if (showTruecallerHint) {
            // Only the national number is passed on. The country code from the parsed result is
            // dropped.
            ShowPhoneNumberHint(onPhoneNumberReceived = { phoneNumber ->
                val parsedResult = parsePhoneNumber(phoneNumber)

                val number = parsedResult.nationalNumber
                viewModel.processEvent(Event.PhoneNumberChange(number))
            })
        }
    }
}
