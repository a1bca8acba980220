package com.prirador.autoread.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prirador.autoread.utils.Logger
import java.lang.ref.WeakReference

/**
 * Processes WhatsApp ZeroTap intents.
 *
 * Do not use this class separately.
 */
class PriradorAutoReadZeroTapReceiver : BroadcastReceiver() {

  /**
   * The reader is held weakly so this static field does not keep it alive. After it is collected,
   * broadcasts are only logged and dropped.
   */
  companion object {
    /**
     * An instance of the WhatsappOtpReader that will be referenced to invoke the callback
     * returned from the single SDK functionality it provides.
     */
    internal var otpReaderImpl: WeakReference<WhatsappOtpReader?> =
      WeakReference(null)
  }

  override fun onReceive(context: Context, intent: Intent) {
    Logger.log("received zerotap broadcast from whatsapp")
    // The parsed code or error is forwarded to the reader's own callbacks.
    otpReaderImpl.get()?.run {
      incomingIntentHandler.processOtpCode(
        incomingIntent = intent,
        onOtpReceived = {
          onOtpReceived(otp = it)
        },
        onOtpError = { errorCode, errorMessage ->
          onOtpError(errorCode, errorMessage)
        }
      )
    } ?: Logger.log("weak callback reference expired")
  }

}
