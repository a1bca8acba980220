/*
 * Serializable subject whose id comes from the "_id" field.
 */
package com.fendavo.feature.home.ui.data.remote.dto.batches.batches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subject(
    @SerialName("_id")
    val id: String,
    val name: String,
) {
    /**
     * Prints just the name instead of the data class default.
     */
    override fun toString(): String {
        return name
    }
}
