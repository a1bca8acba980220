/*
 * Ktor implementation that sends one GET per call and returns the response unread.
 */
package com.fendavo.feature.reportcard.data.remote

import com.fendavo.BuildKonfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class ReportCardServiceImpl(
    private val httpClient: HttpClient
) : ReportCardService {

    override suspend fun getReportCardPermissions(cohortId: String): HttpResponse {
        // cohortId is interpolated as the last path segment after the build-config base URL.
        return httpClient.get("${BuildKonfig.K8_URL}/v1/client/metadata/report/cohort/permissions/cohortId/$cohortId")
    }
}
