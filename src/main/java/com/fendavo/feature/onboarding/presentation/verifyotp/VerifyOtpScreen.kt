/*
 * Shows the one-time-password step of onboarding: a Voyager screen that sends the code and runs a
 * countdown, then a form for typing the code, resending it, asking for help when no code arrives,
 * and leaving once verified. VerifyOtpScreen.Content starts the send and timer in
 * VerifyOtpViewModel, then collects its effects to navigate. VerifyOtpScreenContent,
 * VerifyOtpScreenHeader and OtpNotReceivedContent only draw VerifyOtpScreenContract.State and pass
 * user actions back as Event values through onEvent. A full-screen error is cleared and the screen
 * is rebuilt with a new random code, so the whole send flow starts again.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fendavo.core.remoteConfig.PriraDorEntry
import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.fendavo.feature.onboarding.presentation.component.PwOtpInputField
import com.fendavo.util.NoRippleInteractionSource
import com.fendavo.util.isValidEmail
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.icon_feather_edit
import renbezo.composeapp.generated.resources.ic_back
import renbezo.composeapp.generated.resources.ic_question_mark
import renbezo.composeapp.generated.resources.ic_big_question_mark
import org.jetbrains.compose.resources.painterResource
import unnamed.OTPResendOptions
import androidx.compose.foundation.layout.fillMaxSize

/**
 * The constructor values are the inputs for the first send. They are read again when the error
 * retry rebuilds the screen, so the rebuilt screen asks for the same number, channel and mode.
 */
data class VerifyOtpScreen(
    val countryCode: String,
    val phoneNumber: String,
    val isWhatsappOtp: Boolean,
    val code: Int = 1,
    val isVerifyingWithPriraDor: Boolean,
    val isUserExisting: Boolean = false
) : Screen {
    /**
     * Voyager tells screens apart by key. Two instances with the same code, such as both left at
     * the default 1, get the same key "verify1". The retry passes Random.nextInt(), so the rebuilt
     * screen has a new key and is not handed the old screen's model.
     */
    override val key: String = "verify$code"
    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        // Two navigators are kept. Effects from the view model pop or replace on the nearest
        // navigator, while the error retry replaces on the root navigator returned by
        // rootNavigator().
        val currentNavigator = LocalNavigator.currentOrThrow
        val navigator = currentNavigator.rootNavigator()
        val viewModel = koinScreenModel<VerifyOtpViewModel>()
        val state by viewModel.uiState.collectAsState()
        val fullScreenErrorState by viewModel.fullScreenErrorEffect.collectAsState(UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        // Logs the view model's and the screen's hash codes next to the country code under the
        // "HashCode" tag. This shows whether a recomposed or rebuilt screen received a new model.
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
                    // Back and the onboarding effect both just pop this screen. What the user
                    // lands on depends on what sits below it in the stack.
                    VerifyOtpScreenContract.Effect.NavigateBack -> {
                        currentNavigator.pop()
                    }
                    VerifyOtpScreenContract.Effect.NavigateToOnBoardingScreen -> {
                        currentNavigator.pop()
                    }
                    VerifyOtpScreenContract.Effect.NavigateToPersonalisationScreen -> {
                        // replaceAll clears the stack, so back from personalisation cannot return
                        // to the OTP form. The PriraDor flag is read back from the view model,
                        // which had it set from the constructor when the effect started.
                        currentNavigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isVerifyingWithPriraDor()))
                    }

                    VerifyOtpScreenContract.Effect.NavigateToHomeScreen -> {
                        // An existing user goes straight home, again with the stack replaced.
                        currentNavigator.replaceAll(HomeScreen())
                    }
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The fourth argument binds to showResendOptions. Resend therefore offers the SMS and
            // WhatsApp choices only when verifying with PriraDor, and a single "Resend OTP" link
            // otherwise.
            VerifyOtpScreenContent(state, viewModel::processEvent, viewModel.priraDorConfig, isVerifyingWithPriraDor)
            // Drawn after the content inside the Box, so the loading, snackbar and dialog layers
            // sit on top of the form.
            viewModel.HandleBaseUiComponents(
                handleLoading = true,
                handleSnackBar = true,
                handleDialog = true
            )
            // Drawn last, so a full-screen error covers everything else. UiError.NoUiError and any
            // other value draw nothing.
            when (val error = fullScreenErrorState) {
                is UiError.FullScreenError -> {
                    GenericErrorScreen(
                        message = error.message,
                        subMessage = error.subMessage
                    ) {
                        // send suspends, so it runs in the remembered scope. Sending null clears
                        // the error that fullScreenErrorEffect reports.
                        coroutineScope.launch {
                            viewModel.fullScreenErrorChannel.send(null)
                        }
                        // The rebuilt screen reruns the whole LaunchedEffect, so the flags are set
                        // again, a fresh OTP is sent and the countdown restarts.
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
            // The system back press sends the same event as the header's back icon. The view model
            // decides whether to emit NavigateBack, so back is never popped here directly.
            viewModel.processEvent(VerifyOtpScreenContract.Event.BackNavigationClicked)
        }
    }
}

