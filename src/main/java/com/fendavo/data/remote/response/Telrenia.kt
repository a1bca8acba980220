/*
 * Holds one item's id, completion flag, icon, question count and title, read from the JSON keys
 * shown. isCurrent and isTreasureHunt are @Transient, so Moshi never reads or writes them and they
 * default to false.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Telrenia(
    @Json(name = "_id")
    val id: String,
    @Json(name = "completed")
    var completed: Boolean,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "questions")
    val questions: Long,
    @Json(name = "title")
    val title: String,
    @Transient
    var isCurrent: Boolean = false,
    @Transient
    val isTreasureHunt: Boolean = false,
)
