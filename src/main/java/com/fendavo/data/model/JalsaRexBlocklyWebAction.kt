/*
 * Holds an action of type UNKNOWN, PRACTICE or SAVE with an optional competition detail; when the
 * JSON omits either key, type becomes UNKNOWN and the competition null.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalsaRexBlocklyWebAction(

    @Json(name = "type")
    val type: Type = Type.UNKNOWN,

    @Json(name = "competition")
    val competitionFullDetail: CompetitionFullDetail? = null
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        PRACTICE("PRACTICE"),
        SAVE("SAVE")
    }
}
