/*
 * Renders the batch detail body as a column whose content depends on the selected tab index: the
 * description, the study room or the homework web view. DetailedBatchScreenContentBody remembers a
 * visibility flag and a homework list and passes both into DetailedBatchBodyContent. When the
 * study room loads homework, it writes to both states. A LaunchedEffect keyed on the flag then
 * clears the flag and forwards the list to onHomeWorkClick. All tabs report user actions through
 * the one onEvent callback.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator

/**
 * The bottom bar size and both attachment values arrive as MutableState, so writes made here land
 * in the states the caller holds.
 */
class DetailedBatchBodyContent(
    private val bottomBarSize: MutableState<IntSize>,
    private val state: DetailedBatchContract.State,
    private val onEvent: (DetailedBatchContract.Event) -> Unit,
    private val homeworkNavigator: WebViewNavigator,
    private val isAttachmentsVisible: MutableState<Boolean>,
    private val homeWork: MutableState<List<HomeWork>>,
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddings: PaddingValues) {
        // Bottom padding keeps the content clear of the bottom bar: the bar's measured pixel
        // height goes through pxToDp and then becomes dp.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = bottomBarSize.value.height.pxToDp().dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any index other than 0, 1 or 2 leaves the column empty.
            when (state.currentSelectedTab) {
                0 -> DetailedBatchDescriptionContent(state = state) {
                    onEvent(it)
                }
                // In the study room, subject and chapter picks are wrapped into events, slot
                // bookings pass events straight through, and loaded homework goes to the shared
                // states instead of onEvent.
                1 -> {
                    StudyRoomContent(
                        isPurchased = state.detailedBatch?.isPurchased ?: false,
                        selectedSubject = state.selectedSubjectInStudyRoom,
                        allSubject = state.detailedBatch?.allSubjectsList ?: emptyList(),
                        allChapters = state.allChapters.chapters,
                        weeklySchedule = state.weeklySchedule,
                        events = state.slotStatus,
                        onSubjectSelected = {
                            onEvent(DetailedBatchContract.Event.OnSubjectSelected(it))
                        }, onChapterClicked = {
                            onEvent(DetailedBatchContract.Event.OnChapterClicked(it))
                        }, onSlotBookedClicked = onEvent,
                        onHomeWorkLoaded = {
                            // Show the attachments sheet with the loaded homework
                            isAttachmentsVisible.value = true
                            homeWork.value = it
                        }
                    )
                }

                // The homework tab shows state.homeWorkWebViewUrl in a web view driven by the
                // caller's navigator.
                2 -> {
                    HomeWorkContent(
                        url = state.homeWorkWebViewUrl,
                        homeworkNavigator = homeworkNavigator,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}

/**
 * The body by the parameters the screen passes: the bottom bar's measured size, and a callback for
 * the homework a class of the study room loads. The body stores that homework and raises its flag;
 * once both are set the list is handed to [onHomeWorkClick].
 */
@Composable
fun DetailedBatchScreenContentBody(
    paddingValues: PaddingValues,
    state: DetailedBatchContract.State,
    navigator: WebViewNavigator,
    onEvent: (DetailedBatchContract.Event) -> Unit,
    bottomBarSize: IntSize,
    onHomeWorkClick: (List<HomeWork>) -> Unit,
) {
    // Set to true only by the study room's homework callback, and reset by the effect below.
    val isAttachmentsVisible = remember { mutableStateOf(false) }
    val homeWork = remember { mutableStateOf(emptyList<HomeWork>()) }
    // The effect restarts on every flag change. For example, a load sets the flag to true, so the
    // effect sets it back to false and hands over the list. The restart with false does nothing,
    // and the next load can fire again.
    LaunchedEffect(isAttachmentsVisible.value) {
        if (isAttachmentsVisible.value) {
            isAttachmentsVisible.value = false
            onHomeWorkClick(homeWork.value)
        }
    }
    // The body object is rebuilt on each recomposition and invoked with the paddings, with the
    // bottom bar size wrapped in a new MutableState.
    DetailedBatchBodyContent(mutableStateOf(bottomBarSize), state, onEvent, navigator, isAttachmentsVisible, homeWork)(paddingValues)
}
