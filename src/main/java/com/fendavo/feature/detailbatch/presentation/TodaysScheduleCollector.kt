/*
 * Applies each weekly-schedule result to the view model's state. Success replaces weeklySchedule
 * with a Compose snapshot list copied from the schedule, so composition observes later edits to
 * that list. Errors leave the state unchanged and are reported by kind: network failures go
 * through showUiError and the rest appear as a snackbar. Unlike the other collectors, this one
 * never hides the loader.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.runtime.toMutableStateList
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import kotlinx.coroutines.flow.FlowCollector

class TodaysScheduleCollector(private val viewModel: DetailedBatchViewModel) :
    FlowCollector<Result<WeeklySchedule, DataError>> {

    override suspend fun emit(it: Result<WeeklySchedule, DataError>) {

        when (it) {
            is Result.Success -> {
                val data = it.data
                viewModel.setState {
                    copy(
                        weeklySchedule = data.schedule.toMutableStateList()
                    )
                }
            }

            is Result.Error -> {
                when (val error = it.error) {

                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN -> {
                        // Only the two Network entries reach here, so the cast cannot fail.
                        val e = (it.error as DataError.Network).asUiError()
                        viewModel.showUiError(e)
                    }

                    else -> {
                        val e = error.asUiText().asString()
                        viewModel.showSnackbar(e)
                    }
                }
            }
        }

    }

}
