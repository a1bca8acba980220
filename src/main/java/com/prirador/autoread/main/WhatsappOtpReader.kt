/*
 * Only one callback is held at a time; each init call replaces the previous one and then sends the
 * handshake. Zero tap also registers this reader weakly with the receiver, which reports back
 * through onOtpReceived or onOtpError. For one tap, the host first tests an intent with
 * isAutoReadIntent and then passes it to processOneTapIntent, which checks the sender again.
 */
package com.prirador.autoread.main

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.lang.ref.WeakReference

/**
 * WhatsApp OTP handshake: the app announces itself to WhatsApp with a broadcast, and WhatsApp
 * answers with the code, either as a broadcast to [PriradorAutoReadZeroTapReceiver] (zero tap) or
 * as an intent the host activity hands to [AutoReadSDK.onNewIntent] (one tap).
 */
internal class WhatsappOtpReader {

  class Result(
    val isSuccess: Boolean,
    val otp: String? = null,
    val errorMessage: String? = null,
  )

  /**
   * Null until initOneTap or initZeroTap runs, so results arriving earlier are dropped.
   */
  private var onComplete: ((Result) -> Unit)? = null

  val incomingIntentHandler = IncomingIntentHandler()

  /**
   * True when either WhatsApp package has a receiver for the OTP request action.
   */
  fun isWhatsAppHandshakeSupported(context: Context): Boolean =
    WHATSAPP_PACKAGES.any {
      context.packageManager.queryBroadcastReceivers(Intent(ACTION_OTP_REQUESTED).setPackage(it), 0)
        .isNotEmpty()
    }

  fun initOneTap(context: Context, onComplete: (Result) -> Unit) {
    this.onComplete = onComplete
    sendHandshake(context)
  }

  fun initZeroTap(context: Context, onComplete: (Result) -> Unit) {
    this.onComplete = onComplete
    // Held weakly, so the receiver's static reference does not keep this reader alive.
    PriradorAutoReadZeroTapReceiver.otpReaderImpl = WeakReference(this)
    sendHandshake(context)
  }

  /**
   * Requires both a code extra and a caller pending intent created by a WhatsApp package.
   */
  fun isAutoReadIntent(intent: Intent?): Boolean =
    intent != null && intent.hasExtra(EXTRA_CODE) && incomingIntentHandler.isFromWhatsApp(intent)

  fun processOneTapIntent(intent: Intent) {
    incomingIntentHandler.processOtpCode(
      incomingIntent = intent,
      onOtpReceived = { onOtpReceived(otp = it) },
      onOtpError = { errorCode, errorMessage -> onOtpError(errorCode, errorMessage) }
    )
  }

  fun onOtpReceived(otp: String) {
    onComplete?.invoke(Result(isSuccess = true, otp = otp))
  }

  fun onOtpError(errorCode: String, errorMessage: String) {
    // The error text joins code and message, e.g. "MISSING_CODE: The intent holds no code."
    onComplete?.invoke(Result(isSuccess = false, errorMessage = "$errorCode: $errorMessage"))
  }

  private fun sendHandshake(context: Context) {
    // The pending intent tells WhatsApp which app asks; it carries nothing else.
    val caller = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
    // The handshake goes to both packages; a broadcast aimed at a package that is not installed
    // reaches no one.
    WHATSAPP_PACKAGES.forEach {
      context.sendBroadcast(Intent(ACTION_OTP_REQUESTED).setPackage(it).putExtra(EXTRA_CALLER, caller))
    }
  }

  class IncomingIntentHandler {

    fun isFromWhatsApp(intent: Intent): Boolean {
      val caller: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(EXTRA_CALLER, PendingIntent::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra(EXTRA_CALLER)
      }
      // creatorPackage is filled in by the system from whoever created the pending intent, so the
      // sender cannot simply write it. A missing caller gives null, which is not in the list.
      return caller?.creatorPackage in WHATSAPP_PACKAGES
    }

    fun processOtpCode(
      incomingIntent: Intent,
      onOtpReceived: (String) -> Unit,
      onOtpError: (String, String) -> Unit,
    ) {
      // The sender is checked here too, so a direct call with another app's intent still fails.
      if (!isFromWhatsApp(incomingIntent)) {
        onOtpError("INCORRECT_SENDER", "The code did not come from WhatsApp.")
        return
      }
      val code = incomingIntent.getStringExtra(EXTRA_CODE)
      // A null or whitespace-only code is reported as MISSING_CODE.
      if (code.isNullOrBlank()) {
        onOtpError("MISSING_CODE", "The intent holds no code.")
      } else {
        onOtpReceived(code)
      }
    }
  }

  companion object {
    private const val ACTION_OTP_REQUESTED = "com.whatsapp.otp.OTP_REQUESTED"
    private const val EXTRA_CALLER = "_ci_"
    private const val EXTRA_CODE = "code"
    private val WHATSAPP_PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")
  }
}
