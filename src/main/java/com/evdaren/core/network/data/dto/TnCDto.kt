/*
 * Deserializes a JSON object whose optional "description" key is held privately and exposed
 * through a non-null String property.
 */
package com.evdaren.core.network.data.dto

import com.evdaren.core.extensions.getValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TnCDto(
    @SerialName("description")
    private val _description: String? = null,
) {
    val termsNCondiDesc: String
        get() = _description.getValue()
}
