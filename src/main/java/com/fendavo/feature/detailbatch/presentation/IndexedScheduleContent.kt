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

    val onEventAction = remember(onEvent,weeklySchedule,item) {
        // items may be only the selected subject's part of weeklySchedule, so the handler gets the
        // item's position in weeklySchedule; keyed by item, so it is rebuilt when the item changes.
        RatingClickHandler(
            onEvent,
            weeklySchedule,
            weeklySchedule.indexOf(item)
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
