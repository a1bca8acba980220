/*
 * Models one subject progress entry parsed from JSON; all four values, including the nested topic
 * and rewards, are required and non-null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedSubjectData(
        @Json(name = "_id") val id: String,
        @Json(name = "progressPct") val progressPct: Long,
        @Json(name = "topic") val topic: UpdatedTopicData,
        @Json(name = "rewards") val rewards: ZenlaLia
) : Parcelable
