/*
 * Receives SMS Retriever broadcasts and passes the outcome to a registered listener. On SUCCESS
 * with a message present, a code is extracted and sent to onOtpReceived. On SUCCESS with no
 * message, onSmsMissing is called, and TIMEOUT calls onTimeout. Nothing is delivered unless
 * setOtpReceiveListener was called first.
 */
package com.fendavo.ui.otpverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class OtpSmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until setOtpReceiveListener runs. Every callback uses a safe call, so broadcasts
     * that arrive earlier are dropped.
     */
    private var otpReceiveListener: OtpReceiveListener? = null

    fun setOtpReceiveListener(otpReceiveListener: OtpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == action) {
            // The extras are asserted non-null, so an SMS_RETRIEVED intent without extras throws
            // here.
            val extras = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    if(extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) != null) {
                        val mess = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // Extract the one-time code from the message
                        val otp: String = extractOtp(mess)
                        otpReceiveListener?.onOtpReceived(otp)
                    } else {
                        otpReceiveListener?.onSmsMissing()
                    }
                }
                CommonStatusCodes.TIMEOUT -> otpReceiveListener?.onTimeout()
            }
        }
    }

    private fun extractOtp(messageWithOtp: String): String {
        var otp = ""
        // Matches the first run of four consecutive digits anywhere in the text, for example 4821
        // in "code 4821 sent", because the empty alternative matches at any position.
        val pattern = Pattern.compile("(|^)\\d{4}")
        val matcher = pattern.matcher(messageWithOtp)
        if (matcher.find()) {
            matcher.group(0)?.run {
                otp = this
            }
        }
        // Returns an empty string when no four-digit run exists, and that empty value is still
        // passed to onOtpReceived.
        return otp
    }

    interface OtpReceiveListener {
        /**
         * OTP received callback
         *
         * @param otp The otp received
         */
        fun onOtpReceived(otp: String)

        /**
         * Called on SmsRetrieverApi timeout
         */
        fun onTimeout()

        /**
         * Called when no sms is available
         */
        fun onSmsMissing()
    }
}
