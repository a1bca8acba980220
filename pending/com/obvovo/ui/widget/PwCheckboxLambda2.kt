/*
 * Renders a column of sample checkboxes, three large and three small, spaced by the theme's dp20
 * dimension and aligned to the start. Only the third large box is interactive: it reads and flips
 * a remembered boolean, while the others pass fixed states and empty callbacks.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_check

/**
 * The remembered flag starts true and survives recomposition, so flipping it from the callback
 * below redraws the toggling box.
 */
internal val PwCheckboxLambda2: @Composable () -> Unit = { var checked by remember { mutableStateOf(true) }

Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20),
    horizontalAlignment = Alignment.Start
) {
    // Large version
    PwCheckBoxLarge(onCheckedChange = {})
    PwCheckBoxLarge(tickColor = localThemeColors.current.primaryColor.primary_500, onCheckedChange = {})
    // Tick and background share primary_500 here, and each tap negates checked, so it alternates
    // true, false, true.
    PwCheckBoxLarge(
        isChecked = checked,
        tickColor = localThemeColors.current.primaryColor.primary_500,
        backgroundColor = localThemeColors.current.primaryColor.primary_500,
        onCheckedChange = { checked = !checked })

    // Small version
    PwCheckBoxSmall(onCheckedChange = {})
    PwCheckBoxSmall(
        isChecked = true,
        backgroundColor = localThemeColors.current.greyPaletteColors.black,
        tickColor = localThemeColors.current.primaryColor.primary_500,
        onCheckedChange = {},
        checkmarkIcon = Res.drawable.ic_check // Custom icon
    )
    PwCheckBoxSmall(isChecked = true, backgroundColor = localThemeColors.current.primaryColor.primary_500, onCheckedChange = {})
    }
}
