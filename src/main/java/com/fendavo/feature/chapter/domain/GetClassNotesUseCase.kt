/*
 * Callable use case that forwards a class-notes page request to
 * ChapterDetailRepository.getClassNotes, returning the same PdfResponse Flow type used for chapter
 * PDFs.
 */
package com.fendavo.feature.chapter.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result

import kotlinx.coroutines.flow.Flow

class GetClassNotesUseCase (
    private val chapterDetailRepository: ChapterDetailRepository
) {
    operator fun invoke(
        batchSlug : String,
        subjectSlug : String,
        chapterSlug :String,
        subject:String,
        page:Int ,
        limit:Int): Flow<Result<PdfResponse, DataError>>{
        // chapterSlug lands in the subjectTag parameter.
        return chapterDetailRepository.getClassNotes(batchSlug,subjectSlug,chapterSlug,subject,page,limit)
    }

}
