/*
 * Passes a batch id, schedule id and batch name straight to
 * HomeRepository.bookDemoSessionUserNotify and returns its flow unchanged, leaving collection and
 * error handling to the caller.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse

import kotlinx.coroutines.flow.Flow

class BookDemoSessionNotifyUserUseCase(
    private val homeRepository: HomeRepository
) {
    operator fun invoke(
        batchId: String,
        scheduleId: String,
        batchName: String
    ): Flow<Result<GeneralResponse, DataError>> {
        return homeRepository.bookDemoSessionUserNotify(batchId, scheduleId, batchName)
    }
}
