/*
 * Renders a caption above a full-width bordered box that shows the chosen item's text and anchors
 * a drop-down menu. The only state kept here is expanded, which a tap on the box sets and which a
 * dismiss or an item choice clears. The chosen index is not stored here: the caller passes
 * selectedIndex in and must pass back the index it receives through onItemSelected for the box
 * text to change.
 */
package com.fendavo.core.uiComponents

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * A labelled field showing the item at selectedIndex. A tap opens a menu of all items; choosing one
 * closes the menu and calls onItemSelected with its index and text.
 */
@Composable
fun DropdownSelector(
    label: String,
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int, String) -> Unit
) {
    // Held with remember, so it survives recomposition but resets when the selector leaves the
    // composition; the menu starts closed.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        PWCText(text = label, style = localTextStyles.current.bodySmallMedium)
        // The top padding comes before the border, so the gap sits outside the outline. clickable
        // comes before the inner 12 dp padding, so taps on that padding also open the menu.
        Box(
            Modifier.fillMaxWidth().padding(top = 4.dp)
                .border(1.dp, localThemeColors.current.textPaletteColors.heading_AAA, RoundedCornerShape(8.dp))
                .clickable { expanded = true }.padding(12.dp)
        ) {
            // An index outside items, such as -1 or any index into an empty list, shows no text
            // instead of throwing.
            PWCText(text = items.getOrElse(selectedIndex) { "" })
            // Placing the menu inside the Box anchors it to the box. A tap outside or a back press
            // only closes it and selects nothing.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                items.forEachIndexed { index, item ->
                    DropdownMenuItem(text = { PWCText(text = item) }, onClick = {
                        expanded = false
                        onItemSelected(index, item)
                    })
                }
            }
        }
    }
}
