package com.fendavo.feature.dashbaord

/**
 * Task: When OTP is delivered
 */
internal suspend fun otpDeliveredTask(
    callbacks: PriraDorHelperCallbacks,
    channel: String?
) {
    // A null channel reaches the callback as the text "null", not as null.
    callbacks.otpDelivered(channel.toString())
}
