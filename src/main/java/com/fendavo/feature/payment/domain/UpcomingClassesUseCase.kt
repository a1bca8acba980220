/*
 * Fetches a batch's class schedule for a window from today to thirty days later, computing both
 * dates in the device's default time zone and handing them to the repository as strings.
 */
package com.fendavo.feature.payment.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.feature.home.ui.domain.model.WeeklySchedule
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus

class UpcomingClassesUseCase(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(batchId: String): Flow<com.fendavo.core.arch.domain.Result<WeeklySchedule, DataError>> {
        // LocalDate.toString yields the date as yyyy-MM-dd text.
        val startDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            .date.toString()
        // Adding a 30-day period rolls over month ends, so a start on the 15th of a 31-day month
        // ends on the 14th of the next.
        val endDate = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault()).date.plus(DatePeriod(days = 30))
            .toString()
        return paymentsRepository.getClasses(
            batchId = batchId,
            startDate = startDate,
            endDate = endDate
        )
    }
}
