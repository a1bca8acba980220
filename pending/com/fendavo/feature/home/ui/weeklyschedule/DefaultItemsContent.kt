/*
 * Draws one day of the weekly schedule as a lazy list item. It reads the item at the given index
 * as a date paired with that day's schedules, builds a click handler for that day, and passes both
 * to WeeklySchedules. The handler writes into the caller's attachment-visibility and homework
 * states.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.fendavo.feature.home.ui.domain.model.HomeWork
import kotlinx.datetime.LocalDate
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule

class DefaultItemsContent(
    private val items: List<*>,
    private val isAttachmentsVisible: MutableState<Boolean>,
    private val onEvent: (WeeklyScheduleContract.Event) -> Unit,
    private val homeWork: MutableState<List<HomeWork>>
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Only the Pair type is checked at runtime, so a non-Pair item throws here.
        val weeklySchedule = items[index] as Pair<LocalDate, List<IndividualSchedule>>

        // homeWork is not a key, so the handler is rebuilt only when the visibility state or the
        // day changes.
        val onItemClick = remember(isAttachmentsVisible, weeklySchedule) {
            ScheduleItemClickHandler(
                weeklySchedule = weeklySchedule,
                isAttachmentsVisible = isAttachmentsVisible,
                homeWork = homeWork
            )
        }
        WeeklySchedules(
            weeklySchedules = weeklySchedule,
            onItemClick = onItemClick,
            onEvent = onEvent
        )
    }
}
