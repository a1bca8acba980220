/*
 * Renders, inside a lazy list item, a feedback form that appears once a rating is set: a prompt, a
 * two-column grid of reasons, a free-text field and a submit button. The caller owns the selection
 * list and the text state, so taps and typing write straight into them. Submit then hands both to
 * onSubmit.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText

@Suppress("LongParameterList")
internal class RateClassItemContent(
    private val selectedRating: Int,
    private val reasons: List<String>,
    private val onSubmit: (otherReason: String, options: List<Int>) -> Unit,
    private val selectedOptions: SnapshotStateList<Int>,
    private val otherReason: MutableState<String>
) {
    /**
     * As an operator extension on LazyItemScope, an instance is called like a function from inside
     * a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A rating of -1 means none chosen, and then nothing is emitted; any other value shows the
        // same form.
        if (selectedRating != -1) {
            PWCText(
                modifier = Modifier.fillMaxWidth(),
                text = "What can be improved?",
                style = localTextStyles.current.subSemiBold,
                align = TextAlign.Center
            )
            // The fixed height gives the nested grid a bounded height inside the lazy list; if the
            // reasons overflow it, the grid scrolls on its own.
            LazyVerticalGrid(
                modifier = Modifier.height(232.dp),
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(vertical = 24.dp)
            ) {
                // Indices are stored rather than strings, so duplicate reason texts stay separate;
                // tapping index 1 twice adds and then removes 1.
                itemsIndexed(reasons) { index, item ->
                    ClassRatingOption(
                        option = item,
                        selected = selectedOptions.contains(index)
                    ) {
                        // Toggle the option's index in the selection
                        if (selectedOptions.contains(index)) {
                            selectedOptions.remove(index)
                        } else {
                            selectedOptions.add(index)
                        }
                    }
                }
            }
            PwInputField(
                modifier = Modifier.fillMaxWidth(),
                text = otherReason.value,
                placeholder = "Feedback",
                onValueChange = {
                    otherReason.value = it
                },
                minHeight = 80.dp
            )
            Spacer(Modifier.size(24.dp))
            CJRButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Submit",
                onClick = {
                    onSubmit(otherReason.value, selectedOptions)
                },
                type = CJRButtonType.Filled,
            )
        }
    }
}
