/*
 * Renders a logout confirmation panel with a bold heading, a question, and two equal-width buttons
 * in a row. The composable holds no state of its own. Each button only reports the choice through
 * onDecisionTaken: false for "No" and true for "Yes, Logout". Dismissing the panel and acting on
 * the choice are left to the caller.
 */
package com.fendavo.feature.profile.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * The callback receives one Boolean per tap, and nothing here stops later taps from calling it
 * again.
 */
@Composable
fun LogoutAccountContent(
    onDecisionTaken: (toLogout: Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PWCText(text = "Logout", style = localTextStyles.current.subBold)
        Spacer(modifier = Modifier.size(12.dp))
        PWCText(text = "Are you sure you want to logout?", style = localTextStyles.current.subMedium)

        Spacer(modifier = Modifier.size(22.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the width left after the fixed 8.dp
            // spacer. For example, a 343.dp row leaves 335.dp, giving each button 167.5.dp.
            CJRButton(
                text = "No",
                onClick = { onDecisionTaken(false) },
                type = CJRButtonType.Outlined,
                modifier = Modifier.weight(1f)
            )

            Spacer(modifier = Modifier.size(8.dp))

            // The Filled type sets the logout button apart from the outlined "No" button.
            CJRButton(
                text = "Yes, Logout",
                onClick = { onDecisionTaken(true) },
                type = CJRButtonType.Filled,
                modifier = Modifier.weight(1f)
            )
        }

    }
}
