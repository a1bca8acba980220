/*
 * Handles a click on one entry of a day's schedule. It shows the attachments and puts that entry's
 * homework into the shared homework state, where composables that read it pick it up.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.runtime.MutableState
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import kotlinx.datetime.LocalDate

internal class ScheduleItemClickHandler(
    private val weeklySchedule: Pair<LocalDate, List<IndividualSchedule>>,
    private val isAttachmentsVisible: MutableState<Boolean>,
    private val homeWork: MutableState<List<HomeWork>>
) : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
        isAttachmentsVisible.value = true

        // selectedIndex must lie within the day's schedule list, or indexing throws.
        homeWork.value = weeklySchedule.second[selectedIndex].homeWork
    }
}
