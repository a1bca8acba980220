/*
 * Holds a settings record in a checkout fee response: display titles and text, date and video
 * settings kept as plain strings, and on/off flags for batch features, payment options and
 * screens.
 */
package com.fendavo.feature.checkout.data.remote.dto.feeid.response

import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so kotlinx.serialization throws during decoding if
 * any of these fields is missing, or is null in JSON, instead of building a partial Config.
 */
@Serializable
data class Config(
    val addonsDescription: String,
    val addonsTitle: String,
    val classEndDate: String,
    val classroomVideoPlayer: String,
    val enableBatchAlerting: Boolean,
    val enableBatchReferAndEarn: Boolean,
    val enableDpp: Boolean,
    val enableDppPdfs: Boolean,
    val enableDppVideos: Boolean,
    val enableNotes: Boolean,
    val fbtPageTitle: String,
    val isAddonVisible: Boolean,
    val isAttendanceEnable: Boolean,
    val isCardEMIEnable: Boolean,
    val isEZPayEnabled: Boolean,
    val isEndDateEnabled: Boolean,
    val isFormEnabled: Boolean,
    val isPremium: Boolean,
    val isSPDEnabled: Boolean,
    val isSecondaryScreenEnabled: Boolean,
    val isStartDateEnabled: Boolean,
    val isSubjective: Boolean,
    val isTeacherNameEnabled: Boolean,
    val isVidyapeeth: Boolean,
    val scheduleType: String,
    val videoMode: String,
    val videoPlayerType: String,
    val videoType: String
)
