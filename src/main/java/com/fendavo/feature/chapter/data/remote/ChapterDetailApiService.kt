/*
 * Declares four suspending calls, each fetching one page of a subject's content list within a
 * batch. Each call identifies the list by batch id, subject id and subject tag, and uses page and
 * limit for paging. Each returns the raw HTTP response for the caller to parse.
 */
package com.fendavo.feature.chapter.data.remote

import io.ktor.client.statement.HttpResponse

interface ChapterDetailApiService {
    suspend fun getLectures(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse

    suspend fun getClassNotes(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse

    suspend fun getChapterPdfs(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse

    suspend fun getDHASol(
        token: String,
        batchId: String,
        subjectId: String,
        subjectTag: String,
        page: Int,
        limit: Int
    ): HttpResponse
}
