/*
 * Implements the content calls with the injected Ktor client. Every method sends a GET to the same
 * subject contents endpoint under the BuildKonfig base URL, and the four differ only in the
 * contentType query value. No headers are added here, so anything else on the request comes from
 * the client's own configuration. The body is not read or checked, so callers handle status and
 * parsing.
 */
package com.fendavo.feature.chapter.data.remote

import com.fendavo.BuildKonfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class ChapterDetailApiServiceImpl(
    private val httpClient: HttpClient
) : ChapterDetailApiService {

    override suspend fun getLectures(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse {
        // batchId and subjectId are placed into the path as given, so they must already be
        // path-safe ids.
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v2/batches/$batchId/subject/$subjectId/contents") {
            url {
                // Query parameters are appended in this order, so page 2 with limit 20 yields
                // ?page=2&limit=20&contentType=videos&tag=… with the tag value URL-encoded by
                // Ktor.
                parameters.append("page", page.toString())
                parameters.append("limit", limit.toString())
                parameters.append("contentType", "videos")
                parameters.append("tag", subjectTag)
            }
        }
    }

    override suspend fun getClassNotes(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse {
        // This is the same request as getLectures; only the contentType value selects which list
        // comes back.
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v2/batches/$batchId/subject/$subjectId/contents") {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", limit.toString())
                parameters.append("contentType", "notes")
                parameters.append("tag", subjectTag)
            }
        }
    }

    override suspend fun getChapterPdfs(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse {
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v2/batches/$batchId/subject/$subjectId/contents") {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", limit.toString())
                // The method name says pdfs, but the list returned is whatever the server files
                // under DppNotes.
                parameters.append("contentType", "DppNotes")
                parameters.append("tag", subjectTag)
            }
        }
    }

    override suspend fun getDHASol(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse {
        return httpClient.get("${BuildKonfig.PW_BASE_URL}/v2/batches/$batchId/subject/$subjectId/contents") {
            url {
                parameters.append("page", page.toString())
                parameters.append("limit", limit.toString())
                // The contentType value DppVideos is what separates this list from the plain
                // videos list in getLectures.
                parameters.append("contentType", "DppVideos")
                parameters.append("tag", subjectTag)
            }
        }
    }
}
