/*
 * Holds the details of one scheduled session. Its id, topic, tag, status, subject name, times and
 * class mode must always be supplied, and only the completion flag and video progress can change
 * after construction.
 */
package com.fendavo.feature.home.ui.domain.model

import com.fendavo.feature.home.ui.ClassMode

/**
 * Because isCompleted and videoProgress are var constructor properties, they are part of the
 * generated equals and hashCode, so changing them alters the hash of an instance already stored in
 * a hash set or used as a map key. Omitted arguments default to a duration of 00:00:00, a rating
 * of -1, no homework and null links.
 */
data class IndividualSchedule(
    val date:String? = null,
    val id:String,
    val batchId: String?=null,
    val topicName: String,
    val tag: String,
    val status: String,
    val subjectName:String,
    val startTimeForUpdate:String,
    val scheduleType: String? = null,
    val originalStartTime: String?,
    val startTime: String,
    val endTime: String,
    val endTimeInIso:String,
    val activeStartTime: String? = null,
    val activeEndTime: String? = null,
    val teacherImage:String?=null,
    val subjectId: String? = null,
    val teacherId: String?=null,
    val duration: String = "00:00:00",
    val rating: Int = -1,
    val homeWork: List<HomeWork> = emptyList(),
    var isCompleted: Boolean = false,
    var videoProgress: Float = 0F,
    val embedCode: String? = null,
    val videoUrl: String? = null,
    val hlsUrl: String? = null,
    val scheduleId: String? = null,
    val urlType:String?=null,
    val subjectSlug: String? = null,
    val batchSlug:String?=null,
    val batchStatus: String? =null,
    val batchType: String? = null,
    val batchName: String? = null,
    val batchClass: String? =null,
    val classMode: ClassMode,
    val publicUrl: String?=null,
)
