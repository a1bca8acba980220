/*
 * Contract for fetching a cohort's report permissions as a raw, unparsed HTTP response.
 */
package com.fendavo.feature.reportcard.data.remote

import io.ktor.client.statement.HttpResponse

interface ReportCardService {
    suspend fun getReportCardPermissions(cohortId: String): HttpResponse
}
