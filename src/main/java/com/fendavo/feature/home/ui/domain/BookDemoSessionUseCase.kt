/*
 * Turns a domain DemoSession into the BookDemoRequestDto the repository expects, then returns the
 * repository's booking flow without collecting it.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.BookDemoRequestDto
import com.fendavo.feature.home.ui.data.remote.dto.demosessions.request.Metadata
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse

import kotlinx.coroutines.flow.Flow

class BookDemoSessionUseCase(
    private val homeRepository: HomeRepository,
) {
    operator fun invoke(
        demoSession: DemoSession,
    ): Flow<Result<GeneralResponse, DataError>> {

        // Field names differ between the two models. scheduleId becomes sessionId, webinarUrl
        // becomes joinLink and topic becomes topicName. The ISO forms of start and end time are
        // sent. Batch name, link and topic travel in the nested Metadata.
        val request = BookDemoRequestDto(
            batchId = demoSession.batchId,
            endTime = demoSession.endTimeInIso,
            metadata = Metadata(
                batchName = demoSession.batchName,
                joinLink = demoSession.webinarUrl,
                topicName = demoSession.topic
            ),
            sessionId = demoSession.scheduleId,
            startTime = demoSession.startTimeInIso
        )

        // Nothing is sent until the caller collects this flow.
        return homeRepository.bookDemoSession(request)
    }
}
