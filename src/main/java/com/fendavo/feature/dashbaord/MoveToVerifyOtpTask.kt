package com.fendavo.feature.dashbaord

/**
 * Task: Move to verify OTP screen
 */
internal suspend fun moveToVerifyOtpTask(callbacks: PriraDorHelperCallbacks) {
    // Always passes true; this task takes no input that could change it.
    callbacks.moveToVerifyOTPScreen(true)
}
