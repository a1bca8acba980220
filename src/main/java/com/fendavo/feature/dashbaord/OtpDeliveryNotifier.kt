/*
 * Passes an OTP delivery notice and its channel to the callback.
 */
package com.fendavo.feature.dashbaord

suspend fun notifyOtpDelivered(
    callback: PriraDorHelperCallbacks,
    channel: String?
) {
    // A null channel arrives as the text "null".
    callback.otpDelivered(channel.toString())
}
