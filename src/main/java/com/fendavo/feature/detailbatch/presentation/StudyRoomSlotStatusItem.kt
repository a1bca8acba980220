/*
 * Shows the current slot status in a lazy grid cell. Pressing book sends an event to change the
 * slots sheet state.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.feature.slot.presentation.SlotStatus
import com.fendavo.feature.slot.presentation.SlotStatusComponent

class StudyRoomSlotStatusItem(
    private val slotStatus: SlotStatus,
    private val onEvent: (DetailedBatchContract.Event) -> Unit,
) {
    @Composable
    fun StudyRoomSlotStatusItem(item: LazyGridItemScope) {
        // The event carries true, so this press only ever asks for the slots sheet to be shown; it
        // never hides it.
        SlotStatusComponent(slotStatus = slotStatus, onBookClicked = {
            onEvent(
                DetailedBatchContract.Event.ChangeSlotsSheetState(
                    true
                )
            )
        }, modifier = Modifier.padding(top = 12.dp))

    }
}
