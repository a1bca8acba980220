/*
 * Builds the confirmation panel shown before an account is closed: a bold title, a tinted note
 * saying saved data will be deleted, a footnote about needing a new account, and an Agree/Cancel
 * button pair. It keeps no state of its own except the scroll position. Both buttons pass straight
 * to the caller's lambdas, so the caller decides what agreeing or dismissing does, including
 * closing the panel.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

@Composable
fun AccountClosureDialog(
    onAgreeClicked:()->Unit,
    onDismiss:()->Unit,
    modifier: Modifier = Modifier
) {
    // The scroll position is remembered so it survives recomposition instead of jumping back to
    // the top.
    val state = rememberScrollState()
    // The caller's modifier comes first, so its constraints wrap the padding. The column scrolls
    // so the buttons stay reachable on short screens. navigationBarsPadding keeps them clear of
    // the system navigation bar.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(state),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PWCText(
            modifier = Modifier.padding(bottom = 16.dp),
            text = "Account Closure is Permanent",
            style = localTextStyles.current.subBold
        )
        // There is no elevation or border, so this Surface only supplies the rounded, light-tinted
        // background that sets the deletion notice apart.
        Surface(
            modifier = Modifier
                .padding(bottom = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFEFF8FF),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp, horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PWCText(
                        text = "After closure, all your information (personal info, membership info. etc) saved on your account will be deleted.",
                        style = localTextStyles.current.bodyTinyMedium
                    )
                }
            }
        )
        PWCText(
            text = "*If you wish to use our services again or access products requiring an account, you’ll need to create a new one.",
            style = localTextStyles.current.bodySmallMedium
        )
        // Both buttons take weight 1f, so they split the width left after the 8dp spacer equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Agree is drawn outlined while Cancel is filled, which gives Cancel the stronger
            // visual emphasis.
            CJRButton(
                modifier = Modifier.weight(1f),
                text = "Agree",
                onClick = onAgreeClicked,
                type = CJRButtonType.Outlined
            )
            Spacer(modifier = Modifier.width(8.dp))
            CJRButton(
                modifier = Modifier.weight(1f),
                text = "Cancel",
                onClick = onDismiss,
                type = CJRButtonType.Filled
            )
        }
    }
}
