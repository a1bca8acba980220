/*
 * Wraps a decoded response holding a list of Data items, paging details, a status code and a
 * success flag.
 */
package com.fendavo.feature.home.ui.data.remote.dto.weeklyschedule

import com.fendavo.di.weeklybatches.Paginate
import kotlinx.serialization.Serializable

/**
 * Every field and each list element is nullable, so JSON nulls decode without error; Data and
 * Paginate need their own serializers.
 */
@Serializable
data class WeeklyScheduleDto(
    val data: List<Data?>?,
    val paginate: Paginate?,
    val status: Int?,
    val success: Boolean?
)
