package com.fendavo.feature.dashbaord

/**
 * Task: When silent auth is in progress
 */
internal suspend fun silentAuthInProgressTask(callbacks: PriraDorHelperCallbacks) {
    callbacks.silentAuthInProgress()
}
