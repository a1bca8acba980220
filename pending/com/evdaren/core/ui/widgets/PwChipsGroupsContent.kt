/*
 * Builds a vertically scrolling column of four chip groups, two horizontal and two vertical, each
 * fed by its own chipsList() result. Each selection callback writes the new state straight into
 * the chip data's selected field. Three groups clear every chip first, so at most one stays
 * selected, while the second lets chips toggle independently.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdaren.core.ui.values.dimension.LocalDimensions
import unnamed.chipsList

@Composable
fun PwChipsGroupsContent() {

    Column(
        modifier = Modifier
            .padding(top = LocalDimensions.current.dp40)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp20)
    ) {
        // Horizontal

        val list = chipsList()
        ChipsGroupsHorizontal(
            items = list, horizontalSpacing = LocalDimensions.current.dp8
        ) { _, data, isSelected ->
            list.forEach { it.selected = false }
            // Because the reset above runs first, choosing a chip here deselects whichever chip
            // was selected before.
            data.selected = isSelected
        }

        // This group skips the reset, so several chips can be selected at once.
        val list1 = chipsList()
        ChipsGroupsHorizontal(
            items = list1, horizontalSpacing = LocalDimensions.current.dp8
        ) { _, data, isSelected ->
            data.selected = isSelected
        }

        val list2 = chipsList()
        ChipGroupsVertical(
            modifier = Modifier.padding(start = LocalDimensions.current.dp12),
            items = list2,
            verticalSpacing = LocalDimensions.current.dp8
        ) { _, data, isSelected ->
            list2.forEach { it.selected = false }
            data.selected = isSelected
        }

        // The concatenated list has twice as many items, and the reset covers all of them, so
        // selection stays single across both halves.
        val list3 = chipsList() + chipsList()
        ChipGroupsVertical(
            modifier = Modifier.padding(start = LocalDimensions.current.dp12),
            items = list3,
            verticalSpacing = LocalDimensions.current.dp8
        ) { _, data, isSelected ->
            list3.forEach { it.selected = false }
            data.selected = isSelected
        }

    }
}
