/*
 * Android CountDownTimer that passes each tick's remaining milliseconds to the OTP activity and,
 * at expiry, resets that activity's resend and loading state.
 */
package com.fendavo.ui.otpverification

import android.os.CountDownTimer
import android.view.View

class CountdownTimer (
    startTime: Long,
    interval: Long, private val activity: OtpVerificationActivity
) : CountDownTimer(startTime, interval) {
    override fun onTick(millisUntilFinished: Long) {
        activity.onTimerTick(millisUntilFinished)
    }

    override fun onFinish() {
        this.cancel()
        activity.onResendEnabled()
        // An empty string clears the status message.
        activity.postStatusMessage("")
        activity.onDismissLoading()
        activity.binding.tvTimer.visibility = View.INVISIBLE
    }
}
