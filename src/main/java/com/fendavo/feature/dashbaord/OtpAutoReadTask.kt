package com.fendavo.feature.dashbaord

/**
 * Task: When OTP is auto-read
 */
internal suspend fun otpAutoReadTask(
    callbacks: PriraDorHelperCallbacks,
    safeOtp: String
) {
    // The OTP is passed on unchanged, with no length or format check here.
    callbacks.otpAutoRead(safeOtp)
}
