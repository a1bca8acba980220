package com.fendavo.data.remote.response

import com.squareup.moshi.Json

/**
 * The programming curriculum's sections (GET curriculums/programming/sections).
 */
data class CurriculumSectionsResponse(
    @Json(name = "data") val data: ProgrammingSectionsData
)
