/*
 * Models a web action that holds a type and an optional competition detail read from the
 * "competition" key; an empty JSON object yields UNKNOWN with no competition.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenlaRaWebAction(
  @Json(name = "type")
  val type: Type = Type.UNKNOWN,
  @Json(name = "competition")
  val competitionFullDetail: CompetitionFullDetail? = null
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        INIT("INIT"),
        SAVE("SAVE"),
        ;
    }
}
