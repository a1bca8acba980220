/*
 * Serializable batch record that reads the JSON key "_id" into id and carries a nullable name.
 */
package com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Batch(
    @SerialName("_id")
    val id: String,
    val name: String?
)
