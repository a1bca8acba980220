/*
 * Passes an order-summary event's model to the view model's hitBuyNowEvent.
 */
package com.fendavo.feature.detailbatch.presentation

class NavigateToOrderSummaryAction(
    private val event: DetailedBatchContract.Event,
    private val viewModel: DetailedBatchViewModel,
) {

    suspend operator fun invoke() {
        (event as DetailedBatchContract.Event.OnNavigateToOrderSummary).model?.let {
            viewModel.hitBuyNowEvent(model = it)
        }
    }
}
