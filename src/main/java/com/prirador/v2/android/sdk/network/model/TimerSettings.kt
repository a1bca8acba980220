package com.prirador.v2.android.sdk.network.model

/**
 * Polling settings in milliseconds; either may be absent, and callers fall back to their own.
 */
internal data class TimerSettings(
    val interval: Long?,
    val timeout: Long?
)
