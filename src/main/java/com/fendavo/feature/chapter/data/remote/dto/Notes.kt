/*
 * kotlinx.serialization record of one notes entry: id, date, start time, status, three flags and
 * its homework ids.
 */
package com.fendavo.feature.chapter.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Notes(
    val _id: String,
    val date: String,
    val homeworkIds: List<HomeworkId>,
    val isBatchDoubtEnabled: Boolean,
    val isDPPNotes: Boolean,
    val isFree: Boolean,
    val startTime: String,
    val status: String
)
