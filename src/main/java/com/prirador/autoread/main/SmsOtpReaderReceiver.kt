/*
 * The receiver is registered with newIntentFilter. onReceive ignores other actions and broadcasts
 * without extras or a status. Otherwise it calls onComplete exactly once, with either an OTP or an
 * error text.
 */
package com.prirador.autoread.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.prirador.autoread.model.OTPAutoReadResult

/**
 * Receives the SMS Retriever broadcast and takes the first run of 4 to 8 digits as the OTP.
 */
internal class SmsOtpReaderReceiver(
  private val onComplete: (OTPAutoReadResult) -> Unit
) : BroadcastReceiver() {

  companion object {
    /**
     * The word boundaries stop a match inside a longer digit run. For example, "code 123456."
     * gives 123456, while a 10-digit number is skipped entirely.
     */
    private val OTP_PATTERN = Regex("\\b\\d{4,8}\\b")

    fun newIntentFilter() = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
  }

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
    val extras = intent.extras ?: return
    @Suppress("DEPRECATION")
    val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
    when (status.statusCode) {
      CommonStatusCodes.SUCCESS -> {
        // A missing message text becomes empty, which ends in the no-OTP error.
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
        val otp = OTP_PATTERN.find(message)?.value
        onComplete(if (otp != null) OTPAutoReadResult(otp = otp) else OTPAutoReadResult(error = "No OTP in the message."))
      }
      CommonStatusCodes.TIMEOUT -> onComplete(OTPAutoReadResult(error = "Timed out waiting for the SMS."))
      else -> onComplete(OTPAutoReadResult(error = "SMS retriever failed: ${status.statusCode}"))
    }
  }
}
