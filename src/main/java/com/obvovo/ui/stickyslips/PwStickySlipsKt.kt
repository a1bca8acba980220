/*
 * Stacks one slip of each style from the shared PwStickySlips instances in a left-aligned column,
 * so the plain, blank and wrapped looks can be compared side by side.
 */
@file:JvmName("PwStickySlipsKt")

package com.obvovo.ui.stickyslips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.localDimensions

@Composable
fun StickySlipsPreview() {
    // spacedBy puts the dp6 gap only between the slips, not before the first or after the last.
    Column(
        modifier = Modifier.padding(localDimensions.current.dp4),
        verticalArrangement = Arrangement.spacedBy(
            localDimensions.current.dp6
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Each style is reached through its singleton slot.
        PwStickySlips.stickySlipBlank.PwStickySlipBlank(
            modifier = Modifier,
            text = "Sticky"
        )
        PwStickySlips.stickySlip.PwStickySlip(
            modifier = Modifier,
            text = "S"
        )
        PwStickySlips.stickySlipWrapped.PwStickySlipWrapped(
            modifier = Modifier,
            text = "Sticky"
        )
    }
}
