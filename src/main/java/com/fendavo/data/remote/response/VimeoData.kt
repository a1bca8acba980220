/*
 * Holds the required player string and native object from a JSON response.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VimeoData(
    @Json(name = "player") val player:String,
    @Json(name = "native") val native: Native
)
