/*
 * Shows a list of PwChipsData as chips, either in a horizontally scrolling row or in a grid that
 * flows left to right and wraps onto new rows. Both public entry points pass each item and its
 * index to one private dispatcher. The dispatcher picks the chip composable from the item's
 * chipType and wraps that chip's selection callback, so the caller receives the index, the item
 * and the new selected flag. The wrapping grid measures each child, moves a cursor along the row
 * while tracking the tallest chip, and then places every child at its recorded offset.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.obvovo.ui.theme.LocalDimensions
import kmm_pw_ui_module.generated.resources.Res
import kmm_pw_ui_module.generated.resources.ic_assir
import kmm_pw_ui_module.generated.resources.ic_athena
import kmm_pw_ui_module.generated.resources.ic_hestia
import kmm_pw_ui_module.generated.resources.ic_muller

@Composable
fun ChipsGroupsHorizontal(
    chipsData: List<PwChipsData>,
    spacing: Dp = LocalDimensions.current.dp12,
    itemClick: (Int, PwChipsData, Boolean) -> Unit
) {
    // LazyRow composes only the chips that are visible. The content padding repeats the spacing
    // before the first chip and after the last one, so the outer edges match the gaps between
    // chips.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        contentPadding = PaddingValues(horizontal = spacing),
        content = {
            itemsIndexed(chipsData) { index, data ->
                PwChipsGroup(data, index) { i, pwChipsData, z ->
                    itemClick(i, pwChipsData, z)
                }
            }
        }
    )
}

@Composable
private fun PwChipsGroup(
    data: PwChipsData,
    index: Int,
    itemClick: (Int, PwChipsData, Boolean) -> Unit
) {
    // Each branch captures index and data, so the chip only needs to report its boolean. A
    // chipType outside these five cases composes nothing and takes no space.
    when (data.chipType) {
        ChipType.NORMAL -> PwChipText(
            isSelected = data.isSelected,
            text = data.text,
            onSelected = { itemClick(index, data, it) }
        )

        ChipType.REMOVABLE -> PwChipRemovable(
            isSelected = data.isSelected,
            text = data.text,
            onSelected = { itemClick(index, data, it) },
            onRemove = {}
        )

        ChipType.ICON -> PwChipIcon(
            isSelected = data.isSelected,
            text = data.text,
            resource = data.icon,
            onSelected = { itemClick(index, data, it) }
        )

        ChipType.DROPDOWN -> PwChipDropDown(
            isSelected = data.isSelected,
            text = data.text,
            onSelected = { itemClick(index, data, it) }
        )

        ChipType.ICON_DROPDOWN -> PwChipIcDropDown(
            isSelected = data.isSelected,
            text = data.text,
            resource = data.icon,
            onSelected = { itemClick(index, data, it) }
        )

        else -> Unit
    }
}

@Composable
fun ChipGroupsVertical(
    modifier: Modifier = Modifier,
    chipsData: List<PwChipsData>,
    spacing: Dp = LocalDimensions.current.dp12,
    itemClick: (Int, PwChipsData, Boolean) -> Unit
) {
    // Unlike the horizontal form, every chip is composed at once. The forEachIndexed order is the
    // order in which the grid places chips and wraps rows.
    ChipVerticalGrid(modifier = modifier, spacing = spacing, content = {
        chipsData.forEachIndexed { index, data ->
            PwChipsGroup(data, index) { i, pwChipsData, z ->
                itemClick(i, pwChipsData, z)
            }
        }
    })
}

@Composable
private fun ChipVerticalGrid(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    // Places children left to right and wraps to a new row when the max width would be exceeded.
    val measurePolicy = remember(spacing) {
        // The policy is remembered with spacing as its key, so it is rebuilt only when spacing
        // changes.
        MeasurePolicy { measurables, constraints ->

            val hp = spacing.toPx().toInt()
            // x is where the next chip would start, and y is the top of the current row.
            var yPos = IntOffset.Zero
            var rowHeight = 0
            val placeables = measurables.map { measurable ->
                val placeable = measurable.measure(constraints)
                // Because of the yPos.x > 0 check, the first chip of a row never wraps, and a chip
                // wider than maxWidth sits alone on its row. For example, with maxWidth 300,
                // spacing 12 and three chips 100 wide, the cursor reaches 224 after two chips, 224
                // + 100 > 300, so the third chip wraps.
                if (yPos.x > 0 && yPos.x + placeable.width > constraints.maxWidth) {
                    // The next row starts one spacing below the bottom of the tallest chip in the
                    // row it leaves.
                    yPos = IntOffset(0, yPos.y + rowHeight + hp)
                    rowHeight = 0
                }
                rowHeight = maxOf(rowHeight, placeable.height)
                val placeY = yPos
                // The cursor moves past the chip plus one spacing, so the next wrap check already
                // includes the gap before the next chip.
                yPos = IntOffset(yPos.x + placeable.width + hp, yPos.y)
                placeable to placeY
            }
            // Width always fills maxWidth; height ends at the last row's bottom edge, or 0 with
            // no children.
            layout(
                width = constraints.maxWidth,
                height = placeables.lastOrNull()
                    ?.let { rowHeight + it.second.y } ?: 0
            ) {
                // Children are placed at the offsets recorded during measurement, so placement
                // does no layout work.
                placeables.forEach { it.first.place(it.second.x, it.second.y) }
            }
        }
    }
    // The caller's modifier sets the constraints, and their maxWidth decides where rows wrap.
    Layout(
        content = content,
        measurePolicy = measurePolicy,
        modifier = modifier
    )
}

@Preview
@Composable
fun ChipGroupsPreview() {

    // Both lists are remembered, so their contents survive recomposition of the preview.
    val icons = remember {
        mutableStateListOf(
            PwChipsData(
                "Option 1",
                Res.drawable.ic_assir, ChipType.ICON_DROPDOWN
            ),
            PwChipsData(
                "Option 2", Res.drawable.ic_muller, ChipType.ICON_DROPDOWN
            ),
            PwChipsData(
                "Option 3", Res.drawable.ic_hestia, ChipType.ICON_DROPDOWN
            ),
            PwChipsData(
                "Option 4", Res.drawable.ic_athena, ChipType.ICON_DROPDOWN
            )
        )
    }


    val chipsData = remember {
        mutableStateListOf(
            PwChipsData("Option 1", chipType = ChipType.REMOVABLE),
            PwChipsData("Option 2", chipType = ChipType.REMOVABLE),
            PwChipsData("Option 3", chipType = ChipType.REMOVABLE),
            PwChipsData("Option 4", chipType = ChipType.REMOVABLE)
        )
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            val pSelect = PwChipSelect()

            // updateTrackedItem runs only when the reported state differs from what pSelect
            // already holds for that index.
            ChipsGroupsHorizontal(chipsData) { index, item, selected ->
                if (selected != pSelect.isItemSelected(index)) {
                    pSelect.updateTrackedItem(selected, index)
                }
            }
            // This padded Spacer adds to the 30dp arrangement gap between the two rows.
            Spacer(Modifier.padding(top = 20.dp))

            // This callback is empty, so selections in the icon row are not tracked.
            ChipsGroupsHorizontal(chipsData = icons) { index, item, selected ->
            }
        }

    }

}
