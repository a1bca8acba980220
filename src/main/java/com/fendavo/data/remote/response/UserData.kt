/*
 * User profile parsed from JSON, where userName maps to the key "username" and id to "_id". Every
 * field is non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "username") val userName: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "_id") val id: String
)
