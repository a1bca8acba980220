/*
 * Shows a form for editing the user's name, goal (cohort) and grade, using local state seeded from
 * the user. The chosen cohort decides which grades are offered, with "Select Grade" at index 0 as
 * a placeholder. A derived validity flag enables the Update button, which passes the trimmed name,
 * cohort id and grade text to onUpdate.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.fendavo.core.uiComponents.DropdownSelector
import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.core.user.domain.model.User
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.inputfields.InputState
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText

@Composable
fun EditProfileDetailsDialogContent(
    user: User,
    cohortList: List<Cohort>,
    onUpdate: (String,String,String) -> Unit,
) {
    val name = remember { mutableStateOf(user.name) }
    // If the user's cohortId is not in the list, indexOfFirst gives -1 and coerceAtLeast(0) falls
    // back to the first cohort.
    val selectedCohortIndex = remember { mutableStateOf(cohortList.indexOfFirst { it.id==user.cohortId }.coerceAtLeast(0)) }

    // Keyed on the selected cohort index, so the grade list is rebuilt from that cohort's classes
    // whenever the goal changes.
    val grades = remember(selectedCohortIndex.value) {
        mutableStateOf(mutableListOf("Select Grade") + cohortList[selectedCohortIndex.value].classes)
    }
    val selectedCohort = remember { mutableStateOf(cohortList[selectedCohortIndex.value].name) }

    // For classes ["6","7"] and user grade "7", grades is ["Select Grade","6","7"], giving index
    // 2. An unknown grade gives 0, the placeholder, which keeps Update disabled.
    val selectedGradeIndex = remember { mutableStateOf(grades.value.indexOfFirst { it==user.grade }.coerceAtLeast(0)) }
    // Keyed on the grade index, so the selected grade text is recomputed after each pick.
    val selectedGrade = remember(selectedGradeIndex.value) { mutableStateOf(grades.value[selectedGradeIndex.value]) }

    val isValid by remember {
        derivedStateOf {
            // The trimmed name needs at least three characters: " Al " trims to "Al", which fails.
            // Grade index 0, the placeholder, also fails.
            name.value.trim().isNotEmpty() && name.value.trim().length > 2
                    && selectedCohort.value.isNotEmpty() && selectedGrade.value.isNotEmpty() &&
                    selectedGradeIndex.value != 0
        }
    }

    Column(
        Modifier.background(Color.White).fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        PWCText(
            text = "Edit Details",
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            align = TextAlign.Center,
            style = LocalTextStyles.current.h4Bold
        )

        PwInputField(
            label = "Name",
            text = name.value,
            inputState = InputState.ACTIVE_STATE,
            errorMessage = "Please enter a valid Name",
            backgroundColor = Color.Transparent,
            maxLines = 1,
            // Only letters and spaces are accepted
            onValueChange = remember{ { input ->
                if (input.isEmpty() || "^[a-zA-Z ]+$".toRegex().matches(input)) {
                    // Empty input is accepted so the field can be cleared. Input with digits or
                    // punctuation is dropped, and the field keeps its previous text.
                    name.value = input
                }
            } }
        )

        Spacer(Modifier.height(8.dp))

        DropdownSelector("Goal",
            cohortList.map { it.name },
            selectedCohortIndex.value,
            remember{ {index, item->
                if (index != selectedCohortIndex.value) {
                    // A new cohort has a different class list, so the old grade index could point
                    // at the wrong grade. Resetting to the placeholder forces a fresh grade pick.
                    selectedCohortIndex.value = index
                    // Reset grade index when the goal changes
                    selectedGradeIndex.value = 0
                }
            } }
        )

        Spacer(Modifier.height(8.dp))

        DropdownSelector("Grade",
            grades.value,
            selectedGradeIndex.value,
            remember{{index, item-> selectedGradeIndex.value = index }}
        )

        Spacer(Modifier.height(16.dp))

        // The click handler reads the state values when it runs, so it sends the latest name and
        // selections, not the ones from when the handler was created.
        CJRButton(
            text = "Update",
            onClick = remember(onUpdate,cohortList,grades){{onUpdate(name.value.trim(), cohortList[selectedCohortIndex.value].id, grades.value[selectedGradeIndex.value])}},
            type = CJRButtonType.Filled,
            modifier = Modifier.fillMaxWidth(),
            enabled = isValid
        )
    }
}
