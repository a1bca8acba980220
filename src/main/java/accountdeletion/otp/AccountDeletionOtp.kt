/*
 * Shows a one-time-passcode screen that confirms an account deletion, with four one-character
 * fields, a countdown, a resend option and a verify button. An effect keyed on resendCount starts
 * a 30-second CountDownTimer and asks the view model for a code. Incrementing resendCount cancels
 * that timer and starts both again. The verify button sends the joined digits and the deletion
 * reason to the view model. A second effect watches the view model's delete-success flow and calls
 * onAccountDeleted when it reads true. formatTime turns the remaining milliseconds into the mm:ss
 * label.
 */
package accountdeletion.otp

import account.AccountViewModel
import android.os.CountDownTimer
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeLocal
import app.ui.component.AppButton
import app.ui.component.ButtonStyle
import com.fendavo.R
import kotlinx.coroutines.awaitCancellation

/**
 * With the default null viewModel, no code is requested or verified and isDeleted stays false, so
 * the screen only runs the timer and the input fields.
 */
@Composable
fun OtpVerificationScreen(
    viewModel: AccountViewModel? = null,
    countryCode: String,
    phoneNumber: String,
    accountDeletionReason: String,
    onAccountDeleted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each edit assigns a new list rather than changing this one in place, because the assignment
    // is what triggers recomposition. It holds four entries, each empty or one character.
    var otpDigits by remember { mutableStateOf(MutableList(4) { "" }) }
    // Milliseconds left, starting at 30000, which formatTime shows as 00:30.
    var timeRemaining by remember { mutableStateOf(30000L) }
    var isCountingDown by remember { mutableStateOf(true) }
    // Only read as the key of the effect below, so each increment restarts the countdown and
    // requests a new code.
    var resendCount by remember { mutableStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    // Restarts the countdown and requests a new OTP whenever a resend is triggered
    LaunchedEffect(resendCount) {
        // Reset before building the timer so every restart counts the full 30 seconds, not
        // whatever was left from the previous run.
        timeRemaining = 30000L
        isCountingDown = true
        val timer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeRemaining = millisUntilFinished
            }

            override fun onFinish() {
                isCountingDown = false
            }
        }.start()
        // Runs once on first composition and once per resend, right after the timer starts.
        viewModel?.requestOtp(phoneNumber, countryCode)
        // awaitCancellation keeps the effect alive until resendCount changes or the screen leaves
        // composition. The finally block then cancels the timer, so an old timer never keeps
        // writing timeRemaining alongside a new one.
        try {
            awaitCancellation()
        } finally {
            timer.cancel()
        }
    }

    // The flow is collected only while the lifecycle is at least STARTED. A null view model yields
    // null here, which the elvis below turns into false.
    val deleteSuccess = viewModel?.getDeleteSuccess()?.collectAsStateWithLifecycle()
    val isDeleted = deleteSuccess?.value ?: false
    // Keyed on isDeleted, so the callback fires when the value changes to true, or at first
    // composition if it is already true, not on every recomposition.
    LaunchedEffect(isDeleted) {
        if (isDeleted) {
            onAccountDeleted()
        }
    }
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.account_verification_note),
            modifier =
                Modifier
                    .background(
                        Color(0xFFFFF4E1)
                    )
                    .padding(8.dp),
            style = ThemeLocal.current.caption(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(
                R.string.account_verification
            ), textAlign = TextAlign.Center, style = ThemeLocal.current.title()
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            textAlign = TextAlign.Center,
            style = ThemeLocal.current.body(),
            text = stringResource(
                R.string.account_verification_description
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "$countryCode $phoneNumber", textAlign = TextAlign.Center, style = ThemeLocal.current.title())
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // A field rejects input longer than one character (a paste of "12" is dropped and the
            // old value stays). Clearing a field stores "" without moving focus.
            otpDigits.forEachIndexed { index, digit ->
                OutlinedTextField(
                    value = digit,
                    onValueChange = { newValue ->
                        if (newValue.length <= 1) {
                            otpDigits = otpDigits.toMutableList().also { it[index] = newValue }
                            // A character typed in fields 0 to 2 moves focus to the next field. In
                            // the last field (index 3) it hides the keyboard and clears focus
                            // instead.
                            if (newValue.isNotEmpty()) {
                                if (index < otpDigits.size - 1) {
                                    localFocusManager.moveFocus(FocusDirection.Next)
                                } else {
                                    keyboardController?.hide()
                                    localFocusManager.clearFocus()
                                }

                            }
                        }
                    },
                    modifier = Modifier
                        .size(60.dp)
                        .padding(4.dp),
                    textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    maxLines = 1,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Blue,
                        unfocusedBorderColor = if (digit.isNotEmpty()) Color(0xFFFFA500) else Color.Gray
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Updated about once a second by onTick. For example, 29400 ms shows as 00:29.
        Text(
            text = formatTime(timeRemaining),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The resend row appears only after onFinish sets isCountingDown to false. Clicking it
        // increments resendCount, which restarts the effect, and the effect sets isCountingDown
        // back to true, hiding the row again.
        AnimatedVisibility(visible = !isCountingDown) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = stringResource(R.string.didn_t_get_an_otp), fontSize = 16.sp, color = Color.Gray)
                Spacer(modifier = Modifier.width(4.dp))
                TextButton(onClick = { resendCount++ }, content = OtpScreenComposables.resendButtonContent)
            }
        }
        // Enabled only when all four fields hold a character. The digits are joined in field
        // order, so fields 1, 2, 3, 4 send "1234".
        AppButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 16.dp
                    ).focusRequester(focusRequester),
            onClick = {
                viewModel?.verifyOtp(
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                    otp = otpDigits.joinToString(""),
                    reason = accountDeletionReason
                )
            },
            text = stringResource(R.string.verify_otp),
            style = ButtonStyle.Filled,
            enabled = otpDigits.all { it.isNotEmpty() }
        )
    }
}

@Composable
fun formatTime(milliseconds: Long): String {
    // Integer division truncates partial seconds, so 65999 ms gives 65 s, which is minutes 1 and
    // seconds 5, shown as "01:05". padStart only pads to two characters, so 100 or more minutes
    // print in full.
    val seconds = (milliseconds / 1000) % 60
    val minutes = (milliseconds / 1000) / 60
    return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
}
