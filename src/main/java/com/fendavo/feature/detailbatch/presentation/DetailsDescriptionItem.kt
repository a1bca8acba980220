/*
 * Shows a batch's long description as a lazy list item, falling back to an empty string while no
 * detailed batch is loaded.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DetailsDescriptionItem(
    private val state: DetailedBatchContract.State,
) {
    @Composable
    fun DetailsDescriptionItem(item: LazyItemScope) {

        BatchDetailExtraInfo(
            state.detailedBatch?.longDescription.orEmpty()
        )
    }
}
