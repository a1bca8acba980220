/*
 * Story group record that a generated Moshi adapter reads from JSON and that can be written to a
 * Parcel.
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
data class MyStories(
    @Json(name = "category")
    val category: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "caption")
    val caption: String,
    @Json(name = "unseen")
    val unseen: Long,
    @Json(name = "spotlights")
    val spotlights: List<Spotlight>?,

    @Transient
    var position: Int = 0,

    @Transient
    val currentItemPosition: Int = 0,

    @Transient
    var isFirst: Boolean = false,
    @Transient
    var isLast: Boolean = false,

    ) : Parcelable
