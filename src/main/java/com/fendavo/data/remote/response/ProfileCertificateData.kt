/*
 * Wraps a single required Long count, mapped from the JSON key count, and is Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileCertificateData(
    @Json(name = "count") val count: Long
) : Parcelable
