/*
 * Serializable pair of text and image strings.
 */
package com.fendavo.core.appData.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareMediaDto(
    val text : String,
    val image : String
)
