/*
 * Describes a web action made of a type that falls back to UNKNOWN and an optional full
 * competition detail. Both properties have defaults, so JSON may omit either key.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class JalsaRexWebAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,

    @Json(name = "competition")
    val competitionFullDetail: CompetitionFullDetail? = null,
) {

    @Keep
    enum class Type(val type: String) {
        UNKNOWN(type = "UNKNOWN"),
        PRACTICE(type = "PRACTICE"),
        SAVE(type = "SAVE");
    }
}
