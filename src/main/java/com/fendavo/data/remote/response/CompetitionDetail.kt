/*
 * Models one competition as received in a remote JSON response. Moshi converts it to and from
 * JSON, and Parcelize lets it travel between Android components inside a Bundle or Intent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.fendavo.data.remote.response.common.CompetitionPrize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Five properties have names that differ from their JSON keys: _id, start, end, durationMillis and
 * programmingCode map to id, startTime, endTime, duration and programingCode. Only storyId, seen,
 * heading and postedAt are nullable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CompetitionDetail(
    @Json(name = "_id") val id: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "start") val startTime: String,
    @Json(name = "end") val endTime: String,
    @Json(name = "durationMillis") val duration: Long,
    @Json(name = "registered") val registered: Boolean,
    @Json(name = "submitted") val submitted: Boolean,
    @Json(name = "result") val result: Boolean,
    @Json(name = "timeout") val timeout: Boolean,
    @Json(name = "totalScore") val totalScore: Long,
    @Json(name = "prize") val prize: CompetitionPrize,
    @Json(name = "programmingCode") val programingCode: String,
    @Json(name = "storyId") val storyId: String?,
    @Json(name = "seen") val seen: Boolean?,
    @Json(name = "heading") val heading: String?,
    @Json(name = "postedAt") val postedAt: String?,
    @Json(name = "registeredCount") val registeredCount: Long,
    @Json(name = "participatedCount") val participatedCount: Long,
) : Parcelable
