/*
 * Lays out two panes: a narrow left column for choosing a subject and a wide right grid holding
 * the slot status, the filtered classes and the chapters. The only state derived here is schedule,
 * the week's entries narrowed to the selected subject. Every other value is drawn straight from
 * the parameters, and each click goes up through a callback, so the caller owns the selection and
 * the data. The content of the rows comes from separate item builders, which receive the lists and
 * callbacks they need.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.slot.presentation.SlotStatus
import com.obvovo.base.baseColor.localThemeColors

// Study room tab: today's schedule box and the subjects on the left; on the right the slot
// status, the classes of the selected subject (all when none is selected) and its chapters.
@Composable
fun StudyRoomContent(
    isPurchased: Boolean,
    selectedSubject: Subject?,
    allSubject: List<Subject>,
    allChapters: List<Chapter>,
    weeklySchedule: SnapshotStateList<IndividualSchedule>,
    events: SlotStatus,
    onSubjectSelected: (Subject?) -> Unit,
    onChapterClicked: (Chapter) -> Unit,
    onSlotBookedClicked: (DetailedBatchContract.Event) -> Unit,
    onHomeWorkLoaded: (List<HomeWork>) -> Unit,
) {
    // The key is a fresh copy of the snapshot list, compared by content, so any change to the
    // week's entries refilters. For example, entries with subjectIds A, A and B give two rows when
    // A is selected and all three when nothing is selected.
    val schedule = remember(selectedSubject, weeklySchedule.toList()) {
        weeklySchedule.filter { selectedSubject == null || it.subjectId == selectedSubject.subjectId }
    }
    Row(modifier = Modifier.fillMaxWidth()) {
        // The left pane takes a quarter of the Row's width; the grid fills what remains.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(0.25f).fillMaxHeight(),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { StudyRoomDividerItem(isPurchased, selectedSubject, onSubjectSelected).StudyRoomDividerItem(this) }
            item(content = subjectHeader)
            // One item per subject, built by index from allSubject, with the current selection and
            // the selection callback passed to each.
            items(allSubject.size, itemContent = SubjectItemContent(allSubject, selectedSubject, onSubjectSelected))
        }
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = localThemeColors.current.pwStrokeColor.strokeLight
        )
        // Adaptive(250.dp) fits as many columns of at least 250 dp as the width allows. For
        // example, 748 dp left after padding, with 10 dp gaps, gives (748 + 10) / (250 + 10) = 2
        // columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(250.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // maxLineSpan makes the status row span the full width whatever the number of columns.
            item(span = { GridItemSpan(maxLineSpan) }) {
                StudyRoomSlotStatusItem(events, onSlotBookedClicked).StudyRoomSlotStatusItem(this)
            }
            // The header and the class rows appear only when the filtered schedule has entries, so
            // a subject without classes shows neither.
            if (schedule.isNotEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }, content = yourClassesHeader)
                // Rows index into the filtered schedule; the full weeklySchedule and the homework
                // callback are passed along as well.
                items(schedule.size, itemContent = IndexedScheduleContent(schedule, onSlotBookedClicked, weeklySchedule, onHomeWorkLoaded))
            }
            // The chapters header is always shown, even when there are no chapters.
            item(span = { GridItemSpan(maxLineSpan) }, content = chaptersHeader)
            if (allChapters.isEmpty()) {
                // With no chapters, a single full-width placeholder takes the place of the chapter
                // cells.
                item(span = { GridItemSpan(maxLineSpan) }, content = noChaptersContent)
            } else {
                items(allChapters.size, itemContent = ChapterItemContent(allChapters, onChapterClicked))
            }
        }
    }
}
