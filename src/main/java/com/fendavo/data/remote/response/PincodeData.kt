/*
 * Holds a pincode lookup result decoded from JSON by Moshi, made Parcelable so it can be passed
 * between Android components.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PincodeData(
    @Json(name = "pincode")
    val pincode: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "district")
    val district: String,
    @Json(name = "localities")
    val localities: List<Locality>,
) : Parcelable
