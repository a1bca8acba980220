/*
 * Renders a showcase of five chip variants stacked in a padded column, spaced by the theme's
 * dimension values and wired as a single-choice group. One remembered Int holds the id of the
 * checked chip. Each chip gets its checked flag by comparing that Int with its own constant, and
 * its onCheckedChange writes back either that constant or EMPTY_CHIPS. Checking one chip therefore
 * unchecks whichever chip was checked before, and unchecking leaves no chip checked.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.pw_calendar

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPwChipsKt {
    // Id of the chip that is currently checked; EMPTY_CHIPS means none.
    private const val EMPTY_CHIPS = 0
    /**
     * These ids must stay distinct from each other and from EMPTY_CHIPS, or two chips would read
     * as checked at once.
     */
    private const val NORMAL_CHIPS = 1
    private const val REMOVABLE_CHIPS = 2
    private const val ICON_TEXT_CHIPS = 3
    private const val DROP_DOWN_CHIPS = 4
    private const val ICON_DROP_DOWN_CHIPS = 5

    /**
     * Wraps every chip variant in a Column layout and keeps a var
     * with the chip the user has checked, so only one is checked at a time.
     * */
    @Suppress("LambdaParameterEventTrailing")
    internal var lambda_1: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.padding(top = localDimensions.current.dp12),
                verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20),
            ) {
                // remember keeps the selection across recompositions, and it starts at
                // NORMAL_CHIPS, so the first chip opens checked. For example, checking the icon
                // chip sets 3, and the normal chip's test 3 == 1 becomes false.
                var chipCheck by remember { mutableStateOf(NORMAL_CHIPS) }
                PwChipText(
                    text = "Normal Chip",
                    checked = chipCheck == NORMAL_CHIPS,
                    onCheckedChange = { chipCheck = if (it) NORMAL_CHIPS else EMPTY_CHIPS },
                )

                PwChipRemovable(
                    text = "Removable + Text",
                    checked = chipCheck == REMOVABLE_CHIPS,
                    onCheckedChange = { chipCheck = if (it) REMOVABLE_CHIPS else EMPTY_CHIPS },
                    onClick = {
                    },
                )

                PwChipIcon(
                    text = "Icon + Text Chip",
                    icon = Res.drawable.pw_calendar,
                    checked = chipCheck == ICON_TEXT_CHIPS,
                    onCheckedChange = { chipCheck = if (it) ICON_TEXT_CHIPS else EMPTY_CHIPS },
                )

                PwChipDropDown(
                    text = "Dropdown + Text Chip",
                    checked = chipCheck == DROP_DOWN_CHIPS,
                    onCheckedChange = { chipCheck = if (it) DROP_DOWN_CHIPS else EMPTY_CHIPS },
                )

                // Passes the same calendar drawable as the icon chip above, so both icon variants
                // show the same image.
                PwChipIcDropDown(
                    text = "Icon + Text Chip + Dropdown",
                    icon = Res.drawable.pw_calendar,
                    checked = chipCheck == ICON_DROP_DOWN_CHIPS,
                    onCheckedChange = { chipCheck = if (it) ICON_DROP_DOWN_CHIPS else EMPTY_CHIPS },
                )
            }
        }
}
