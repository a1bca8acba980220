/*
 * Declares how a chapter's paged study material is fetched: PDFs, class notes, lectures and DHA
 * solutions. Each comes back as a Flow of Result holding either the page payload or a DataError.
 * Each use case in this package forwards to one of these methods.
 */
package com.fendavo.feature.chapter.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.molecules.AllVideoItems
import com.fendavo.core.molecules.NotesItems
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import com.fendavo.feature.chapter.data.remote.dto.Notes

import kotlinx.coroutines.flow.Flow

/**
 * Shared by getChapterPDFs and getClassNotes, so both yield the same NotesItems<Notes> shape.
 */
typealias PdfResponse = NotesItems<Notes>
typealias VideosDataResponse = AllVideoItems<Lecture>
/**
 * Expands to the same AllVideoItems<Lecture> as VideosDataResponse, so the compiler treats the two
 * names as one type.
 */
typealias DHASolDataResponse = AllVideoItems<Lecture>

interface ChapterDetailRepository {
    fun getChapterPDFs(
        batchSlug : String,
        subjectSlug : String,
        subjectTag : String,
        subject:String,
        page:Int ,
        limit:Int
    ) : Flow<Result<PdfResponse, DataError>>

    fun getClassNotes(
        batchSlug : String,
        subjectSlug : String,
        subjectTag : String,
        subject:String,
        page:Int ,
        limit:Int
    ) : Flow<Result<PdfResponse, DataError>>

    fun getLectures(
        batchId : String,
        batchSlug : String,
        subjectSlug : String,
        subjectTag : String,
        subject:String,
        page:Int ,
        limit:Int
    ) : Flow<Result<VideosDataResponse, DataError>>

    // Takes batchId last, whereas getLectures takes it first, so positional callers must follow
    // each method's own order.
    fun getDHASol(
        batchSlug : String,
        subjectSlug : String,
        subjectTag : String,
        subject:String,
        page:Int ,
        limit:Int,
        batchId:String

    ) : Flow<Result<DHASolDataResponse, DataError>>
}
