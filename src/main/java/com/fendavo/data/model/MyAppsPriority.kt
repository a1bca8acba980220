/*
 * Pairs a section name with a Long priority, both required in JSON, in a parcelable object.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyAppsPriority(
    @Json(name = "sectionName")
    val sectionName: String,
    @Json(name = "priority")
    val priority: Long
) : Parcelable
