/*
 * Describes one reward pathway with six JSON-backed fields declared non-null. It also has two
 * mutable @Transient fields that Moshi skips, so after parsing extraInfo is null and isLast is
 * false until callers set them. As constructor properties of a data class, both still count in
 * equals and hashCode.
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
data class RewardPathway(

    @Json(name = "code")
    val code: String,

    @Json(name = "thumbnail")
    val thumbnail: String,

    @Json(name = "coins")
    val coins: PathwayCoinsData,

    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "imageUrl")
    val imageUrl: String,

    @Transient
    var extraInfo: String? = null,

    @Transient
    var isLast: Boolean = false

) : Parcelable
