/*
 * Shows a batch's overview as a lazy list item.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DetailsOverviewItem(
    private val state: DetailedBatchContract.State,
){
    @Composable
    fun DetailsOverviewItem(item: LazyItemScope) {
        // The detailed batch must be loaded before this composes, or the !! throws.
        BatchDetailsOverView(
            state.detailedBatch!!.overView
        )
    }
}
