/*
 * Serializable reply carrying only a success flag, which decodes as false when absent.
 */
package com.fendavo.feature.onboarding.data.remote.dto.auth

import kotlinx.serialization.Serializable

@Serializable
data class GeneralResponseForPwAuth(
    val success: Boolean = false
)
