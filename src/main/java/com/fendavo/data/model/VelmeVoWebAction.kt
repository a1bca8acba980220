/*
 * A web action with a type that defaults to UNKNOWN and an optional lesson. Either key may be
 * absent from the JSON.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.Lesson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VelmeVoWebAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "lesson")
    val lesson: Lesson? = null
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        INIT("INIT")
    }
}
