package com.fendavo.feature.dashbaord

/**
 * Task: When authentication fails with an error message
 */
internal suspend fun authFailureWithMessageTask(
    callbacks: PriraDorHelperCallbacks,
    errorMessage: String
) {
    // Same null first argument as the generic failure; only the message differs.
    callbacks.authenticationFailure(null, errorMessage)
}
