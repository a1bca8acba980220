package com.fendavo.feature.onboarding.presentation.onboarding

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

class UserExistenceCollector(private val deferred: CompletableDeferred<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only the first emitted value completes the deferred. Later emissions are ignored.
        if (!deferred.isCompleted) {
            deferred.complete(value)
        }
    }

}
