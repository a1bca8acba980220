/*
 * An action message with a type and four optional strings. Every property has a default, so any
 * key may be absent from the JSON.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VelmeVoNativeAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "lessonId")
    val lessonId: String? = null,
    @Json(name = "data")
    val data: String? = null,
    @Json(name = "addon")
    val addon: String? = null,
    @Json(name = "extra")
    val extra: String? = null
) {
    /**
     * The type string of each constant repeats the constant's own name.
     */
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        HINT("HINT"),
        SHARE("SHARE"),
        ERROR("ERROR"),
        DONE("DONE"),
        ANALYTICS("ANALYTICS"),
        SUGGESTION("SUGGESTION"),
        DESCRIPTION("DESCRIPTION")
    }
}
