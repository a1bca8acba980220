/*
 * Thin domain entry point that hands DHA solution requests to ChapterDetailRepository.getDHASol
 * and returns that Flow directly.
 */
package com.fendavo.feature.chapter.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result

import kotlinx.coroutines.flow.Flow

class DHASolUseCase(
   private val chapterDetailRepository: ChapterDetailRepository
) {
    operator fun invoke(
        batchSlug : String,
        subjectSlug : String,
        chapterSlug : String,
        subject:String,
        page:Int ,
        limit:Int,
        batchId:String
    ): Flow<Result<DHASolDataResponse, DataError>> {
        // chapterSlug fills the repository's subjectTag slot, and batchId goes last to match
        // getDHASol's order.
        return chapterDetailRepository.getDHASol(batchSlug,subjectSlug,chapterSlug,subject,page,limit,batchId)
    }
}
