/*
 * Shows the purchased batches from screen state in a lazy list item. No event callback is passed,
 * so this section receives no screen events.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.home.ui.HomeScreenContract.State

class MyBatchesContent(
    private val state: State
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MyBatchesSection(allPurchasedBatches = state.purchasedBatches)
    }
}
