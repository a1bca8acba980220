/*
 * Declares the screen's messages: the UI sends Event values, renders from an immutable State, and
 * receives Effect values that request navigation.
 */
package com.fendavo.feature.batch.presentation

import com.fendavo.feature.home.ui.data.remote.dto.allpurchasedbatches.Batch

interface BatchExploreScreenContract {
    sealed class Event {
       object BackNavigationClicked : Event()
       object GetBatchDetails : Event()
       data class BuyNowClicked(val batchId: String) : Event()
    }
    /**
     * Every field has a default, so State() is a valid starting value with no batch loaded.
     */
    data class State(
        val isPaidUser: Boolean = false,
        val batchDetails: Batch? = null,
        val errorMessage: String = ""
    )
    sealed class Effect {
        object NavigateBack : Effect()
        data class NavigateToOrderSummary(val batchId: String) : Effect()
    }
}
