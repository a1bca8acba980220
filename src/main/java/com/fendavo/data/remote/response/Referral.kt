/*
 * Holds a referral message and URL. Moshi reads it from JSON, and it is Parcelable so it can go
 * into a Bundle or Intent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Referral(
    @Json(name = "message")
    val message: String,
    @Json(name = "referralUrl")
    val referralUrl: String,
): Parcelable
