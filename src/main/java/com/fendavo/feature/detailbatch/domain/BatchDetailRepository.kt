/*
 * Declares how chapters, FAQs, demo videos and teacher detail for a batch are fetched; each
 * returns a Flow whose Result holds either the model or a DataError.
 */
package com.fendavo.feature.detailbatch.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.detailbatch.domain.model.AllDemoVideo
import com.fendavo.feature.detailbatch.domain.model.AllFaqs
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import kotlinx.coroutines.flow.Flow

interface BatchDetailRepository {
    /**
     * Chapters and demo videos are looked up by slug, while FAQs and teacher detail use ids.
     */
    fun getChapters(batchSlug: String, subjectSlug: String): Flow<Result<AllChapter, DataError>>
    fun getFaq(batchId:String):Flow<Result<AllFaqs,DataError>>
    fun getDemoVideos(batchSlug:String):Flow<Result<AllDemoVideo,DataError>>
    fun getTeacherDetail(batchId:String,teacherId:String):Flow<Result<TeacherDetail,DataError>>
}
