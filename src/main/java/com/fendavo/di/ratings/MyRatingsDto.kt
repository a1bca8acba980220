/*
 * Decoded ratings response: a success flag and a list whose entries may also be null.
 */
package com.fendavo.di.ratings

import com.fendavo.feature.home.ui.data.remote.dto.ratings.Data
import kotlinx.serialization.Serializable

@Serializable
data class MyRatingsDto(
    val data: List<Data?>?,
    val success: Boolean?
)
