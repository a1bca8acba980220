/*
 * Click handler for a cohort chip that toggles the shared selected text between this cohort's id
 * and "" and then reports the new value.
 */
package app.cohort.ui

import androidx.compose.runtime.MutableState
import com.fendavo.data.remote.response.CohortData

class SelectCohortAction(
    private val cohort: CohortData,
    private val onChange: (String) -> Unit,
    private val selectedText: MutableState<String>
) : () -> Unit {

    // Toggles the selection: clicking the selected cohort again clears it
    fun onClick() {
        selectedText.value = if (cohort.id == selectedText.value) "" else cohort.id
        // For example, if "a" is selected and cohort "a" is clicked, onChange receives "".
        onChange(selectedText.value)
    }

    override fun invoke() {
        onClick()
    }
}
