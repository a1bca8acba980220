/*
 * Shows a height-bounded, scrollable list of cohorts in which the row whose id equals userCohortId
 * is tinted, set in bolder text and has its radio button checked. CohortDropDownContent lays out
 * the list and hands each cohort to IndividualCohortComponent, which derives all of its styling
 * from one selected flag. Selection is not stored here: a tap only reports the cohort through
 * onCohortSelected, so the highlight moves only when the caller passes a new userCohortId.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.core.user.domain.model.Cohort
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.widget.PwRadioButtons
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

@Composable
fun CohortDropDownContent(
    userCohortId : String,
    cohorts: List<Cohort>,
    onCohortSelected : (Cohort) -> Unit
) {
    // The list is at least 250dp tall even with no cohorts, and it scrolls once its content
    // exceeds 650dp.
    LazyColumn(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
            .heightIn(min = 250.dp, max = 650.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp), // 모든 항목 사이의 간격
        horizontalAlignment = Alignment.CenterHorizontally // 아이템을 수평 중앙에 정렬
    ){
        item {
        }
        // LazyColumn keys must be unique, so two cohorts with the same id are not allowed in the
        // list.
        items(cohorts, key = {
            it.id
        }) { cohort ->
            IndividualCohortComponent(
                selected = userCohortId == cohort.id,
                cohort = cohort,
                onCohortSelected = onCohortSelected
            )
        }
    }
}

@Composable
fun IndividualCohortComponent(
    selected: Boolean,
    cohort: Cohort,
    onCohortSelected: (Cohort) -> Unit,
) {
    // Background comes before clickable and padding comes last, so the tint and the touch area
    // both include the 8dp and 14dp insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (selected) localThemeColors.current.primaryColor.primary_50 else localThemeColors.current.basicColor.color_FFFFFF,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = {
                    onCohortSelected(cohort)
                }
            )
            .padding(start = 8.dp, end = 14.dp, top = 11.dp, bottom = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the name take all the width left over, which pushes the radio button to
        // the row's end.
        PWCText(
            modifier = Modifier.weight(1f),
            text = cohort.name,
            style = if (selected) {
                localTextStyles.current.bodyRegSemiBold
            } else {
                localTextStyles.current.bodyRegMedium
            }
        )

        // The row and the radio button share one callback, and tapping a cohort that is already
        // selected still reports it.
        PwRadioButtons(checked = selected,
            onClick = {
                onCohortSelected(cohort)
            })
    }
}

/**
 * Because of the LazyItemScope receiver, this header can be passed directly as the content of a
 * LazyColumn item.
 */
internal val cohortDropDownHeader: @Composable LazyItemScope.() -> Unit = {
    PWCText(
        modifier = Modifier.padding(bottom = 14.dp),
        text = "Select your Goal",
        style = localTextStyles.current.h4Bold,
    )
}
