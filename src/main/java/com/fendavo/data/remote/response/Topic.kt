/*
 * Topic is parsed from JSON through Moshi and can be written to a Parcel. Its JSON keys are set
 * explicitly, with "_id" feeding id.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Topic(
    @Json(name = "_id") val id: String?,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "progressPct") var progressPct: Long?,
    @Json(name = "chapters") val chapters: List<Chapter>,
    @Json(name = "projects") val projects: List<Project>,
    @Transient var isCurrent: Boolean = false,
    @Transient var isExpanded: Boolean = false,
    @Transient var isFirst: Boolean = false,
    @Transient var isLast: Boolean = false,
    @Transient var isLocked: Boolean = true,
    @Transient var subjectId: String? = null
) : Parcelable
