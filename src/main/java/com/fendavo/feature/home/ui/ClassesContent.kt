/*
 * Connects the classes part of a lazy list to screen state and to two mutable holders that the
 * caller owns. Drop-down and attachment clicks write to those shared holders, so the caller sees
 * the change when it next reads them. Rating, weekly-schedule and view-all clicks become screen
 * events.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State
import com.fendavo.feature.home.ui.domain.model.HomeWork

class ClassesContent(
    private val state: State,
    private val onEvent: (Event) -> Unit,
    private val isBatchDropDownVisible: MutableState<Boolean>,
    private val homeWork: MutableState<List<HomeWork>>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // With no batch selected, the batch name falls back to an empty string. On an attachment
        // click, the homework list is stored before OnAttachmentClick(true) is sent, so a handler
        // of that event can already read the new list.
        ClassesSection(
            currentlySelectedBatchName = state.currentlySelectedBatch?.batchName ?: "",
            onBatchDropDownClick = { isBatchDropDownVisible.value = true },
            schedules = state.weeklySchedule,
            isLoading = state.isTodayClassesLoading,
            onRatingClick = { batchId, onClick ->
                onEvent(Event.OnRatingClicked(batchId, onClick))
            },
            onWeeklyScheduleClicked = {
                onEvent(Event.OnWeeklyScheduleClicked)
            },
            onViewAllClassesClicked = {
                onEvent(Event.OnViewAllClassesClicked)
            },
            onAttachmentClick = {
                homeWork.value = it
                onEvent(Event.OnAttachmentClick(true))
            },
            onEvent = onEvent,
            status = state.slotStatus
        )
    }
}
