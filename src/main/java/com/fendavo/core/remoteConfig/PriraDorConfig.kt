package com.fendavo.core.remoteConfig

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization decodes this; configs holds one entry per PriraDor setting.
 */
@Serializable
data class PriraDorConfig(
    val configs: List<PriraDorEntry>
)
