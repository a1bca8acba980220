/*
 * Wraps the list of course sections found under the JSON key sections.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSectionsData(
        @Json(name = "sections") val sections: List<CourseSection>
)
