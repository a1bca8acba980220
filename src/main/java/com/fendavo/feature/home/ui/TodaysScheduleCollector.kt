/*
 * Applies each weekly schedule result to HomeViewModel. A success stores the schedule as a Compose
 * snapshot list and then starts the view model's background work. An error clears the loading flag
 * and shows a full UI error for NO_INTERNET or UNKNOWN network errors, and a snackbar otherwise.
 */
package com.fendavo.feature.home.ui

import androidx.compose.runtime.toMutableStateList

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule

import kotlinx.coroutines.flow.FlowCollector

internal class TodaysScheduleCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<WeeklySchedule, DataError>> {

    override suspend fun emit(value: Result<WeeklySchedule, DataError>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                // isTodayClassesLoading is cleared on success and on error.
                viewModel.setState {
                    copy(
                        isTodayClassesLoading = false,
                        weeklySchedule = data.schedule.toMutableStateList()
                    )
                }
                // Background work starts only after a successful schedule update, never on error.
                viewModel.startBackgroundWork()
            }

            else -> Unit
        }

        when (value) {
            is Result.Error -> {
                val error = value.error
                viewModel.setState { copy(isTodayClassesLoading = false) }
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        viewModel.showUiError(error.asUiError())
                    }

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }

            else -> Unit
        }
    }
}
