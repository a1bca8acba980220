/*
 * Callable use case that forwards a lecture page request to ChapterDetailRepository.getLectures
 * and returns that Flow of VideosDataResponse or DataError directly.
 */
package com.fendavo.feature.chapter.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result

import kotlinx.coroutines.flow.Flow

class GetLecturesUseCase(
    private val chapterDetailRepository: ChapterDetailRepository
){
    operator fun invoke(
        batchId : String,
        batchSlug : String,
        subjectSlug : String,
        chapterSlug :String,
        subject:String,
        page:Int ,
        limit:Int
    ): Flow<Result<VideosDataResponse, DataError>>{
        // Arguments keep the repository's order, with batchId first and chapterSlug in the
        // subjectTag slot.
        return chapterDetailRepository.getLectures(batchId,batchSlug,subjectSlug,chapterSlug,subject,page,limit)
    }
}
