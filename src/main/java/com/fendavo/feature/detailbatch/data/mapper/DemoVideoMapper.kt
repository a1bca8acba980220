package com.fendavo.feature.detailbatch.data.mapper

import com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video.DemoVideoDto
import com.fendavo.feature.detailbatch.domain.model.AllDemoVideo
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.fendavo.util.formatDate

/**
 * Null entries are kept rather than dropped, and become a video with empty texts and null ids.
 * batchSubjectId and fileKey both carry batchSubjectId. With neither date, publishedAt is empty.
 */
fun DemoVideoDto.toDemoVideo() = AllDemoVideo(
    videos = data?.map { vi ->
        DemoVideo(
            title = vi?.topic ?: "",
            // Prefer the update date, fall back to the creation date
            publishedAt = vi?.updatedAt?.formatDate()
                ?: vi?.createdAt?.formatDate()
                ?: "",
            duration = vi?.videoDetails?.duration ?: "",
            imageUrl = vi?.videoDetails?.image ?: "",
            scheduleId = vi?.id,
            urlType = vi?.urlType,
            batchSubjectId = vi?.batchSubjectId,
            fileKey = vi?.batchSubjectId,
            publicUrl = vi?.publicUrl
        )
    } ?: emptyList()
)
