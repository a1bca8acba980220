/*
 * Converts paginated lecture and notes responses into the list-item models used by the video and
 * notes lists. A null page or a null entry is skipped. Each lecture becomes one item with a built
 * playback URL and a playable flag. A notes entry becomes an item only when its first homework's
 * first attachment has both a base URL and a key.
 */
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
    val videoItems = ArrayList<VideoListItem<Lecture>>()
    data?.forEach { lecture ->
        lecture?.let {
            // batchId is passed as both parentId and batchSubjectId, and the lecture id as both
            // scheduleId and childId. topicSlug and token are appended with a leading ampersand,
            // so they extend the query string that getVideoUrl returns.
            val videoUrl =
                getVideoUrl(
                    randomId = randomId,
                    scheduleId = lecture.id,
                    subjectSlug = subjectSlug,
                    batchSlug = batchSlug,
                    parentId = batchId,
                    urlType = lecture.urlType,
                    batchSubjectId = batchId,
                    childId = lecture.id,
                ) + "&topicSlug=$topicSlug&token=$token"

            val videoDetails = lecture.videoDetails
            // A lecture is playable when any one of embed code, video URL or HLS URL is non-blank.
            // With null videoDetails all three checks count as blank, so isPlayable is false.
            val hasVideo = videoDetails?.embedCode.isNullOrBlank().not() ||
                   videoDetails?.videoUrl.isNullOrBlank().not() ||
                   videoDetails?.hls_url.isNullOrBlank().not()

            videoItems.add(
                VideoListItem(
                    description = subject,
                    title = lecture.topic,
                    publishedAt = lecture.date.formatToAppDate(),
                    duration = videoDetails?.duration?.removePrefix("00:") ?: "",
                    imageUrl = videoDetails?.image,
                    videoUrl = videoUrl,
                    isPlayable = hasVideo,
                    data = lecture,
                ),
            )
        }
    }
    return AllVideoItems(videos = videoItems)
}

fun PaginatedDto<Notes>.toNotesItems(): NotesItems<Notes> {
    val notesItems = ArrayList<NotesListItem<Notes>>()
    data?.forEach { notes ->
        notes?.let {
            // Only the first homework and its first attachment are read, and any later ones are
            // ignored. An entry without them yields no item.
            val homeWork = notes.homeworkIds.firstOrNull()
            val baseUrl = homeWork?.attachmentIds?.firstOrNull()?.baseUrl
            val key = homeWork?.attachmentIds?.firstOrNull()?.key

            if (!baseUrl.isNullOrBlank() && !key.isNullOrBlank()) {
                notesItems.add(
                    NotesListItem(
                        fileId = "$baseUrl$key",
                        title = homeWork.topic,
                        publishedAt = notes.date.formatToAppDate(),
                        data = notes,
                    ),
                )
            }
        }
    }
    return NotesItems(notes = notesItems)
}
