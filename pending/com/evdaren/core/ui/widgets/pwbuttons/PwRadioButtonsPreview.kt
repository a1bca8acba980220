/*
 * Shows five PwRadioButtons variants stacked in a Column spaced by dp30, each filled by
 * radioButtonContent: defaults, one live toggle, and fixed states with overridden colors and check
 * size.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions

@Composable
internal fun PwRadioButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp30)
    ) {
        // Passes only onClick, so every other parameter takes its default.
        PwRadioButtons(
            onClick = {}
        ) {
            radioButtonContent()
        }

        // remember keeps the flag across recompositions, and each click flips it, true to false
        // and back, so selection can be tried live.
        val isSelected = remember { mutableStateOf(true) }
        PwRadioButtons(
            isSelected = isSelected.value,
            onClick = { isSelected.value = !isSelected.value }
        ) {
            radioButtonContent()
        }

        PwRadioButtons(
            isSelected = true,
            radioColor = LocalThemeColors.current.primaryColor.primary_500,
            onClick = {}
        ) {
            radioButtonContent()
        }

        // Uses the same overrides as the next call except isSelected, showing unselected and
        // selected looks with matching colors and dp20 check.
        PwRadioButtons(
            isSelected = false,
            radioColor = LocalThemeColors.current.primaryColor.primary_500,
            checkColor = LocalThemeColors.current.greyPaletteColors.grey_100,
            checkSize = LocalDimensions.current.dp20,
            onClick = {}
        ) {
            radioButtonContent()
        }

        PwRadioButtons(
            isSelected = true,
            radioColor = LocalThemeColors.current.primaryColor.primary_500,
            checkColor = LocalThemeColors.current.greyPaletteColors.grey_100,
            checkSize = LocalDimensions.current.dp20,
            onClick = {}
        ) {
            radioButtonContent()
        }
    }
}
