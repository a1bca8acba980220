package com.fendavo.feature.dashbaord

/**
 * Task: When TrueCaller auth is denied
 */
internal suspend fun trueCallerAuthDeniedTask(callbacks: PriraDorHelperCallbacks) {
    callbacks.trueCallerAuthDenied()
}
