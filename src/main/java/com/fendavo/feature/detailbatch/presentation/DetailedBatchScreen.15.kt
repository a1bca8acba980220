package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.detailbatch.domain.model.Faq

// Shows the FAQ list, or an empty state when there are no FAQs.
@Composable
internal fun FAQSection(
    allFaqs: List<Faq>,
    onFAQClicked: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty list shows the placeholder rather than a blank scrolling area.
        if(allFaqs.isEmpty()){
            NoContentAvailable()
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keys come from each FAQ's id, so ids must be unique within the list; LazyColumn
                // throws on a duplicate key. Stable keys also let each card keep its state when
                // FAQs are reordered.
                items(
                    items = allFaqs,
                    key = { item -> item.id }
                ) { item ->
                    IndividualFAQ(
                        faq = item,
                        onFAQClicked = { onFAQClicked(item.id) }
                    )
                }
            }
        }
    }
}
