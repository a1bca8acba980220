/*
 * Holds a message carrying an optional Material and language. Moshi fills a missing type with
 * UNKNOWN and the other missing fields with null.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.Material
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlocklyWebAction(
  @Json(name = "type") val type: Type = Type.UNKNOWN,
  @Json(name = "material") val material: Material? = null,
  @Json(name = "language") val language: String? = null
) {
  @Keep
  enum class Type(val type: String) {
    UNKNOWN("UNKNOWN"),
    INIT("INIT")
  }
}
