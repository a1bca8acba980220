/*
 * Holds one stored composable lambda that draws the account-closure warning: an introductory
 * sentence, then two bullet items, in a Column padded by 16dp and aligned to the top and start.
 * Because it is a val on an object, every caller shares the same lambda instance.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

internal object ComposableSingletonsAccountClosureDialog {
    val closureWarning: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PWCText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = "If you proceed with this request you will not be able to access products and services associated with your closed account, including :",
                style = LocalTextStyles.current.bodyRegMedium,
            )

            // The "\n" puts the two bullet items on separate lines within a single bold text
            // element.
            PWCText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = "• All content and services \n• Complete purchase history",
                style = LocalTextStyles.current.bodyRegBold,
            )
        }
    }
}
