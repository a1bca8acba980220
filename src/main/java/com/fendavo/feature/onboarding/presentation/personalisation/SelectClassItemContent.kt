/*
 * Draws one full-width class button for each grid index. A button is marked selected when its name
 * equals currentlySelectedClass, and a tap sends that name to onClassSelected.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SelectClassItemContent(
    private val items: List<Any?>,
    private val currentlySelectedClass: String,
    private val onClassSelected: (String) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be within items, and the item must be a String, or this cast throws.
        val className = items[index] as String
        ClassSelectionButton(
            className,
            currentlySelectedClass == className,
            { onClassSelected(className) },
            Modifier.fillMaxWidth()
        )
    }
}