/**
 * Draws the OTP form from state and reports every interaction through onEvent. entry supplies the
 * OTP length and which resend channels are enabled. With entry null, submit stays disabled and the
 * input error never shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyOtpScreenContent(
    state: VerifyOtpScreenContract.State,
    onEvent: (VerifyOtpScreenContract.Event) -> Unit,
    entry: PriraDorEntry? = null,
    showResendOptions: Boolean,
) {
    // Verify is enabled once a full-length OTP is entered and no request is running
    val submitEnabled = derivedStateOf { entry != null && state.otp.length == entry.otpLength && !state.isLoading }

    // Header on top, then a centred column. The column's weighted spacer pushes the Verify button
    // to the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        VerifyOtpScreenHeader(
            state = state,
            onEvent = onEvent
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PWCText(
                text = "Verification",
                color = localThemeColors.current.greyPaletteColors.grey_900,
                style = localTextStyles.current.h2SemiBold,
                modifier = Modifier.padding(top = 24.dp)
            )
            Spacer(Modifier.size(4.dp))
            PWCText(
                text = "Please enter the code sent to your Mobile Number",
                color = localThemeColors.current.textPaletteColors.body_text_1_AAA
            )
            Spacer(Modifier.size(8.dp))
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PWCText(
                    text = state.phoneNumber,
                    color = localThemeColors.current.greyPaletteColors.grey_900,
                    style = localTextStyles.current.subBold
                )
                Image(
                    painter = painterResource(Res.drawable.icon_feather_edit),
                    contentDescription = null,
                    modifier = Modifier.clickable(interactionSource = NoRippleInteractionSource(), indication = null) {
                        // Editing the number is left to the view model, which can answer with a
                        // navigation effect such as NavigateBack.
                        onEvent(VerifyOtpScreenContract.Event.EditPhoneNumberClicked)
                    }.padding(start = 8.dp)
                )
            }
            // The error shows only for a full-length code. With otpLength 6 and state.isError
            // true, it shows while the code has 6 characters and hides as soon as one is deleted,
            // leaving 5.
            val isError = state.isError && entry != null && state.otp.length == entry.otpLength
            // With no entry the field still draws 4 boxes. Submit stays off regardless, because
            // submitEnabled needs a non-null entry.
            val otpLength = entry?.otpLength ?: 4
            PwOtpInputField(
                otpText = state.otp,
                maxOTPCount = otpLength,
                isError = isError,
                errorText = "Please Enter a Valid OTP",
                onOtpTextChange = { otp ->
                    onEvent(VerifyOtpScreenContract.Event.ChangeOtp(otp))
                },
                onOtpFilled = {},
            )
            // An empty timeLeft means the countdown has finished, so resend controls replace it. A
            // non-empty value is shown verbatim as the remaining time.
            if (state.timeLeft.isEmpty()) {
                if (showResendOptions) {
                    // With no entry, both channels count as disabled when passed to
                    // OTPResendOptions.
                    val smsEnabled = entry?.isSmsEnabled() ?: false
                    val whatsAppEnabled = entry?.isWhatsAppEnabled() ?: false
                    OTPResendOptions(
                        isSmsEnabled = smsEnabled,
                        isWhatsAppEnabled = whatsAppEnabled,
                        onResendClickSms = {
                            onEvent(VerifyOtpScreenContract.Event.ResendOtp("SMS"))
                        },
                        onResendClickWhatsApp = {
                            onEvent(VerifyOtpScreenContract.Event.ResendOtp("WHATSAPP"))
                        }
                    )
                } else {
                    PWCText(
                        text = "Resend OTP",
                        color = localThemeColors.current.linkColors.link_500,
                        style = localTextStyles.current.bodyRegSemiBold,
                        modifier = Modifier.clickable(interactionSource = NoRippleInteractionSource(), indication = null) {
                            onEvent(VerifyOtpScreenContract.Event.ResendOtp(null))
                        }.padding(top = 20.dp)
                    )
                }
            } else {
                PWCText(
                    text = state.timeLeft,
                    color = localThemeColors.current.greyPaletteColors.grey_900,
                    style = localTextStyles.current.bodyRegBold,
                    modifier = Modifier.padding(top = 20.dp)
                )
            }
            // Takes all remaining height so the button rests at the bottom of the screen.
            Spacer(Modifier.weight(1f))

            PWCButton(
                text = "Verify OTP",
                enabled = submitEnabled.value,
                onClick = { onEvent(VerifyOtpScreenContract.Event.VerifyOTP) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp).imePadding()
            )
        }
    }

    // The sheet is driven entirely by state. Dismissing it sends ChangeHelpSheetState(false), and
    // the view model must clear the flag for the sheet to close.
    if (state.isHelpSheetVisible) {
        PWCBottomSheet(
            onDismiss = {
                onEvent(VerifyOtpScreenContract.Event.ChangeHelpSheetState(false))
            },
            content = {
                OtpNotReceivedContent(
                    state = state,
                    onEvent = onEvent
                )
            }
        )
    }
}

/**
 * Top bar with a back icon on the left and, when state allows, a "Help" link pushed to the far
 * right by a weighted spacer.
 */
