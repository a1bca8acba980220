/*
 * Models a topic parsed from JSON, where id and progress may be null or absent but the nested
 * chapter must be present.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdatedTopicData(
        @Json(name = "_id") val id: String?,
        @Json(name = "progressPct") val progressPct: Long?,
        @Json(name = "chapter") val chapter: UpdatedChapterData
) : Parcelable
