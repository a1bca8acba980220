/*
 * Models an action with the same five JSON keys and nullable string fields as
 * CompetitionBlocklyNativeAction, but its Type set drops RULES and adds DONE, HINT and SUGGESTION,
 * listed alphabetically, while the default stays UNKNOWN.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalsaRexBlocklyNativeAction(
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
    }
}
