/*
 * Draws the Material 3 exposed-dropdown trailing icon from the shared expanded state; reading
 * expanded.value here redraws the icon when that state flips.
 */
package app.cohort.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TrailingIconLambda(
    private val expanded: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawTrailingIcon() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded.value
        )
    }
}
