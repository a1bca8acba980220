/*
 * Holds composable lambdas used as content slots, plus a column that stacks several PwRadioButtons
 * setups one below another. The empty RowScope lambdas are passed in as each button's content, so
 * the buttons render with nothing beside them. The column mixes fixed checked values with one
 * remembered toggle, and varies the color, the unchecked color and the outer size.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LocalDimensions

/**
 * Empty body, so invoking it inside a RowScope emits no UI.
 */
internal val lambda1: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda2: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda3: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda4: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda5: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda6: @Composable RowScope.() -> Unit =
    {
    }

internal val lambda7: @Composable () -> Unit =
    {
        Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp30)) {
            // Passes no checked value, so this instance shows whatever PwRadioButtons uses by
            // default.
            PwRadioButtons(
                onCheckedChange = {},
                content = lambda2,
            )
            // remember keeps the flag across recompositions of this column. It starts as true, so
            // the first frame shows the button checked, and each tap flips it and triggers
            // recomposition.
            var checked by remember { mutableStateOf(true) }
            PwRadioButtons(
                checked = checked,
                onCheckedChange = {
                    checked = !checked
                },
                content = lambda3,
            )

            // The checked value is fixed and the callback does nothing, so tapping cannot change
            // what is shown.
            PwRadioButtons(
                checked = true,
                color = LocalThemeColors.current.primaryColor.primary_500,
                onCheckedChange = {},
                content = lambda4,
            )

            // Uses the same size and colors as the next button but is unchecked, so the pair shows
            // both states with identical styling.
            PwRadioButtons(
                checked = false,
                color = LocalThemeColors.current.primaryColor.primary_500,
                uncheckedColor = LocalThemeColors.current.greyPaletteColors.grey_100,
                radioOuterSize = LocalDimensions.current.dp20,
                onCheckedChange = {},
                content = lambda5,
            )

            PwRadioButtons(
                checked = true,
                color = LocalThemeColors.current.primaryColor.primary_500,
                uncheckedColor = LocalThemeColors.current.greyPaletteColors.grey_100,
                radioOuterSize = LocalDimensions.current.dp20,
                onCheckedChange = {},
                content = lambda6,
            )
        }
    }
