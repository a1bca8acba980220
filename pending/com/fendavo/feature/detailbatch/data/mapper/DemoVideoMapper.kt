package com.fendavo.feature.detailbatch.data.mapper

import com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video.DemoVideoDto
import com.fendavo.feature.detailbatch.domain.model.AllDemoVideo
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.fendavo.util.formatDate

/**
 * Null entries are kept rather than dropped, and become a video with empty texts and null ids.
 * videoId and fileKey both carry batchSubjectId. With neither date, time is empty.
 */
fun DemoVideoDto.toDemoVideo() = AllDemoVideo(
    allDemoVideos = data?.map { vi ->
        DemoVideo(
            topic = vi?.topic ?: "",
            // Prefer the update date, fall back to the creation date
            time = vi?.updatedAt?.let { formatDate(it) }
                ?: vi?.createdAt?.let { formatDate(it) }
                ?: "",
            duration = vi?.videoDetails?.duration ?: "",
            imageCoverUrl = vi?.videoDetails?.image ?: "",
            id = vi?.id,
            urlType = vi?.urlType,
            videoId = vi?.batchSubjectId,
            fileKey = vi?.batchSubjectId,
            publicUrl = vi?.publicUrl
        )
    } ?: emptyList()
)
