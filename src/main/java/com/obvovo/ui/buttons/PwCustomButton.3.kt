package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.localDimensions

@Composable
fun PWPrimaryButtonsPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(localDimensions.current.dp8)
    ) {
        PrimaryLargeButtons()
        // Shown beside the default call for comparison.
        PrimaryLargeButtons(false)
    }
}
