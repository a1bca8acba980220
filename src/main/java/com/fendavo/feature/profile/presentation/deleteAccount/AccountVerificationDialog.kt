/*
 * Shows the OTP verification step of account deletion as a scrollable, centred column: a security
 * note, the number the code went to, a four-digit OTP field, a resend link with a countdown, and a
 * Verify button. Screen state comes from the view model's uiState. User actions go back as
 * ProfileDeleteAccountScreenContract events through processEvent: ChangeOtp on each edit,
 * StartOtpTimer when the dialog opens and on resend, and ResendOtp. The Verify button does not
 * send an event; it calls onAccountDeleted and leaves the next step to the caller.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.fendavo.feature.onboarding.presentation.component.PwOtpInputField
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

@Composable
fun AccountVerificationDialog(
    viewModel: ProfileDeleteAccountViewModel,
    countryCode: String,
    phoneNumber: String,
    accountDeletionReason: String,
    onAccountDeleted: () -> Unit,
    modifier: Modifier = Modifier
){
    // collectAsState turns the flow into Compose State, so reading uiState.value below recomposes
    // this dialog whenever the OTP text, error flag or countdown changes.
    val uiState = viewModel.uiState.collectAsState()
    // Nothing in this function changes counter, so it only serves as a fixed key for the effect
    // below.
    var counter by remember { mutableStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs when the dialog first enters composition and starts a 30-second OTP countdown. It would
    // run again only if the counter key changed.
    LaunchedEffect(counter) {
        viewModel.processEvent(ProfileDeleteAccountScreenContract.Event.StartOtpTimer(30))
    }

    Column(
        modifier = modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth()
            .navigationBarsPadding().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ){
        PWCText(
            text = "Note: We need to verify your account first for security reasons.",
            modifier = Modifier.background(Color(0xFFFEFDF0)).fillMaxWidth().padding(8.dp),
            style = LocalTextStyles.current.bodySmallMedium
        )
        Spacer(modifier = Modifier.height(20.dp))
        PWCText(
            text = "Account Verification",
            style = LocalTextStyles.current.subBold,
            align = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        PWCText(
            text = "Please enter the 4 digit code sent on",
            style = LocalTextStyles.current.bodyRegMedium,
            align = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        PWCText(
            text = "$countryCode $phoneNumber",
            style = LocalTextStyles.current.subBold,
            align = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The field shows text held in the view model rather than local state, so each
            // keystroke goes out through ChangeOtp and comes back in the new uiState.
            PwOtpInputField(
                otpText = viewModel.uiState.value.otp,
                maxOTPCount = 4,
                isError = viewModel.uiState.value.isError && viewModel.uiState.value.otp.length == 4,
                errorText = "Please Enter a Valid OTP",
                onOtpTextChange = { text ->
                    viewModel.processEvent(ProfileDeleteAccountScreenContract.Event.ChangeOtp(text))
                },
                onOtpFilled = { otp -> }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        PWCText(
            text = buildAnnotatedString {
                append("Didn't receive OTP? ")
                // The clickable span covers only "Resend OTP "; the leading question stays plain
                // text.
                withLink(
                    link = LinkAnnotation.Clickable(
                        "resendOTP",
                        styles = TextLinkStyles(style = SpanStyle(LocalThemeColors.current.primaryColor.primary_500)),
                        linkInteractionListener = {
                            // Resend is only allowed once the countdown has finished
                            if (uiState.value.otpCountDownTimerValue.isEmpty()){
                                // The countdown is restarted before ResendOtp is sent, so the
                                // timer and the resend request are triggered together.
                                viewModel.processEvent(ProfileDeleteAccountScreenContract.Event.StartOtpTimer(30))
                                viewModel.processEvent(ProfileDeleteAccountScreenContract.Event.ResendOtp)
                            }
                        }
                    )){
                    append("Resend OTP ")
                }
                // A non-empty countdown means the timer is running. With a value of "12", the text
                // reads "Didn't receive OTP? Resend OTP in 12 s". An empty value drops the suffix,
                // and the link accepts taps again.
                if (uiState.value.otpCountDownTimerValue.isNotEmpty()){
                    append("in ${uiState.value.otpCountDownTimerValue} s")
                }
            },
            color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The button is enabled only for exactly four characters that are not all blank. For
        // example, "123" keeps it disabled and "1234" enables it.
        CJRButton(
            text = "Verify OTP",
            onClick = {
                onAccountDeleted()
            },
            type = CJRButtonType.Filled,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).focusRequester(focusRequester),
            enabled = uiState.value.otp.isNotBlank() && uiState.value.otp.length == 4
        )
    }
}
