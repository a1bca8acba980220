/*
 * Drives the batch explore screen. UI events go through processEvent to private handlers, which
 * either emit one-shot navigation effects or start the loading flow for batch details. State
 * starts as a default State. The details handler runs once when the view model is built and again
 * on each GetBatchDetails event.
 */
package com.fendavo.feature.batch.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.batch.domain.GetBatchDetailsUseCase
import kotlinx.coroutines.launch

class BatchExploreScreenViewModel(
    private val getBatchDetailsUseCase: GetBatchDetailsUseCase,
) : BaseViewModel<
        BatchExploreScreenContract.State,
        BatchExploreScreenContract.Event,
        BatchExploreScreenContract.Effect,
        >() {

    /**
     * Runs the details handler as soon as the view model is created, so showLoading is called
     * before any event arrives.
     */
    init {
        handleGetBatchDetailsEvent()
    }

    override fun getInitialState(): BatchExploreScreenContract.State {
        return BatchExploreScreenContract.State()
    }

    override fun processEvent(event: BatchExploreScreenContract.Event) {
        when (event) {
            BatchExploreScreenContract.Event.GetBatchDetails -> {
                handleGetBatchDetailsEvent()
            }
            BatchExploreScreenContract.Event.BackNavigationClicked -> {
                handleBackNavigationClickedEvent()
            }
            is BatchExploreScreenContract.Event.BuyNowClicked -> {
                // The batchId carried by the event is passed unchanged into the
                // NavigateToOrderSummary effect.
                handleBuyNowClickedEvent(event.batchId)
            }
        }
    }

    private fun handleBuyNowClickedEvent(batchId: String) {
        // sendEffect is called inside a coroutine in screenModelScope, so the work is tied to the
        // screen model's lifetime.
        screenModelScope.launch {
            sendEffect(BatchExploreScreenContract.Effect.NavigateToOrderSummary(batchId))
        }
    }

    private fun handleBackNavigationClickedEvent() {
        screenModelScope.launch {
            sendEffect(BatchExploreScreenContract.Effect.NavigateBack)
        }
    }

    private fun handleGetBatchDetailsEvent() {
        showLoading()
        screenModelScope.launch {

        }
    }


}
