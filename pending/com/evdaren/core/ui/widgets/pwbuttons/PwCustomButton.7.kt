/*
 * Registers four background-filled previews that each delegate to a shared button preview
 * composable, plus a divider helper.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evdaren.core.ui.values.dimension.localDimensions

@Preview(showBackground = true)
@Composable
fun BrutalismPrimatyButtonPreview() {
    PWPrimaryButtonsPreview()
}

@Preview(showBackground = true)
@Composable
fun BrutalismSecondryButtonPreview() {
    PWSecondaryButtonsPreview()
}

@Preview(showBackground = true)
@Composable
fun BrutalismTertiaryButtonPreview() {
    PWTertiaryButtonsPreview()
}

@Preview(showBackground = true)
@Composable
fun BrutalismLowFocusButtonPreview() {
    PWLowFocusButtonsPreview()
}

@Composable
fun DividerGrey() {
    // Thickness comes from the dimension set currently provided through localDimensions, so it
    // follows that provider rather than a fixed value.
    Divider(thickness = localDimensions.current.dp1)
}
