/*
 * Holds a reward's title, a list of texts and an image string; Moshi maps JSON onto it through
 * RewardsJsonAdapter, and Parcelize lets instances travel in Android bundles.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class Rewards(
    @Json(name = "title")
    val title: String,
    @Json(name = "texts")
    val texts: List<String>,
    @Json(name = "image")
    val image: String,
) : Parcelable
