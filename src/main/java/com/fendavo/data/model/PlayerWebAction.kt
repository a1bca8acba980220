/*
 * Moshi-mapped action with a "type" enum that falls back to UNKNOWN and an optional "package"
 * value; @Keep keeps the enum's names at runtime.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerWebAction(
    @Json(name = "type") val type: Type = Type.UNKNOWN,
    @Json(name = "package") val pkg: Pkg? = null,
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),

        INIT("INIT"),

        LIFECYCLE("LIFECYCLE")
    }
}
