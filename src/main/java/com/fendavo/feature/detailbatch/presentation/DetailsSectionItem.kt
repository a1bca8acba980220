/*
 * Lazy list item that renders BatchDetailsInfo for the state's detailedBatch and does not use the
 * item scope.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DetailsSectionItem(private val state: DetailedBatchContract.State): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        BatchDetailsInfo(state.detailedBatch)
    }
}