@Composable
fun VerifyOtpScreenHeader(state: VerifyOtpScreenContract.State, onEvent: (VerifyOtpScreenContract.Event) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clickable(interactionSource = NoRippleInteractionSource(), indication = null) {
                // Goes through the same BackNavigationClicked event as the device back handler, so
                // both back paths behave alike.
                onEvent(VerifyOtpScreenContract.Event.BackNavigationClicked)
            }
        )
        Spacer(Modifier.weight(1f))
        // The help link appears only when the view model sets isHelpForOtpNotReceivedVisible.
        // Tapping it asks for the sheet with ChangeHelpSheetState(true).
        if(state.isHelpForOtpNotReceivedVisible) {
            Row(
                modifier = Modifier.clickable(interactionSource = NoRippleInteractionSource(), indication = null) {
                    onEvent(VerifyOtpScreenContract.Event.ChangeHelpSheetState(true))
                },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_question_mark),
                    contentDescription = null
                )
                PWCText(
                    text = "Help",
                    color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                    style = localTextStyles.current.subSemiBold
                )
            }
        }
    }
}

/**
 * Form inside the help sheet for reporting that no OTP arrived. Name and email are typed here, and
 * the phone number and country code come from state. Submit sends OnOtpNotReceivedSubmit with the
 * name and email.
 */
@Composable
fun OtpNotReceivedContent(
    state: VerifyOtpScreenContract.State,
    onEvent: (VerifyOtpScreenContract.Event) -> Unit
) {
    // rememberSaveable keeps typed values across configuration changes. They are held above the
    // loading branch, so they survive while the spinner replaces the form.
    val name = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val isSubmitEnabled = remember {
        derivedStateOf {
            name.value.isNotBlank() && email.value.isNotBlank() && email.value.trim().isValidEmail()
        }
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 32.dp, end = 32.dp, bottom = 32.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // While the view model reports loading, the whole form is swapped for a spinner, which
        // also stops a second submit.
        if (state.isLoading) {
            CjrCircularIndicator()
        } else {
            Image(
                painter = painterResource(Res.drawable.ic_big_question_mark),
                contentDescription = "help"
            )
            PWCText(
                text = "Otp Not Received on SMS ?",
                style = localTextStyles.current.subSemiBold
            )
            PwInputField(
                text = name.value,
                minHeight = 40.dp,
                placeholder = "Your Name",
                leadingIcon = {},
                onValueChange = {
                    name.value = it
                },
            )
            PwInputField(
                text = email.value,
                minHeight = 40.dp,
                placeholder = "Your Email",
                leadingIcon = {},
                onValueChange = {
                    email.value = it
                },
            )
            // Phone number and country code are shown read-only
            PwInputField(
                text = state.phoneNumber,
                enabled = false,
                leadingIcon = {},
                backgroundColor = (localThemeColors.current.greyPaletteColors.grey_10),
                unfocusedBorderColor = (localThemeColors.current.pwStrokeColor.stroke_50),
                onValueChange = {}
            )
            PwInputField(
                text = state.countryCode,
                enabled = false,
                leadingIcon = {},
                backgroundColor = (localThemeColors.current.greyPaletteColors.grey_10),
                unfocusedBorderColor = (localThemeColors.current.pwStrokeColor.stroke_50),
                onValueChange = {}
            )
            PWCButton(
                text = "Submit",
                onClick = {
                    onEvent(VerifyOtpScreenContract.Event.OnOtpNotReceivedSubmit(name.value, email.value))
                },
                enabled = isSubmitEnabled.value,
                modifier = Modifier
                    .imePadding()
                    .fillMaxWidth()
            )
        }
    }
}
