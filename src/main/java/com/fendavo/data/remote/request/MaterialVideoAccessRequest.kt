/*
 * Carries four required non-null strings, courseId, moduleId, materialId and lang, each under a
 * key matching its name.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MaterialVideoAccessRequest(
  @Json(name = "courseId")
  val courseId: String,
  @Json(name = "moduleId")
  val moduleId: String,
  @Json(name = "materialId")
  val materialId: String,
  @Json(name = "lang")
  val lang: String,
)
