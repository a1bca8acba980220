/*
 * Wraps a single required Boolean read from the JSON key "enable".
 */
package com.fendavo.feature.checkout.data.remote.dto.plans.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IapConfig(
    @SerialName("enable") val enable: Boolean
)
