/*
 * Renders the schedule at index as a WeeklyScheduleCard, binding the attachments callback to that
 * index so the card needs no position of its own.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.fendavo.feature.home.ui.domain.model.IndividualSchedule

@Composable
internal fun LazyItemScope.WeeklyScheduleItemContent(
    items: List<IndividualSchedule>,
    index: Int,
    onAttachmentsClick: (Int) -> Unit,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
) {
    val item = items[index]
    WeeklyScheduleCard(item, { onAttachmentsClick(index) }, onEvent)
}
