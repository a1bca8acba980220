/*
 * Shows the FAQ at a given list index as a lazy item and reports that FAQ's id when it is clicked.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.feature.detailbatch.domain.model.Faq

class FaqItemContent(
    private val items: List<Faq>,
    private val onFaqClicked: (String) -> Unit,
) {
    @Composable
    fun FaqItemContent(scope: LazyItemScope, index: Int) {
        // The index must be within the items list, or this throws.
        val faq = items[index]
        IndividualFAQ(faq) {
            onFaqClicked(faq.id)
        }
    }
}
