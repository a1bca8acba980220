/*
 * Pairs a text string with an icon string, both serializable with kotlinx.serialization.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Offerings(
    val text: String,
    val icon: String
)
