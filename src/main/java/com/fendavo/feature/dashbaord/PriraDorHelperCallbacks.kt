/*
 * Suspending callbacks that an authentication flow can report to, covering silent, TrueCaller and
 * OTP steps, success and failure. Every method has an empty default body, so an implementer
 * overrides only the events it handles.
 */
package com.fendavo.feature.dashbaord

interface PriraDorHelperCallbacks {

    suspend fun silentAuthenticationSuccess(token: String, phoneNumber: String?) {
    }

    suspend fun silentAuthInProgress() {
    }

    suspend fun moveToVerifyOTPScreen(isVerifyingWithPriraDor: Boolean) {}

    suspend fun authenticationSuccess(token: String, phoneNumber: String?) {
    }

    suspend fun authenticationFailure(code: String?, errorMessage: String) {
    }

    suspend fun trueCallerAuthInitiated() {}

    suspend fun trueCallerAuthDenied() {}

    suspend fun otpAutoRead(otp: String) {}

    suspend fun otpDelivered(channel: String) {}
}
