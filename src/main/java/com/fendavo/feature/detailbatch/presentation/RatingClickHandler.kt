/*
 * Turns a rating tap on one schedule row into a rating event for that schedule.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.fendavo.feature.home.ui.domain.model.IndividualSchedule

class RatingClickHandler(
    private val onEvent: (DetailedBatchContract.Event) -> Unit,
    private val weeklySchedule: SnapshotStateList<IndividualSchedule>,
    private val idx: Int
):(Int)-> Unit {
    override fun invoke(it: Int) {
        // The value is shifted up by one, so an input of 2 is sent as rating 3; the schedule id is
        // read from the list at call time, so idx must still be in range.
        onEvent(
            DetailedBatchContract.Event.OnRatingClicked(it+1, weeklySchedule[idx].id)
        )
    }
}
