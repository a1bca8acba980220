/*
 * Serializable string key-value pair, encoded under the property names key and value.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Overview(
    val key: String,
    val value: String
)
