/*
 * Defines a composable lambda that stacks four chip groups in a vertically scrolling column: two
 * laid out horizontally and two vertically, each fed by its own chipsList() result. Every group's
 * onSelected callback casts the reported item to PwChips and writes its selected flag directly.
 * Three of the groups first clear every flag in their own list, so after a tap the tapped chip is
 * the only one there that can be selected. The second group changes only the tapped chip.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.utils.PwChips
import com.obvovo.ui.utils.chipsList

/**
 * Composable lambda for the PwChips widget preview.
 */

val lambda1 = @Composable {
    // Spacing and padding come from localDimensions.current, and verticalScroll lets the four
    // groups run past the screen height.
    Column(
        modifier = Modifier.padding(top = localDimensions.current.dp40)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20),
        horizontalAlignment = Alignment.Start
    ) {
        /* Chips Horizontal Single Selection */
        val singleSelectList = chipsList()
        // Because every flag is cleared before the tapped one is set, a tap that reports false
        // leaves no chip in this list selected.
        ChipsGroupsHorizontal(
            chipsList = singleSelectList,
            rowSpacing = localDimensions.current.dp8,
            onSelected = { index, data, selected ->
                val chips = data as PwChips
                // Single selection
                singleSelectList.forEach { it.selected = false }
                chips.selected = selected
            }
        )
        /* Chips Horizontal Multiple Selection */
        val multipleSelectList = chipsList()
        // There is no clearing loop here, so any number of chips in this list can be selected at
        // once.
        ChipsGroupsHorizontal(
            chipsList = multipleSelectList,
            rowSpacing = localDimensions.current.dp8,
            onSelected = { index, data, selected ->
                // Multiple selection
                (data as PwChips).selected = selected
            }
        )
        /* Chips Vertical Single Selection */
        val verticalChips1 = chipsList()
        ChipGroupsVertical(
            modifier = Modifier.padding(start = localDimensions.current.dp12),
            chipsList = verticalChips1,
            horizontalSpacing = localDimensions.current.dp8,
            onSelected = { index, data, selected ->
                val chips = data as PwChips
                // Single selection
                verticalChips1.forEach { it.selected = false }
                chips.selected = selected
            }
        )
        /* Chips Vertical Single Selection, doubled list */
        val verticalChips2 = chipsList() + chipsList()
        // The + operator joins two chipsList() results into one new list, so the clearing loop
        // treats both halves as a single selection group.
        ChipGroupsVertical(
            modifier = Modifier.padding(start = localDimensions.current.dp12),
            chipsList = verticalChips2,
            horizontalSpacing = localDimensions.current.dp8,
            onSelected = { index, data, selected ->
                val chips = data as PwChips
                // Single selection
                verticalChips2.forEach { it.selected = false }
                chips.selected = selected
            }
        )
    }
}
