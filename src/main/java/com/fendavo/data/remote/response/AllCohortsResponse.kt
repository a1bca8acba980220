package com.fendavo.data.remote.response

import com.squareup.moshi.Json

/**
 * Every cohort the app offers (GET /v1/public/cohort on the cohort service).
 */
data class AllCohortsResponse(
    @Json(name = "data") val data: List<CohortData>
) {
    /** The cohort screens read the same list under this name. */
    val cohorts: List<CohortData> get() = data
}
