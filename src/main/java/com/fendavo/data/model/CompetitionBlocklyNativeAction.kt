/*
 * Models an action as a Type tag plus four optional string payloads, each under a JSON key equal
 * to its property name; every field has a default, so an empty constructor gives UNKNOWN with all
 * strings null.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionBlocklyNativeAction(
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
    }
}
