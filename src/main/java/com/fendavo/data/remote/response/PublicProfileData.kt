/*
 * Holds one user's public profile as the remote API returns it, with every property bound to a
 * JSON key through @Json. Moshi parses it with PublicProfileDataJsonAdapter. Parcelize lets an
 * instance be passed in an Android Bundle or Intent. Non-null properties are required keys, and
 * parsing fails without them. Nullable properties may be absent or null in the JSON.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable

import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.data.remote.response.common.Tick

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * The JSON key totalScore fills the property totalStar, so use the property name in Kotlin and the
 * key name in JSON and tests.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PublicProfileData(
    @Json(name = "userId") val userId: String,
    @Json(name = "name") val name: String,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "profileWebUrl") val profileWebUrl: String,
    @Json(name = "totalScore") val totalStar: Long,
    @Json(name = "bio") val bio: String?,
    @Json(name = "hobbies") val hobbies: List<String>?,
    @Json(name = "badges") val badges: ProfileBadgeData,
    @Json(name = "tick") val tick: Tick?,
    @Json(name = "apps") val apps: ProfileAppData,
    @Json(name = "certificates") val certificates: ProfileCertificateData,
    @Json(name = "network") val network: ProfileNetworkData,
    @Json(name = "achievements") val achievements: List<String>?,
    @Json(name = "storyId") val storyId: String?,
    @Json(name = "seen") val seen: Boolean?,
    @Json(name = "heading") val heading: String?,
    @Json(name = "postedAt") val postedAt: String?,
    @Json(name = "frame") val frame: ProfileFrame?,
    @Json(name = "userName") val userName: String?
) : Parcelable
