/*
 * Serializable via kotlinx.serialization, so a missing blpUrl decodes to null through its default.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val blpUrl: String? = null
)
