/*
 * Receives SMS Retriever broadcasts and passes the extracted code to a callback held in companion
 * state, which startOtpListener sets before starting the retriever.
 */
package com.fendavo.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		Log.i("Morziz-SMS", "SMS Received SmsBroadcastReceiver")
		if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
			val extras = intent.extras
			val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
			when (smsRetrieverStatus?.statusCode) {
				CommonStatusCodes.SUCCESS -> {
					Log.i("Morziz-SMS", "Listener Object - " + hashCode())
					var message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
					Log.i("Morziz-SMS", "Message received")
					// The first run of otpLength digits wins: length 4 turns "code 123456" into
					// "1234"; no message or no match gives an empty string.
					message = extractOTP(message = message ?: "", otpLength)
					Log.i("Morziz-SMS", "OTP extracted")
					otpListener?.invoke(message)
				}
				// Timeouts and unknown or missing statuses deliver nothing.
				CommonStatusCodes.TIMEOUT -> {}
			}
		}
	}

	companion object {
		var otpListener: ((String) -> Unit)? = null
		var otpLength = 4
	}
}
