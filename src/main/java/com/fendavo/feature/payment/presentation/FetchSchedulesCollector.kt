/*
 * Turns each emitted weekly-schedule result into either the next upcoming class time in the
 * payments view model state or a user-facing error. On a success with a non-empty schedule, it
 * picks the first entry in list order whose start time is set and not in the past. It then formats
 * that time and writes it into state; a time that fails to format is only logged. On an error
 * result, NO_INTERNET and UNKNOWN network errors go to the full UI error, and every other error
 * goes to a snackbar.
 */
package com.fendavo.feature.payment.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import com.fendavo.util.formatScheduleMessage
import com.evdaren.core.utils.DateUtils
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

internal class FetchSchedulesCollector(private val viewModel: PaymentsViewModel) :
    FlowCollector<Result<WeeklySchedule, DataError>> {

    companion object {
        private const val TAG = "Morziz-Payments"
    }

    override suspend fun emit(value: Result<WeeklySchedule, DataError>) {
        // An empty schedule, or one with no future start time, never calls setState, so any
        // nextClassDateTime from an earlier emission stays on screen.
        if (value is Result.Success && value.data.schedule.isNotEmpty()) {
            // First upcoming class that has a start time
            val nextSlot = value.data.schedule.firstOrNull {
                val startTime = it.originalStartTime
                startTime != null && !DateUtils.isInPast(startTime)
            }

            // Schedule formatting & update state
            nextSlot?.let {
                // Exceptions from formatting are caught here so that one bad start time is logged
                // instead of propagating out of emit to the flow's collector.
                try {
                    val startTime = it.originalStartTime
                    if (startTime != null) {
                        val scheduleTime = startTime.formatScheduleMessage()
                        // A null formatted message skips both the log and the state update.
                        if (scheduleTime != null) {
                            Napier.i("Next Class - ${it.topicName} @ $scheduleTime", tag = TAG)
                            viewModel.setState { copy(nextClassDateTime = scheduleTime) }
                        }
                    }
                } catch (e: Exception) {
                    Napier.e(message = "Parsing failed", throwable = e)
                }
            }
        }

        if (value is Result.Error) {
            when (val error = value.error) {
                is DataError.Network.NO_INTERNET,
                is DataError.Network.UNKNOWN -> viewModel.showUiError((error as DataError.Network).asUiError())
                else -> viewModel.showSnackbar(error.asUiText().asString())
            }
        }
    }
}
