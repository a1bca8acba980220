package com.fendavo.feature.dashbaord

/**
 * Task: When TrueCaller auth is initiated
 */
internal suspend fun trueCallerAuthInitiatedTask(callbacks: PriraDorHelperCallbacks) {
    callbacks.trueCallerAuthInitiated()
}
