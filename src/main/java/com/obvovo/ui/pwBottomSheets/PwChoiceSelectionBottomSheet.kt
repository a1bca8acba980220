/*
 * Renders a bottom sheet for picking one string from a list. The public composable wraps private
 * content in a white box with only the top corners rounded. That content stacks a drag-indicator
 * image above ChoiceSelectionList. No selection state is held here: the caller supplies
 * selectedIndex and receives changes through changeSelectedItem.
 */
package com.obvovo.ui.pwBottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.utils.ChoiceSelectionList

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_drag_indicator

import org.jetbrains.compose.resources.painterResource

/**
 * Parameters pass straight through to the content; only onCloseClick is rewrapped.
 */
@Composable
fun PwChoiceSelectionBottomSheet(
    data: List<String>,
    title: String,
    onCloseClick: () -> Unit,
    selectedIndex: Int,
    changeSelectedItem: (Int) -> Unit
) {
    // Clip comes before background so the white fill follows the rounded top corners; reversed,
    // the fill would keep square corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(localDimensions.current.dp12, localDimensions.current.dp12, 0.dp, 0.dp))
            .background(localThemeColors.current.greyPaletteColors.white)
    ) {
        // The close callback is wrapped in a new lambda that just invokes it.
        SectionSelectionBottomSheetContent(
            data,
            title,
            { onCloseClick() },
            selectedIndex,
            changeSelectedItem
        )
    }
}

@Composable
private fun SectionSelectionBottomSheetContent(
    list: List<String>,
    title: String,
    onCloseClick: () -> Unit,
    selectedIndex: Int,
    changeSelectedItem: (Int) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(localThemeColors.current.greyPaletteColors.white)
            .padding(
                start = localDimensions.current.dp16,
                top = localDimensions.current.dp6,
                end = localDimensions.current.dp16,
                bottom = localDimensions.current.dp32
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves this handle image unannounced by accessibility
        // services.
        Image(
            painter = painterResource(Res.drawable.ic_drag_indicator),
            contentDescription = null,
            modifier = Modifier.padding(
                top = localDimensions.current.dp8,
                bottom = localDimensions.current.dp16
            )
        )
        // selectedIndex is forwarded without any range check against list.
        ChoiceSelectionList(list, title, onCloseClick, selectedIndex, changeSelectedItem)
    }
}
