/*
 * Gives one entry point for reading one-time codes, either from WhatsApp taps or from incoming
 * SMS, and reports each outcome as an OTPAutoReadResult holding either an otp or an error. Both
 * WhatsApp flows first check handshake support. They then hand control to a lazily created
 * WhatsappOtpReader and map its callback to a result. One-tap intents come back through
 * onNewIntent. SMS reading keeps at most one SmsOtpReaderManager, so unregisterSmsOtpReceiver must
 * run before a new registration and its callback can take effect.
 */
package com.prirador.autoread.main

import android.content.Context
import android.content.Intent
import com.prirador.autoread.model.OTPAutoReadResult
import com.prirador.autoread.utils.Logger

object AutoReadSDK {

  private var smsOtpReaderManager: SmsOtpReaderManager? = null

  // region WhatsApp AutoRead Integration

  private val whatsappOtpReader by lazy {
    WhatsappOtpReader()
  }

  fun registerWhatsAppOneTap(
    context: Context,
    onComplete: (otpAutoReadResult: OTPAutoReadResult) -> Unit
  ) {
    if (!whatsappOtpReader.isWhatsAppHandshakeSupported(context)) {
      onComplete(OTPAutoReadResult(error = "Handshake with WhatsApp not supported."))
      return
    }
    whatsappOtpReader.initOneTap(context) {
      // A success without an otp falls to the error branch, which uses a generic message when the
      // reader gives none.
      if (it.isSuccess && it.otp != null) {
        Logger.log(it.toString())
        onComplete(OTPAutoReadResult(otp = it.otp!!))
      } else {
        Logger.log(it.errorMessage ?: "Could not complete operation.")
        onComplete(OTPAutoReadResult(error = it.errorMessage ?: "Could not complete operation."))
      }
    }
  }

  fun registerWhatsAppZeroTap(
    context: Context,
    onComplete: (otpAutoReadResult: OTPAutoReadResult) -> Unit
  ) {
    if (!whatsappOtpReader.isWhatsAppHandshakeSupported(context)) {
      onComplete(OTPAutoReadResult(error = "Handshake with WhatsApp not supported."))
      return
    }
    whatsappOtpReader.initZeroTap(context) {
      if (it.isSuccess && it.otp != null) {
        Logger.log(it.toString())
        onComplete(OTPAutoReadResult(otp = it.otp!!))
      } else {
        Logger.log(it.errorMessage ?: "Could not complete operation.")
        onComplete(OTPAutoReadResult(error = it.errorMessage ?: "Could not complete operation."))
      }
    }
  }

  fun onNewIntent(intent: Intent?): Boolean {
    if (whatsappOtpReader.isAutoReadIntent(intent) && intent != null) {
      whatsappOtpReader.processOneTapIntent(intent)
      return true
    }
    return false
  }

  // endregion

  // region SMS automatic reading

  fun registerSmsOtpReceiver(
    context: Context,
    onComplete: (otpAutoReadResult: OTPAutoReadResult) -> Unit
  ) {
    // A second registration while a manager exists is ignored, so its onComplete is never called.
    if (smsOtpReaderManager != null) return
    smsOtpReaderManager = SmsOtpReaderManager(context) {
      onComplete(it)
    }
  }

  fun unregisterSmsOtpReceiver() {
    smsOtpReaderManager?.stopOtpReader()
    smsOtpReaderManager = null
  }

  // endregion

}
