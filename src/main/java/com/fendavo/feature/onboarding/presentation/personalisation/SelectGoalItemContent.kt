/*
 * Renders one subject row for each list index from a Cohort. A row is highlighted when its id
 * matches currentlySelectedCohortId, and a tap passes the whole cohort to onCohortSelected.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavo.core.user.domain.model.Cohort

private class SelectGoalItemContent(
    private val items: List<Any?>,
    private val currentlySelectedCohortId: String,
    private val onCohortSelected: (Cohort) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Items must be Cohort instances, or this cast throws.
        val cohort = items[index] as Cohort
        SubjectSelectionItem(
            cohort.name,
            currentlySelectedCohortId == cohort.id,
            cohort.imageUrl,
            { onCohortSelected(cohort) }
        )
    }
}
