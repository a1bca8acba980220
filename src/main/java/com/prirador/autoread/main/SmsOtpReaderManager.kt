/*
 * Registers a broadcast receiver for SMS Retriever results and starts the Play services SMS
 * retriever as soon as it is constructed, forwarding each result to onComplete. If starting the
 * retriever fails, the error is reported and the receiver is unregistered.
 */
package com.prirador.autoread.main

import android.content.Context
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.prirador.autoread.model.OTPAutoReadResult

class SmsOtpReaderManager(
  private val context: Context,
  private val onComplete: (otp: OTPAutoReadResult) -> Unit
) {
  private var smsOtpReaderReceiver: SmsOtpReaderReceiver? = null

  init {
    startOtpReader()
  }

  private fun startOtpReader() {
    registerReceiver()
    val task = SmsRetriever.getClient(context).startSmsRetriever()
    task.addOnFailureListener {
      onComplete(
        OTPAutoReadResult(error = it.message ?: "Runtime Error: Failed to initialize SMS retriever")
      )
      stopOtpReader()
    }
  }

  private fun registerReceiver() {
    // This guard stops repeated calls from registering a second receiver.
    if (smsOtpReaderReceiver != null) return
    smsOtpReaderReceiver = SmsOtpReaderReceiver {
      onComplete(it)
    }
    try {
      // The overload with RECEIVER_EXPORTED is used only above TIRAMISU. On every version, the
      // send permission limits broadcasters to holders of SmsRetriever.SEND_PERMISSION.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(
          smsOtpReaderReceiver!!,
          SmsOtpReaderReceiver.newIntentFilter(),
          SmsRetriever.SEND_PERMISSION,
          null,
          Context.RECEIVER_EXPORTED
        )
      } else {
        context.registerReceiver(
          smsOtpReaderReceiver!!,
          SmsOtpReaderReceiver.newIntentFilter(),
          SmsRetriever.SEND_PERMISSION,
          null
        )
      }
    } catch (e: Exception) {
      // A failed registration leaves the field null, so stopOtpReader skips unregistering.
      smsOtpReaderReceiver = null
    }
  }

  fun stopOtpReader() {
      if (smsOtpReaderReceiver != null) {
          try {
              context.unregisterReceiver(smsOtpReaderReceiver!!)
          } catch (ignored: Exception) {
          } finally {
            smsOtpReaderReceiver = null
          }
      }
  }

}
