/*
 * Renders the batch explore screen as a stateless composable that draws only from the given State
 * and reports user actions through onEvent rather than handling them itself. The top bar's back
 * icon sends BackNavigationClicked, and the Buy Now button sends BuyNowClicked carrying the
 * current batch id.
 */
package com.fendavo.feature.batch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Composable
fun BatchExploreScreenContent(
    modifier: Modifier = Modifier,
    uiState: BatchExploreScreenContract.State,
    onEvent: (BatchExploreScreenContract.Event) -> Unit
) {
    Scaffold(
        topBar = {
                 TopAppBar(
                     title = { Text(text = "Batch Details") },
                     navigationIcon = { IconButton(onClick = { onEvent(BatchExploreScreenContract.Event.BackNavigationClicked) }, content = {
                         Icon(
                             painter = painterResource(id = com.fendavo.core.R.drawable.baseline_arrow_back_24),
                             contentDescription = "arrow_back") }) }
                 )
        },
        content = { paddingValues ->

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                // The Box centres the Column as a whole, while the Column stacks its children from
                // the top and aligns them to the start edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // batchDetails is nullable, so until details are present the string template
                    // renders the text "Batch Id: null".
                    Text(text = "Course Explore Screen\nBatch Id: ${uiState.batchDetails?.id}"
                        ,style = TextStyle(fontSize = 30.sp))
                    // The event is sent even with no batch loaded: if batchDetails is null, the
                    // elvis fallback produces BuyNowClicked("0").
                    Button(onClick = {
                        onEvent(
                            BatchExploreScreenContract.Event.BuyNowClicked(
                                uiState.batchDetails?.id ?: "0"
                            )
                        )
                    }, content = {Text(text = "Buy Now")})
                }
            }
        }
    )
}
