/*
 * Loads a cohort's demo sessions, then fetches details for every batch id at the same time and
 * writes each batch's formatted subjects onto its sessions. Only the first value of each
 * repository flow is used. Batch lookup errors are emitted before the one success result, and a
 * failed session lookup emits only its error.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
import com.fendavo.util.formatSubjects

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GetAllDemoSessionUseCase(
    private val homeRepository: HomeRepository,
) {

    operator fun invoke(cohortId: String): Flow<Result<AllDemoSessions, DataError>> = flow {
        val demoSessionsResult = homeRepository.getDemoSessions(cohortId).first()
        if (demoSessionsResult is Result.Success) {
            val demoSessions = demoSessionsResult.data
            val batchErrors = mutableListOf<DataError>()
            val batchErrorsMutex = Mutex()
            // coroutineScope suspends until every launched lookup has finished, so all subjects
            // are set before anything is emitted; emitting from inside launch would break the
            // flow's rule that emission stays in the collector's coroutine.
            coroutineScope {
                demoSessions.batchIds.forEach { batchId ->
                    launch {
                        val detailedBatchResult = homeRepository.getBatchDetails(batchId).first()

                        if (detailedBatchResult is Result.Success) {
                            val formattedSubjects = detailedBatchResult.data.allSubjectsList.formatSubjects()
                            // Only this batch's sessions take its subjects.
                            for ((key, value) in demoSessions.demoSessions) {
                                // The key's first component is compared with the batch id, so a
                                // key whose first is "b1" only receives the subjects of batch
                                // "b1".
                                if (key.first != batchId) continue
                                for (demoSession in value) {
                                    demoSession.subjects = formattedSubjects
                                }
                            }
                        }

                        // A failed batch lookup records its error, emitted once all lookups finish,
                        // yet the session list is still emitted afterwards.
                        if (detailedBatchResult is Result.Error) {
                            // The mutex guards the shared list because, depending on the
                            // dispatcher, launched lookups may add to it from different threads.
                            batchErrorsMutex.withLock { batchErrors.add(detailedBatchResult.error) }
                        }
                    }
                }
            }

            // Errors are emitted in the order the failed lookups added them.
            batchErrors.forEach { emit(Result.Error(it)) }

            // updated the demoSessions with subjects coroutineScope emit actual demos

            emit(Result.Success(demoSessions))
        }
        if (demoSessionsResult is Result.Error) {
            emit(Result.Error(demoSessionsResult.error))
        }
    }
}
