/*
 * Holds one action message that Moshi parses, with every field optional: a missing type becomes
 * UNKNOWN and missing strings become null.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlocklyNativeAction(
  @Json(name = "type") val type: Type = Type.UNKNOWN,
  @Json(name = "materialId") val materialId: String? = null,
  @Json(name = "data") val data: String? = null,
  @Json(name = "addon") val addon: String? = null,
  @Json(name = "extra") val extra: String? = null
) {
  @Keep
  enum class Type(val type: String) {
    UNKNOWN("UNKNOWN"),
    BACK("BACK"),
    HINT("HINT"),
    NEXT("NEXT"),
    DONE("DONE"),
    ANALYTICS("ANALYTICS"),
    SHARE("SHARE"),
    SUGGESTION("SUGGESTION"),
    ERROR("ERROR")
  }
}
