/*
 * For purchased batches, draws a today's-schedule box followed by a divider. The box is
 * highlighted when no subject is selected, and clicking it clears the subject selection by passing
 * null.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.Subject
import com.obvovo.base.baseColor.localThemeColors

class StudyRoomDividerItem(
    private val isPurchased: Boolean,
    private val currentlySelectedSubject: Subject?,
    private val onSubjectSelected: (Subject?) -> Unit,
) {
    @Composable
    fun StudyRoomDividerItem(item: LazyItemScope) {
        // When the batch is not purchased, this item composes nothing at all.
        if (isPurchased) {
            // Today's schedule is modelled as a null subject, so the box is active exactly when
            // currentlySelectedSubject is null.
            TodayScheduleBox(
                todaySchedule = currentlySelectedSubject == null,
                onTodayScheduleBoxClicked = {
                    onSubjectSelected(null)
                }
            )
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = 6.dp,
                    top = 12.dp,
                    end = 6.dp
                ), thickness = 1.dp, color = localThemeColors.current.pwStrokeColor.strokeLight
            )
        }
    }
}
