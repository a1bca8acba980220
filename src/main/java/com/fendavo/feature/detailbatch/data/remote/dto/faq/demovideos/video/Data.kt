/*
 * Holds one video record decoded from a remote JSON response with kotlinx.serialization, with
 * VideoAnalytics, VideoDetails and a list of Slide values nested inside it. Every property is
 * nullable and has no default value. A key sent as null therefore decodes to null, but a missing
 * key fails decoding unless the Json instance sets explicitNulls to false. The class only carries
 * data and has no members beyond those a data class generates.
 */
package com.fendavo.feature.detailbatch.data.remote.dto.faq.demovideos.video

import com.fendavo.di.video.Slide
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer maps each JSON key to the property of the same name, except that "_id"
 * fills id and "__v" fills v. Renaming either property keeps those JSON keys, but removing its
 * SerialName makes decoding look for "id" or "v" instead. VideoAnalytics, VideoDetails and Slide
 * must be serializable themselves for this class to compile.
 */
@Serializable
data class Data(
    val batchId: String?,
    val batchSubjectId: String?,
    val chapterId: String?,
    val classActiveTime: String?,
    val classEndTime: String?,
    val commentCount: Int?,
    val contentType: List<String?>?,
    val conversationId: String?,
    val createdAt: String?,
    val date: String?,
    val day: String?,
    val description: String?,
    val dppScheduleId: String?,
    val emojiRefreshInterval: Int?,
    val endTime: String?,
    val exerciseIds: List<String?>?,
    val homeworkIds: List<String?>?,
    @SerialName("_id")
    val id: String?,
    val id3Enabled: Boolean?,
    val isAskSaarthiEnabled: Boolean?,
    val isAutomatedDoubtAllocated: Boolean?,
    val isChatEnabled: Boolean?,
    val isCommentDisabled: Boolean?,
    val isContentSecurityEnabled: Boolean?,
    val isDPPNotes: Boolean?,
    val isDPPVideos: Boolean?,
    val isDoubtEnabled: Boolean?,
    val isEmojiEnabled: Boolean?,
    val isFree: Boolean?,
    val isMultiSchedule: Boolean?,
    val isNotStudyDay: Boolean?,
    val isNoteDisabled: Boolean?,
    val isPathshala: Boolean?,
    val isPollsMigrated: Boolean?,
    val isRecordingEnabled: Boolean?,
    val isShareable: Boolean?,
    val isSingleScheduling: Boolean?,
    val jobId: String?,
    val ldmDelay: Int?,
    val lowDataMode: Boolean?,
    val meetingId: String?,
    val meetingPassword: String?,
    val previewImageUrl: String?,
    val qbgContentType: String?,
    val ratingCount: Int?,
    val restrictedSchedule: Boolean?,
    val restrictedTime: Int?,
    val restrictedTimes: Int?,
    val scheduleCode: String?,
    val schedulePdfId: String?,
    val scheduleType: String?,
    val slideReadyToUse: Boolean?,
    val slides: List<Slide?>?,
    val slug: String?,
    val startTime: String?,
    val status: String?,
    val tag: String?,
    val tags: List<String?>?,
    val teachers: List<String?>?,
    val topic: String?,
    val topicId: String?,
    val uWebSocketEnabled: Boolean?,
    val updatedAt: String?,
    val updatedBy: String?,
    val url: String?,
    val urlType: String?,
    @SerialName("__v")
    val v: Int?,
    val videoAnalytics: VideoAnalytics?,
    val videoDetails: VideoDetails?,
    val videoMode: String?,
    val whiteboardType: String?,
    val ytStreamKey: String?,
    val ytStreamUrl: String?,
    val publicUrl: String?
)
