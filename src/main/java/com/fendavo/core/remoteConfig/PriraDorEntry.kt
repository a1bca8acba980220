package com.fendavo.core.remoteConfig

import kotlinx.serialization.Serializable

/**
 * One PriraDor setting for a platform and env: the OTP length, the channels ("SMS",
 * "WHATSAPP") an OTP can be resent on, and the app id the PriraDor SDK signs in with (none: the
 * SDK is not started).
 */
@Serializable
data class PriraDorEntry(
    val platform: String,
    val env: String,
    val otpLength: Int,
    val channels: List<String> = emptyList(),
    val appId: String = "",
) {
    fun isSmsEnabled() = "SMS" in channels

    fun isWhatsAppEnabled() = "WHATSAPP" in channels
}
