/*
 * Lays out the weekly schedule screen. A week header's arrows only send previous-week or next-week
 * events. Below it sits either a centered spinner while state.isLoading is true, or a lazy list
 * with one WeeklySchedules row per date. Schedules, homework and the attachments flag live in
 * caller-owned MutableState, so rows write into those instead of into the contract state.
 */
package com.fendavo.feature.home.ui.weeklyschedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule
import com.obvovo.base.baseColor.LocalThemeColors

import kotlin.Pair
import kotlinx.datetime.LocalDate

@Composable
private fun WeeklyScheduleScreenContent(
    state: WeeklyScheduleContract.State,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
    weeklyScheduleState: MutableState<List<Pair<LocalDate, List<IndividualSchedule>>>>,
    isAttachmentsVisibleState: MutableState<Boolean>,
    homeWorkState: MutableState<List<HomeWork>>
) = Column {
    WeeklyScheduleHeader(
        currentWeek = state.currentWeek,
        onPreviousWeek = { onEvent(WeeklyScheduleContract.Event.OnPreviousWeekClicked) },
        onNextWeek = { onEvent(WeeklyScheduleContract.Event.OnNextWeekClicked) }
    )

    // Loading replaces the whole list, and weeklyScheduleState is not read in this branch, so no
    // days show until loading ends.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LocalThemeColors.current.primaryColor.primary_500
            )
        }
    } else {
        // Rows are spaced 20dp apart and, with no key given, are tracked by their position in the
        // list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Each Pair is destructured into its date and that day's schedules. An attachments tap
            // at index i stores schedules[i].homeWork first and then sets the visibility flag, so
            // tapping index 1 shows that day's second class's homework.
            items(weeklyScheduleState.value) { (date, schedules) ->
                WeeklySchedules(
                    date = date,
                    schedules = schedules,
                    onAttachmentsClick = { index ->
                        homeWorkState.value = schedules[index].homeWork
                        isAttachmentsVisibleState.value = true
                    },
                    onEvent = onEvent,
                )
            }
        }
    }
}

/**
 * One day's classes, by the date and list this body has for each row.
 */
@Composable
private fun WeeklySchedules(
    date: LocalDate,
    schedules: List<IndividualSchedule>,
    onAttachmentsClick: (Int) -> Unit,
    onEvent: (WeeklyScheduleContract.Event) -> Unit,
) = WeeklySchedules(pair = date to schedules, onAttachmentsClick = onAttachmentsClick, onEvent = onEvent)
