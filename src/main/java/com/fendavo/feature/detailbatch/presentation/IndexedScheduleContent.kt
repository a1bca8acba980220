package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.getClassMode

/**
 * Every entry in items must be an IndividualSchedule, or the cast throws.
 */
fun IndexedScheduleContent(
    items:List<Any>,
    onEvent: (DetailedBatchContract.Event) -> Unit,
    weeklySchedule: SnapshotStateList<IndividualSchedule>,
    onAttachmentClick:(List<HomeWork>)-> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index: Int ->
    val item = items[index] as IndividualSchedule
    val classMode=getClassMode(item.tag,item.status)

    val onEventAction = remember(onEvent,weeklySchedule,index) {
        // Keyed by index rather than item, so this action is rebuilt only when the callback, list
        // or position changes.
        RatingClickHandler(
            onEvent,
            weeklySchedule,
            index
        )
    }
    val onAttachmentClickAction = remember(onAttachmentClick,item) {
        // Keyed by item, so each card keeps one attachment action.
        AttachmentClickHandler(
            onAttachmentClick,
            item
        )
    }
    StudyRoomClassesCard(item,classMode,onEventAction,onAttachmentClickAction,onEvent)
}
