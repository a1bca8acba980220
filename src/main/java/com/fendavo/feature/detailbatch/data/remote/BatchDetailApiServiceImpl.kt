/*
 * Implements the detail calls as Ktor GET requests against BuildKonfig.PW_BASE_URL, putting the
 * caller's ids or slugs straight into each path. Demo videos and chapters send an access token;
 * FAQs and teacher details send none.
 */
package com.fendavo.feature.detailbatch.data.remote

import com.fendavo.BuildKonfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class BatchDetailApiServiceImpl(private val httpClient: HttpClient): BatchDetailApiService {
    override suspend fun getFaqs(batchId: String, organizationId: String): HttpResponse {
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/faq-category/$batchId/list") {
            url {
                // The organization id goes in the query string, giving
                // /v1/faq-category/{batchId}/list?organizationId={organizationId}.
                parameters.append("organizationId", organizationId)
            }
        }
    }

    override suspend fun getDemoVideos(accessToken: String, batchSlug: String): HttpResponse {
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/batches/$batchSlug/demo-videos") {
            headers {
                // The token is sent as "Bearer {accessToken}" in the Authorization header.
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
    }

    override suspend fun getTeacherDetail(
        batchId: String,
        teacherId: String,
    ): HttpResponse {
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v1/batches/$batchId/$teacherId/teacher-details") {
        }
    }

    override suspend fun getChapters(
        accessToken: String,
        batchSlug: String,
        subjectSlug: String,
    ): HttpResponse {
        // Only the first page of topics is fetched, because page=1 is fixed in the URL. This call
        // uses the v2 path, while the others use v1.
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v2/batches/$batchSlug/subject/${subjectSlug}/topics?page=1") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
    }

}
