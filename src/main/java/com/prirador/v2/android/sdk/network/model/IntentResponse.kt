/*
 * Pairs a required QuantumLeap value with an optional OneTap, visible only inside this module.
 */
package com.prirador.v2.android.sdk.network.model

internal data class IntentResponse(
    val quantumLeap: QuantumLeap,
    val oneTap: OneTap?
)
