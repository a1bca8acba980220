/*
 * Models a player action read from JSON: an enum type defaulting to UNKNOWN and an optional data
 * string, both defaults applying when keys are absent.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerNativeAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "data")
    val data: String? = null,
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        RETRY("RETRY"),
        LOADED("LOADED"),
        PLAY("PLAY"),
        PAUSE("PAUSE"),
        THRESHOLD("THRESHOLD"),
        COMPLETED("COMPLETED"),
        ERROR("ERROR"),
        ANALYTICS("ANALYTICS"),
        CLOSE("CLOSE"),
    }
}
