/*
 * Callable use case that forwards a chapter PDF page request to
 * ChapterDetailRepository.getChapterPDFs and returns that Flow directly.
 */
package com.fendavo.feature.chapter.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result

import kotlinx.coroutines.flow.Flow

class GetChapterPdfUseCase (
        private val chapterDetailRepository: ChapterDetailRepository
) {
    operator fun invoke(
            batchSlug : String, subjectSlug : String,
            chapterSlug :String,subject:String,
            page:Int ,
            limit:Int
    ): Flow<Result<PdfResponse, DataError>>{
        // chapterSlug is passed into the repository's subjectTag position.
        return chapterDetailRepository.getChapterPDFs(batchSlug,subjectSlug,chapterSlug,subject,page,limit)
    }
}
