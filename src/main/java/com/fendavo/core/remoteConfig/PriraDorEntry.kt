package com.fendavo.core.remoteConfig

import kotlinx.serialization.Serializable

/**
 * One PriraDor setting for a platform and env: the OTP length and the channels ("SMS",
 * "WHATSAPP") an OTP can be resent on.
 */
@Serializable
data class PriraDorEntry(
    val platform: String,
    val env: String,
    val otpLength: Int,
    val channels: List<String> = emptyList(),
) {
    fun isSmsEnabled() = "SMS" in channels

    fun isWhatsAppEnabled() = "WHATSAPP" in channels
}
