/*
 * Describes one lecture record decoded with kotlinx.serialization from a remote response, carrying
 * its schedule strings, access and feature flags, stream and video links, and chat or room
 * identifiers.
 */
package com.fendavo.feature.chapter.data.remote.dto

import com.fendavo.di.weeklybatches.Tag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id. Date and time values stay raw strings with no parsing. The non-null
 * properties have no defaults, so a missing key fails decoding. The nullable ones, such as
 * teachers and videoDetails, accept a JSON null.
 */
@Serializable
data class Lecture(
    @SerialName("_id")
    val id: String,
    val isFree: Boolean,
    val status: String,
    val date: String,
    val startTime: String,
    val isDPPNotes: Boolean,
    val dRoomId: String?,
    val isBatchDoubtEnabled: Boolean,
    val isChatEnabled: Boolean,
    val isCommentDisabled: Boolean,
    val isDPPVideos: Boolean,
    val isDoubtEnabled: Boolean,
    val isPathshala: Boolean,
    val restrictedSchedule: Boolean,
    val endTime: String,
    val restrictedTime: Int,
    val tags: List<Tag>,
    val teachers: List<String>?,
    val timeline: List<String>,
    val topic: String,
    val url: String,
    val urlType: String,
    val ytStreamKey: String?,
    val ytStreamUrl: String?,
    val videoDetails: VideoDetails?,
    val isVideoLecture: Boolean,
    val hasAttachment: Boolean,
    val conversationId: String?,
    val roomId: String?,
    val isLocked: Boolean,
)
