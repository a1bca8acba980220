/*
 * Holds the details of one scheduled demo session. Registration and join state default to false.
 */
package com.fendavo.feature.home.ui.domain.model

/**
 * Only `subjects` is a var, defaulting to "", so it can be filled after construction.
 */
data class DemoSession(
    val scheduleId: String,
    val batchId: String,
    val batchName: String,
    val date: String,
    val startTime: String,
    val startTimeInIso: String,
    val endTimeInIso: String,
    val webinarUrl: String,
    var subjects: String = "",
    val topic: String,
    val isAlreadyRegistered: Boolean = false,
    val canJoin: Boolean = false,
    val grade: String
)
