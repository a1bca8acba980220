/*
 * Holds the parts of a transaction status reply; only oneTap and quantumLeap may be null.
 */
package com.prirador.v2.android.sdk.network.model

internal data class TransactionStatusResponse(
    val authDetail: AuthDetail,
    val config: Config,
    val oneTap: OneTap?,
    val otpVerificationDetail: OtpVerificationDetail,
    val quantumLeap: QuantumLeap?
)
