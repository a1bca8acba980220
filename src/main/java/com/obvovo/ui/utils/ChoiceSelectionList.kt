/*
 * Shows a titled, scrollable single-choice list of strings, each row drawn by SectionItem with a
 * radio button. The caller owns the selection: it passes selectedIndex in and gets a new index
 * back through changeSelectedItem. Each row reports its index and whether it was already selected,
 * and ChoiceSelectionList decides whether to report a change before it always calls onCloseClick.
 * A row is highlighted while it is selected or being pressed.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.widget.PwRadioButtons

import kotlinx.coroutines.launch

@Composable
fun ChoiceSelectionList(
    sectionList: List<String>,
    title: String,
    onCloseClick: () -> Unit = {},
    selectedIndex: Int,
    changeSelectedItem: (Int) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalThemeColors.current.greyPaletteColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scroll to the preselected item once, when the list is first shown
        LaunchedEffect(key1 = null) {
            coroutineScope.launch {
                // -1 means nothing is preselected and no scroll happens; for example,
                // selectedIndex 3 brings item 3 to the top with zero offset.
                if (selectedIndex != -1) {
                    state.animateScrollToItem(selectedIndex, 0)
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PWCText(
                text = title,
                color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                style = LocalTextStyles.current.h1Bold
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(top = LocalDimensions.current.dp12),
            content = {
                items(sectionList.size) {
                    val itemTitle = sectionList[it]
                    // With selectedIndex -1 no index matches, so every row starts unchecked.
                    val isSelected = selectedIndex == it
                    // Tapping the row that is already selected only closes; for example, with
                    // selectedIndex 2, tapping row 2 calls onCloseClick alone, while tapping row 5
                    // calls changeSelectedItem(5) and then onCloseClick.
                    SectionItem(
                        title = itemTitle,
                        selected = isSelected,
                        index = it,
                        onItemClick = { index, selected ->
                            if (!selected)
                                changeSelectedItem(index)
                            onCloseClick()
                        }
                    )
                    // The spacer follows every row, the last one included, so the gap also appears
                    // below the final item.
                    Spacer(Modifier.height(LocalDimensions.current.dp12))
                }
            }
        )
    }
}

@Composable
fun SectionItem(
    title: String,
    selected: Boolean = false,
    index: Int,
    onItemClick: (Int, Boolean) -> Unit
) {
    // The same source is handed to clickable, so isPressed follows touches on this row and drives
    // both the highlight and the radio state.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    val ripple = ripple(
        radius = LocalDimensions.current.dp4,
        color = LocalThemeColors.current.primaryColor.primary_50
    )


    // Clip and background come before padding, so the rounded highlight covers the padded area.
    // height(42.dp) and clickable come after padding, so the height sizes the area inside the
    // vertical padding and taps register only there.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalDimensions.current.dp4))
            .background(
                if (!selected && !isPressed
                ) Color.Unspecified else LocalThemeColors.current.primaryColor.primary_50
            )
            .padding(
                horizontal = LocalDimensions.current.dp12,
                vertical = LocalDimensions.current.dp8
            )
            .fillMaxWidth()
            .height(42.dp)
            .clickable(
                interactionSource = source,
                indication = ripple,
            ) { onItemClick(index, selected) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the width left over after the radio button, and long titles
        // are cut to one line with an ellipsis.
        PWCText(
            modifier = Modifier
                .padding(start = LocalDimensions.current.dp10)
                .weight(1f),
            text = title,
            color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
            style = LocalTextStyles.current.bodyRegMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The radio shows as checked while the row is pressed. Its click passes the same index and
        // selected flag as a tap on the row, so both paths behave the same.
        PwRadioButtons(checked = selected || isPressed, onClick = {
            onItemClick(index, selected)
        })
    }
}
