/*
 * Renders a Compose preview with two large primary buttons side by side in a full-width padded
 * row, so both variants can be compared at once.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evdaren.core.ui.values.dimension.localDimensions

// Preview that lays out a row of large primary buttons.
@Preview
@Composable
fun PWPrimaryButtonsPreview() {
    // Padding and gap come from localDimensions.current, so they follow whatever dimensions the
    // composition provides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        horizontalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        verticalAlignment = Alignment.Top,
    ) {
        PWPrimaryButtonsPreviewPrimaryLargeButtons()
        // Differs from the call above only by passing false, which shows the other variant.
        PWPrimaryButtonsPreviewPrimaryLargeButtons(false)
    }
}
