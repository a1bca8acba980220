/*
 * Declares suspending calls for FAQs, demo videos, teacher details and chapters. Each returns the
 * raw HttpResponse, so callers check status and decode bodies themselves.
 */
package com.fendavo.feature.detailbatch.data.remote

import io.ktor.client.statement.HttpResponse

interface BatchDetailApiService {
    suspend fun getFaqs(batchId: String, organizationId: String): HttpResponse
    suspend fun getDemoVideos(accessToken: String, batchSlug: String): HttpResponse
    suspend fun getTeacherDetail(batchId: String, teacherId: String): HttpResponse
    suspend fun getChapters(
        accessToken: String,
        batchSlug: String,
        subjectSlug: String,
    ): HttpResponse
}
