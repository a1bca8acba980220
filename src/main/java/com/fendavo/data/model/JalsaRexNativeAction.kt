/*
 * Models a native action with the same five JSON keys and defaults as FenlaRaNativeAction, but
 * with its own set of action types.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalsaRexNativeAction(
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
     * Compared with the other native action type, this adds DONE, HINT and SUGGESTION and lacks
     * RULES; each string matches its constant name.
     */
    @Keep
    enum class Type(val type: String) {
        ANALYTICS("ANALYTICS"),
        BACK("BACK"),
        DONE("DONE"),
        ERROR("ERROR"),
        HINT("HINT"),
        OBJECTIVE("OBJECTIVE"),
        SAVE("SAVE"),
        SUBMIT("SUBMIT"),
        SUGGESTION("SUGGESTION"),
        UNKNOWN("UNKNOWN"),
        ;
    }
}
