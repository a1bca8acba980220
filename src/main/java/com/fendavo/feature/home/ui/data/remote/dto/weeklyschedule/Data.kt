/*
 * Holds one weekly schedule entry decoded from JSON by kotlinx.serialization, with its timing,
 * lecture type, feature flags, media links and nested subject, tag, homework and video data. It
 * has no behaviour of its own, and callers read its properties after decoding. Every property is
 * nullable, so a JSON null decodes without error. Readers must therefore handle null for each
 * field, including the lists and their elements.
 */
package com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule

import com.fendavo.di.weeklybatches.SubjectId
import com.fendavo.di.weeklybatches.Tag
import com.fendavo.di.weeklybatches.VideoAnalytics
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs every nested type used here to be serializable. No property
 * has a default, so a missing key fails decoding unless the Json instance sets explicitNulls to
 * false. The JSON key "_id" is read into id.
 */
@Serializable
data class Data(
    val batchId: String?,
    val batchSubjectId: String?,
    val conversationId: String?,
    val date: String?,
    val day: String?,
    val emojiRefreshInterval: Int?,
    val classActiveTime: String?,
    val classEndTime: String?,
    val endTime: String?,
    val hasAttachment: Boolean?,
    val homeworkIds: List<HomeWorkDto?>?,
    @SerialName("_id")
    val id: String?,
    val id3Enabled: Boolean?,
    val isAskSaarthiEnabled: Boolean?,
    val isAutomatedDoubtAllocated: Boolean?,
    val isBatchDoubtEnabled: Boolean?,
    val isChatEnabled: Boolean?,
    val isCommentDisabled: Boolean?,
    val isContentSecurityEnabled: Boolean?,
    val isDPPNotes: Boolean?,
    val isDPPVideos: Boolean?,
    val isDoubtEnabled: Boolean?,
    val isEmojiEnabled: Boolean?,
    val isFree: Boolean?,
    val isNotStudyDay: Boolean?,
    val isNoteDisabled: Boolean?,
    val isPathshala: Boolean?,
    val isPollsMigrated: Boolean?,
    val isRecordingEnabled: Boolean?,
    val isShareable: Boolean?,
    val isSingleScheduling: Boolean?,
    val isVideoLecture: Boolean?,
    val lectureType: String?,
    val lowDataMode: Boolean?,
    val previewImageUrl: String?,
    val restrictedSchedule: Boolean?,
    val restrictedTime: Int?,
    val scheduleCode: String?,
    val scheduleType: String?,
    val slug: String?,
    val startTime: String?,
    val status: String?,
    val subjectId: SubjectId?,
    val tag: String?,
    val tags: List<Tag?>?,
    val teachers: List<String?>?,
    val topic: String?,
    val uWebSocketEnabled: Boolean?,
    val url: String?,
    val urlType: String?,
    val videoAnalytics: VideoAnalytics?,
    val whiteboardType: String?,
    val ytStreamKey: String?,
    val ytStreamUrl: String?,
    val videoDetails: VideoDetailsDto?,
    val publicUrl: String?
)
