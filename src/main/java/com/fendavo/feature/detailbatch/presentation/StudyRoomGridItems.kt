package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.home.ui.domain.model.Subject
import com.fendavo.feature.slot.presentation.SlotStatus
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

// The items of studyRoomGridContent (DetailedBatchScreen.kt): study rooms are subjects, drawn with
// the study room's SubjectBox.

/**
 * The study rooms' header; below the title, where the batch books slots, how the booking stands
 * (the same words as SlotStatusComponent). It gets onStudyRoomSelected from the grid but has no
 * room of its own to select.
 */
@Composable
fun StudyRoomHeaderContent(slotStatus: SlotStatus, onStudyRoomSelected: (Subject) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 8.dp)) {
        PWCText(
            text = "Study Rooms",
            style = localTextStyles.current.h4Bold,
        )
        if (slotStatus != SlotStatus.NOT_APPLICABLE) {
            PWCText(
                text = if (slotStatus == SlotStatus.SLOTS_ENQUIRY_RAISED) "Slot request received." else "Schedule Your First Session!",
                style = localTextStyles.current.bodyTinyMedium,
                color = localThemeColors.current.greyPaletteColors.grey_500,
            )
        }
    }
}

/**
 * One study room that can be dragged to another place: a long press starts the drag and tells
 * onStudyRoomDragStarted; each item width dragged sideways moves the room one place in
 * reorderingList. A tap selects the room.
 */
@Composable
fun StudyRoomItemsContent(
    index: Int,
    studyRoom: Subject,
    onStudyRoomSelected: (Subject) -> Unit,
    reorderingList: SnapshotStateList<Subject>,
    onStudyRoomDragStarted: (Subject) -> Unit
) {
    // The index can change while the room is dragged (the list it comes from is reordered), so the
    // gesture reads the latest one without restarting.
    val currentIndex by rememberUpdatedState(index)
    Box(
        modifier = Modifier.pointerInput(studyRoom) {
            var position = currentIndex
            var dragged = 0f
            detectDragGesturesAfterLongPress(
                onDragStart = {
                    position = currentIndex
                    dragged = 0f
                    onStudyRoomDragStarted(studyRoom)
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    dragged += dragAmount.x
                    val step = size.width.toFloat()
                    val target = when {
                        dragged >= step -> position + 1
                        dragged <= -step -> position - 1
                        else -> position
                    }
                    if (target != position && target in reorderingList.indices && position in reorderingList.indices) {
                        reorderingList.add(target, reorderingList.removeAt(position))
                        dragged -= (target - position) * step
                        position = target
                    }
                }
            )
        }
    ) {
        SubjectBox(studyRoom.subjectName, false) {
            onStudyRoomSelected(studyRoom)
        }
    }
}

// A last visited study room: it can't be dragged, a tap opens it.
@Composable
fun StudyRoomItemsDefaultContent(studyRoom: Subject, onLastVisitedSelected: (Subject) -> Unit) {
    SubjectBox(studyRoom.subjectName, false) {
        onLastVisitedSelected(studyRoom)
    }
}

@Composable
fun LastVisitedHeaderContent() {
    PWCText(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 18.dp, bottom = 8.dp),
        text = "Last Visited",
        style = localTextStyles.current.h4Bold,
    )
}

@Composable
fun FailedToRetrieveLastVisited() {
    PWCText(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        text = "Couldn't retrieve your last visited study room",
        style = localTextStyles.current.bodyTinyMedium,
        color = localThemeColors.current.greyPaletteColors.grey_500,
        align = TextAlign.Center,
    )
}

// No study rooms and none visited: the study room's empty state, as its chapters show one.
@Composable
fun EmptyStudyRoomContent() {
    NoContentAvailable()
}
