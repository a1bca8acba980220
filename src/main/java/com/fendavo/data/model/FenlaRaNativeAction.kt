/*
 * Models one native action: a type and four optional strings, each with a default, so a JSON
 * object missing any key still builds.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenlaRaNativeAction(
  @Json(name = "type")
  val type: Type = Type.UNKNOWN,
  @Json(name = "competitionId")
  val competitionId: String? = null,
  @Json(name = "data")
  val data: String? = null,
  @Json(name = "addon")
  val addon: String? = null,
  @Json(name = "extra")
  val extra: String? = null,
) {
    /**
     * Keep preserves these constants through code shrinking, and Moshi matches JSON strings
     * against their names.
     */
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        ERROR("ERROR"),
        ANALYTICS("ANALYTICS"),
        BACK("BACK"),
        OBJECTIVE("OBJECTIVE"),
        RULES("RULES"),
        SUBMIT("SUBMIT"),
        SAVE("SAVE"),
        ;
    }
}
