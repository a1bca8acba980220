package com.prirador.v2.android.sdk.network.model

/**
 * Transaction part of the intent and status responses: the chosen channel, what to open, the
 * session token and ids, and whether (and how) to poll for the result.
 */
internal data class QuantumLeap(
    val channel: String,
    val channelAuthToken: String?,
    val asId: String?,
    val uid: String?,
    val communicationMode: String?,
    val intent: String?,
    val pollingRequired: Boolean,
    val timerSettings: TimerSettings?
)
