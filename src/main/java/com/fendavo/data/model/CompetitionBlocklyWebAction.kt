/*
 * Models a message with a Type tag (UNKNOWN, INIT or SAVE) and an optional CompetitionFullDetail,
 * stored under the JSON key competition rather than its property name.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionBlocklyWebAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "competition")
    val competitionFullDetail: CompetitionFullDetail? = null,
) {
    @Keep
    enum class Type(val type: String) {
        UNKNOWN("UNKNOWN"),
        INIT("INIT"),
        SAVE("SAVE"),
    }
}
