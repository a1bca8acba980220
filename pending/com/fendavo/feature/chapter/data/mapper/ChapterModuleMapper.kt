package com.fendavo.feature.chapter.data.mapper

import com.fendavo.core.molecules.AllVideoItems
import com.fendavo.core.molecules.NotesItems
import com.fendavo.core.molecules.NotesListItem
import com.fendavo.core.molecules.VideoListItem
import com.fendavo.feature.chapter.data.remote.dto.Lecture
import com.fendavo.feature.chapter.data.remote.dto.Notes
import com.fendavo.feature.chapter.data.remote.dto.PaginatedDto
import com.fendavo.util.formatToAppDate
import com.fendavo.util.getVideoUrl

fun PaginatedDto<Lecture>.toVideoItems(
    subject: String,
    batchSlug: String,
    subjectSlug: String,
    topicSlug: String,
    randomId: String,
    token: String,
    batchId: String,
): AllVideoItems<Lecture> {
    val videoItems = ArrayList<VideoListItem>()
    // A null page or null entries are skipped, so the result may be shorter than the page or
    // empty.
    data?.forEach { lecture ->
        lecture?.let {
            // topicSlug and token are appended after the built URL as extra '&'-joined query
            // parameters.
            val videoUrl =
                getVideoUrl(
                    key = randomId,
                    lectureId = lecture.id,
                    subjectSlug = subjectSlug,
                    batchSlug = batchSlug,
                    batchId = batchId,
                    urlType = lecture.urlType,
                    subjectId = batchId,
                    videoId = lecture.id,
                ) + "&topicSlug=$topicSlug&token=$token"

            val videoDetails = lecture.videoDetails
            // hasVideo is true when any one of the embed code, video URL or HLS URL is non-blank;
            // lectures without video are still listed.
            val hasVideo = videoDetails?.embedCode.isNullOrBlank().not() ||
                   videoDetails?.videoUrl.isNullOrBlank().not() ||
                   videoDetails?.hls_url.isNullOrBlank().not()

            videoItems.add(
                VideoListItem(
                    subjectName = subject,
                    topicName = lecture.topic,
                    videoDate = formatToAppDate(lecture.date),
                    videoDuration = videoDetails?.duration?.removePrefix("00:") ?: "",
                    teacherPhoto = videoDetails?.image,
                    videoUrl = videoUrl,
                    hasVideo = hasVideo,
                    data = lecture,
                ),
            )
        }
    }
    return AllVideoItems(allVideos = videoItems)
}

fun PaginatedDto<Notes>.toNotesItems(): NotesItems<Notes> {
    val notesItems = ArrayList<NotesListItem>()
    data?.forEach { notes ->
        notes?.let {
            // Only the first homework and its first attachment are used; any others are ignored.
            val homeWork = notes.homeworkIds.firstOrNull()
            val baseUrl = homeWork?.attachmentIds?.firstOrNull()?.baseUrl
            val key = homeWork?.attachmentIds?.firstOrNull()?.key

            // Notes whose baseUrl or key is blank are dropped. Otherwise the two are joined
            // directly, so "base/" and "n1.pdf" give "base/n1.pdf".
            if (!baseUrl.isNullOrBlank() && !key.isNullOrBlank()) {
                notesItems.add(
                    NotesListItem(
                        pdfUrl = "$baseUrl$key",
                        notesName = homeWork.topic,
                        notesDate = formatToAppDate(notes.date),
                        data = notes,
                    ),
                )
            }
        }
    }
    return NotesItems(allNotes = notesItems)
}
