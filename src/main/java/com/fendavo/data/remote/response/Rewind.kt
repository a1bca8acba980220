/*
 * Holds one rewind entry, read by Moshi and passed between Android components via Parcelize. It
 * has a required category and graphics list, followed by eight nullable statistics that accept
 * JSON null.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.utils.common.RewindCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class Rewind(
    @Json(name = "category")
    val category: RewindCategory,
    @Json(name = "graphics")
    val graphics : List<RewindGraphic>,
    @Json(name = "joiningDate")
    val joiningDate: String?,
    @Json(name = "timeSpentMins")
    val timeSpentMins: Long?,
    @param:Json(name = "xp")
    val xp: Long?,
    @param:Json(name = "xpPercentile")
    val xpPercentile: Long?,
    @Json(name = "appsPublished")
    val appsPublished: Long?,
    @Json(name = "appLikes")
    val appLikes: Long?,
    @Json(name = "appViews")
    val appViews: Long?,
    @Json(name = "certificates")
    val certificates: Long?,
) : Parcelable
