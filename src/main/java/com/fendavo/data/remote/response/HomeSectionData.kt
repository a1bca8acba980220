package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five sections are required.
 */
@JsonClass(generateAdapter = true)
data class HomeSectionData(
  @Json(name = "stars")
  val stars: HomeStarsData,
  @Json(name = "course")
  val course: HomeCourseData,
  @Json(name = "competition")
  val competition: HomeCompetitionData,
  @Json(name = "codingGuru")
  val codingGuru: HomeCodingGuruData,
  @Json(name = "footer")
  val footer: HomeFooterData
)
