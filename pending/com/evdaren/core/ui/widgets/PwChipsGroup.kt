/*
 * Renders a list of PwChipsData as chips, either in a horizontally scrolling lazy row or in a
 * wrapping multi-row layout. Both entry points pass each item and its index to PwChipsGroup.
 * PwChipsGroup picks a chip composable from data.chipType() and binds position and data into the
 * caller's callback, so the chip only reports the checked state. The wrapping layout measures
 * every chip, places them left to right, starts a new row when a chip would overflow, and sizes
 * itself to the rows.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.evdaren.core.ui.values.dimension.LocalDimensions

/**
 * The spacing value serves both as the gap between chips and as padding before the first chip and
 * after the last one, so with dp12 the first chip starts 12dp in from the edge.
 */
@Composable
fun ChipsGroupsHorizontal(chipsData: List<PwChipsData>, spacing: Dp = LocalDimensions.current.dp12, itemClick: (Int, PwChipsData, isChecked: Boolean) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        itemsIndexed(chipsData) { position, data ->
            val onItemClick = remember(itemClick) { { index: Int, pwChipsData: PwChipsData, isChecked: Boolean -> itemClick(index, pwChipsData, isChecked) } }

            // The wrapper remembered above forwards its three arguments unchanged, so the index
            // the caller receives is the position that PwChipsGroup binds here.
            PwChipsGroup(data, position, onItemClick)
        }
    }
}

@Composable
internal fun PwChipsGroup(data: PwChipsData, position: Int, itemClick: (Int, PwChipsData, isChecked: Boolean) -> Unit) {
    // Each branch reads the selection and text (and the icon for icon types) and remembers a
    // one-argument click lambda keyed on itemClick, position and data, so a moved or changed item
    // gets a fresh lambda. Any other chip type renders nothing.
    when (data.chipType()) {
        ChipType.NORMAL -> {
            val selected = data.isSelected()
            val text = data.text()
            val onItemClick = remember(itemClick, position, data) { { isChecked: Boolean -> itemClick(position, data, isChecked) } }

            // The isChecked value passed to itemClick comes from the chip's onClick, not from
            // data.isSelected().
            PwChipText(isChipCheckedPrefix = selected, text = text, onClick = onItemClick)
        }

        ChipType.REMOVABLE -> {
            val selected = data.isSelected()
            val text = data.text()
            val onItemClick = remember(itemClick, position, data) { { isChecked: Boolean -> itemClick(position, data, isChecked) } }
            // This handler ignores its argument and reaches no callback, so tapping remove never
            // notifies itemClick.
            val onItemRemoveClick = remember { { isChecked: Boolean -> Unit } }

            PwChipRemovable(
                isChipCheckedPrefix = selected,
                text = text,
                onClick = onItemClick,
                onRemoveClick = onItemRemoveClick
            )
        }

        ChipType.ICON -> {
            val selected = data.isSelected()
            val text = data.text()
            val icon = data.icon()
            val onItemClick = remember(itemClick, position, data) { { isChecked: Boolean -> itemClick(position, data, isChecked) } }

            PwChipIcon(
                isChipCheckedPrefix = selected,
                text = text,
                icon = icon,
                onClick = onItemClick
            )
        }

        ChipType.DROPDOWN -> {
            val selected = data.isSelected()
            val text = data.text()
            val onItemClick = remember(itemClick, position, data) { { isChecked: Boolean -> itemClick(position, data, isChecked) } }

            PwChipDropDown(
                isChipCheckedPrefix = selected,
                text = text,
                onClick = onItemClick
            )
        }

        ChipType.ICON_DROPDOWN -> {
            val selected = data.isSelected()
            val text = data.text()
            val icon = data.icon()
            val onItemClick = remember(itemClick, position, data) { { isChecked: Boolean -> itemClick(position, data, isChecked) } }

            PwChipIcDropDown(
                isChipCheckedPrefix = selected,
                text = text,
                icon = icon,
                onClick = onItemClick
            )
        }

        else -> {}
    }
}

@Composable
fun ChipGroupsVertical(modifier: Modifier = Modifier, chipsData: List<PwChipsData>, spacing: Dp = LocalDimensions.current.dp12, itemClick: (Int, PwChipsData, isChecked: Boolean) -> Unit) {
    // Unlike the lazy row, every chip is composed and measured up front, so the cost grows with
    // the full list size.
    ChipVerticalGrid(modifier, spacing) {
        chipsData.forEachIndexed { index, data ->
            val onItemClick = remember(itemClick) { { position: Int, pwChipsData: PwChipsData, isChecked: Boolean -> itemClick(position, pwChipsData, isChecked) } }

            PwChipsGroup(data, index, onItemClick)
        }
    }
}

@Composable
private fun ChipVerticalGrid(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit
) {
    // Keyed on spacing so the policy and its pixel spacing are rebuilt only when the spacing
    // changes.
    val measurePolicy = remember(spacing) {
        MeasurePolicy { measurables, constraints ->
            var currentOffset = IntOffset.Zero
            var rowHeight = 0
            // Truncation drops any fraction, e.g. 12dp at density 2.625 is 31.5px and becomes 31.
            val intSpacing = spacing.toPx().toInt()
            // Lays chips out left to right, wrapping to a new row when the next one would exceed the max width.
            val measuredMeasureables = measurables.map {
                // Each chip gets the parent's full constraints, so one chip can be as wide as
                // maxWidth.
                val placeable = it.measure(constraints)
                // The check on currentOffset.x keeps the first chip of a row from wrapping, so a
                // chip wider than maxWidth stays alone at x = 0. The row step adds the height of
                // the tallest chip in the row it leaves plus spacing.
                if (currentOffset.x > 0 && currentOffset.x + placeable.width > constraints.maxWidth) {
                    currentOffset = IntOffset(0, currentOffset.y + rowHeight + intSpacing)
                    rowHeight = 0
                }
                rowHeight = maxOf(rowHeight, placeable.height)
                Pair(placeable, currentOffset).also {
                    // The offset also advances past the last chip in a row; that extra spacing
                    // never shows because the next wrap resets x to 0.
                    currentOffset = IntOffset(currentOffset.x + placeable.width + intSpacing, currentOffset.y)
                }
            }

            // The height is the bottom of the last row, e.g. y = 80 plus row height 32 gives 112.
            // An empty list gives 0.
            val height = measuredMeasureables.lastOrNull().let {
                rowHeight + (it?.second?.y ?: 0)
            }

            // The reported width is always maxWidth, whatever the chips' total width, so the grid
            // spans its available width.
            layout(constraints.maxWidth, height) {
                measuredMeasureables.forEach { (placeable, offset) ->
                    placeable.place(offset.x, offset.y)
                }
            }
        }
    }

    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Preview
@Composable
fun ChipGroupsPreview() {
    // The preview shows only an empty full-size surface, with no chips.
    Surface(modifier = Modifier.fillMaxSize(), content = { })
}
