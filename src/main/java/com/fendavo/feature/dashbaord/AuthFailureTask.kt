package com.fendavo.feature.dashbaord

/**
 * Task: When authentication fails with a generic error message
 */
internal suspend fun authFailureTask(
    callbacks: PriraDorHelperCallbacks
) {
    // Fixed text with a null first argument, so no failure detail from the caller reaches the
    // callback.
    callbacks.authenticationFailure(null, "Something went wrong.")
}
