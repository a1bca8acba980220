/*
 * Holds one curriculum section read from JSON by Moshi and passed between Android components as a
 * Parcelable; each @Json name maps a JSON key such as _id or certMeta onto its property, and only
 * certificate and next may be null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CurriculumProgrammingSection(
    @Json(name = "_id") val id: String,
    @Json(name = "pathId") val pathId: String,
    @Json(name = "title") val title: String,
    @Json(name = "category") val category: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "certEnabled") val certEnabled: Boolean,
    @Json(name = "mandatory") val mandatory: Long,
    @Json(name = "completed") val completed: Long,
    @Json(name = "courses") val courses: List<Course>,
    @Json(name = "certMeta") val certificateMeta: CertificateMeta,
    @Json(name = "certificate") val certificate: Certificate?,
    @Json(name = "next") val next: String?
) : Parcelable
