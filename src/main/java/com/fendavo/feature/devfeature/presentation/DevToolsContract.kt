/*
 * Declares the dev tools screen's state with an optional batch summary, two token-clearing events
 * and an effect type without subtypes.
 */
package com.fendavo.feature.devfeature.presentation

import com.fendavo.feature.home.ui.domain.model.BatchSummary

interface DevToolsContract {

    data class State(
        val batchSummary: BatchSummary? = null,
    )

    sealed class Event {
        data object ClearToken : Event()
        data object ClearRefreshToken : Event()
    }

    sealed class Effect
}
