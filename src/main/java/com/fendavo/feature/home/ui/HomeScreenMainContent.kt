@file:OptIn(ExperimentalMaterialApi::class)

package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.fendavo.feature.home.ui.HomeScreenContract.Event
import com.fendavo.feature.home.ui.HomeScreenContract.State
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualAnimatedVideo
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches

/**
 * The home screen's body under the scaffold, by the names HomeScreenContent and the home list call
 * its parts; each part is drawn by this version's section of the same job.
 */
@Composable
internal fun HomeScreenMainContent(
    padding: PaddingValues,
    pullRefreshState: PullRefreshState,
    state: State,
    welcomeName: List<String>,
    listState: LazyListState,
    totalBatchesVisible: List<IndividualPurchasedBatches>,
    onEvent: (Event) -> Unit,
    isBatchDropDownVisible: MutableState<Boolean>,
    homeWork: MutableState<List<HomeWork>>
) = HomeScreenScaffoldContent(
    pullRefreshState, state, welcomeName, listState, totalBatchesVisible, onEvent, isBatchDropDownVisible, homeWork
)(padding)

/**
 * The booster courses: premiumCohorts are the cohort's offerings, freeCohorts its booster batches.
 * Every click of the section (explore, enroll, buy) goes to [onBoosterCourseClicked].
 */
@Composable
internal fun BoosterDetails(state: State, onBoosterCourseClicked: (Event) -> Unit) {
    BoosterCourseSection(
        offerings = state.premiumCohorts,
        individualBatches = state.freeCohorts,
        boosterCourseHeading = state.currentlySelectedCohortBoosterHeading,
        boosterSubHeading = state.currentlySelectedCohortBoosterSubHeading,
        onEvent = onBoosterCourseClicked
    )
}

/**
 * Today's classes of the purchased batch. The batch itself is picked in the screen's batch sheet
 * ([onBatchSelected] is that sheet's job); the card's batch chip opens and closes it. A class's
 * join, slot and booking clicks go to [onJoinNowClicked], its rating, schedule and attachment
 * clicks to [onEvent]; the attachments are stored in [homeWork] before their sheet is asked for.
 */
@Composable
internal fun PurchasedCohortsCard(
    state: State,
    modifier: Modifier = Modifier,
    onBatchSelected: (IndividualPurchasedBatches) -> Unit,
    onJoinNowClicked: (Event) -> Unit,
    isBatchDropDownVisible: Boolean,
    showBatchDropDown: (Boolean) -> Unit,
    homeWork: MutableState<List<HomeWork>>,
    onEvent: (Event) -> Unit
) {
    Box(modifier = modifier) {
        ClassesSection(
            currentlySelectedBatchName = state.currentlySelectedBatch?.batchName ?: "",
            onBatchDropDownClick = { showBatchDropDown(!isBatchDropDownVisible) },
            schedules = state.weeklySchedule,
            isLoading = state.isTodayClassesLoading,
            onRatingClick = { rating, typeId ->
                onEvent(Event.OnRatingClicked(rating, typeId))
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
            onEvent = onJoinNowClicked,
            status = state.slotStatus
        )
    }
}

/**
 * The cohort's preview video with its free demo sessions: booking one opens the booking sheet,
 * joining one is tracked.
 */
@Composable
internal fun AsSeenOnButtonsContainer(
    animatedVideoUrl: String,
    demoSessions: List<DemoSession>,
    onEvent: (Event) -> Unit
) {
    UpcomingDemoSession(
        videoUrl = animatedVideoUrl,
        demoSessions = demoSessions,
        onClick = {
            onEvent(Event.OnBookingClicked(true, it))
        },
        onJoinSession = {
            onEvent(Event.TrackJoinSession(it))
        }
    )
}

/**
 * The cohort's premium offerings: its master courses and the animated videos from inside the
 * course, each shown when the state holds any. A master course's Enroll Now places the order
 * (free courses enroll at once, the others go to the order summary) and Explore opens the course.
 */
@Composable
internal fun HomeScreenPremiumCohorts(
    state: State,
    modifier: Modifier = Modifier,
    onBannerClicked: (IndividualAnimatedVideo) -> Unit,
    onPlaceOrderClickedPremium: (String) -> Unit,
    onPlaceOrderClickedFree: (String) -> Unit,
    onItemClicked: (IndividualBatch) -> Unit
) {
    Column(modifier = modifier) {
        if (state.currentlySelectedCohortMasterOfferings.isNotEmpty()) {
            MasterCourseSection(
                theme = if (state.shouldShowMasterCourseInOrange) MasterCourseTheme.ORANGE else MasterCourseTheme.DARK,
                batches = state.currentlySelectedCohortMasterOfferings
            ) {
                when (it) {
                    is Event.EnrollStudent -> onPlaceOrderClickedFree(it.batchId)
                    is Event.OnNavigateToOrderSummaryClick -> onPlaceOrderClickedPremium(it.batchId)
                    is Event.OnNavigateToDetailBatchClick -> onItemClicked(it.individualBatch)
                    else -> {}
                }
            }
        }
        if (state.allAnimatedVideos.isNotEmpty()) {
            AllAnimatedVideos(animatedVideo = state.allAnimatedVideos) {
                if (it is Event.OnAnimatedVideoClick) onBannerClicked(it.individualAnimatedVideo)
            }
        }
    }
}

/**
 * The courses the user has bought.
 */
@Composable
internal fun YourCourses(
    modifier: Modifier = Modifier,
    cohortOfferings: List<IndividualPurchasedBatches>
) {
    Box(modifier = modifier) {
        MyBatchesSection(allPurchasedBatches = cohortOfferings)
    }
}
