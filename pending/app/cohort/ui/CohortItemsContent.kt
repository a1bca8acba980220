/*
 * Draws one cohort chip per lazy-list index. The chip is selected when the shared selected text
 * equals the cohort id, and its click goes to SelectCohortAction, which toggles that shared text.
 */
package app.cohort.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fendavo.data.remote.response.CohortData

class CohortItemsContent(
    private val cohorts: List<CohortData>,
    private val selectedText: MutableState<String>,
    private val onChange: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie within cohorts, because the list lookup throws for any index out of
        // range.
        val data = cohorts[index]
        goalChip(
            isSelected = selectedText.value == data.id,
            goal = data.name,
            onClick = SelectCohortAction(data, onChange, selectedText)
        )
    }
}
