/*
 * Holds one coins entry read from JSON: five required strings and a nested PathwayCoinsData, each
 * field bound to the JSON key named in its annotation.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathwayCoins(
    @Json(name = "code")
    val code: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "coins")
    val coins: PathwayCoinsData,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "imageUrl")
    val imageUrl: String
)
