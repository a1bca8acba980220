/*
 * Builds the items of an exposed dropdown menu, one per option, with a divider between
 * neighbouring items. Choosing an item reports the option to the caller and then closes the menu
 * through the shared expanded state. Each label is drawn by CohortLabelLambda, so options appear
 * with the "Class " prefix.
 */
package app.cohort.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownOptionsLambda(
    private val options: List<String>,
    private val onSelectedOptionChanged: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) {

    /**
     * Must be called inside a ColumnScope, such as a dropdown menu's content, and draws nothing
     * for an empty list.
     */
    @Composable
    fun ColumnScope.drawDropdownItems() {
        options.forEachIndexed { index, option ->
            DropdownMenuItem(
                text = { CohortLabelLambda(option).drawLabel() },
                onClick = { onOptionSelected(onSelectedOptionChanged, option, expanded) }
            )
            // Divider between items, none after the last one
            if (index < options.lastIndex) {
                // For three options, dividers follow the items at indexes 0 and 1, each inset 16dp
                // on both sides.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                )
            }
        }
    }

    private fun onOptionSelected(
        onSelectedOptionChanged: (String) -> Unit,
        selectionOption: String,
        expanded: MutableState<Boolean>
    ) {
        onSelectedOptionChanged(selectionOption)
        // Closes the menu only after the callback has run, so the selection is reported before the
        // menu hides.
        expanded.value = false
    }
}
