/*
 * Holds one curriculum path: id, curriculum and milestones are required, while recommended may be
 * null or absent; instances can also travel in a Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PersonalisedCurriculumPathsData(
    @Json(name = "_id") val id: String,
    @Json(name = "curriculum") val curriculum: String,
    @Json(name = "milestones") val milestones: List<MilestonesInfo>,
    @Json(name = "recommended") val recommended: List<String>?
) : Parcelable
