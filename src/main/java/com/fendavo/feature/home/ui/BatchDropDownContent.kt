/*
 * Shows a scrollable list of purchased batches under a heading, so the user can pick one.
 * BatchDropDownContent filters the batches and adds the heading as the first item. It then adds
 * one row per remaining batch, and each row compares its batchId with the current selection to
 * choose its style. Tapping a row or its radio button passes that batch to the caller's callback.
 * The list holds no selection state of its own, so the caller must pass the new id back in before
 * the highlight moves.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.widget.PwRadioButtons
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

@Composable
fun BatchDropDownContent(
    currentlySelectedBatch: String,
    allBatches: List<IndividualPurchasedBatches>,
    onBatchSelected: (IndividualPurchasedBatches) -> Unit,
) {
    // The filter reruns only when a different allBatches instance arrives; if every batch is
    // filtered out, only the heading is shown.
    val showInDropDownBatches = remember(allBatches) {
        allBatches.filter { it.shouldShowInBatchDropDown }
    }
    // The height stays between 250 and 650 dp, so a short list keeps a minimum size and a long one
    // scrolls inside that limit.
    LazyColumn(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
            .heightIn(min = 250.dp, max = 650.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            HeadingTextBatchesPurchased()
        }
        // Each item is keyed by batchId, so the shown batches need distinct ids because LazyColumn
        // requires unique keys.
        items(
            count = showInDropDownBatches.size,
            key = { it -> showInDropDownBatches[it].batchId }
        ) { i ->
            val batch = showInDropDownBatches[i]
            // Selection is a plain string match: if the current id is "b2", only the row with
            // batchId "b2" is highlighted, and if no id matches, no row is.
            IndividualBatchComponent(
                isSelected = currentlySelectedBatch == batch.batchId,
                batch = batch,
                onBatchSelected = onBatchSelected
            )
        }
    }
}

@Composable
fun IndividualBatchComponent(
    isSelected : Boolean,
    batch : IndividualPurchasedBatches,
    onBatchSelected: (IndividualPurchasedBatches) -> Unit,
){
    // A selected row gets the primary_50 background and a semibold name; any other row gets the
    // color_FFFFFF background and a medium-weight name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if(isSelected) localThemeColors.current.primaryColor.primary_50 else localThemeColors.current.basicColor.color_FFFFFF,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                ),
            ) {
                // This only reports the tap; the row's look changes once the caller passes back a
                // new currentlySelectedBatch.
                onBatchSelected(batch)
            }
            .padding(start = 8.dp, top = 11.dp, end = 14.dp, bottom = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name the width left beside the radio button, and long names are cut
        // to one line with an ellipsis.
        PWCText(
            modifier = Modifier.weight(1f),
            text = batch.batchName,
            style = if(isSelected) localTextStyles.current.bodyRegSemiBold else localTextStyles.current.bodyRegMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The radio button calls the same callback as the row, so either tap target selects the
        // batch.
        PwRadioButtons(
            isSelected,
            onClick = {
                onBatchSelected(batch)
            }
        )
    }
}

/**
 * The heading is kept as a lambda on LazyItemScope and is drawn through
 * HeadingTextBatchesPurchased.
 */
internal val batchDropDownHeader: @Composable LazyItemScope.() -> Unit = {
    PWCText(
        modifier = Modifier.padding(bottom = 14.dp),
        text = "Select your Batch",
        style = localTextStyles.current.h4Bold,
    )
}

/**
 * The batch picker's heading, as the picker's list calls it inside its first item.
 */
@Composable
internal fun LazyItemScope.HeadingTextBatchesPurchased() = batchDropDownHeader()
