/*
 * Identifies a course product by its JSON "_id" and a resId string, with a
 * CurriculumCourseProductCategory, read from JSON and passed between components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.fendavo.utils.common.CurriculumCourseProductCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourseProduct(
  @Json(name = "_id") val id: String,
  @Json(name = "resId") val resId: String,
  @Json(name = "category") val category: CurriculumCourseProductCategory
) : Parcelable
