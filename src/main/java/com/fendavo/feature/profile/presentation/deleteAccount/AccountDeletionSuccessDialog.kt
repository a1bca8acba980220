/*
 * Shows a scrollable, horizontally centred confirmation that an account was deleted. It stacks a
 * success image, a centred message and a full-width filled "Okay" button. The button gets
 * onOkayClicked unchanged, so whatever happens after the tap is decided by the caller. The
 * caller's modifier is applied first, ahead of the fixed padding, width and scroll modifiers added
 * here.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_success
import org.jetbrains.compose.resources.painterResource

@Composable
fun AccountDeletionSuccess(
    onOkayClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here: the 16dp paddings and the navigation bar inset come before
    // verticalScroll, so they stay outside the scrolled content. Scrolling keeps the button
    // reachable when the screen is too short to fit everything.
    Column (
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the message text below carries the meaning.
        Image(
            painter = painterResource(Res.drawable.ic_success),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Spacer(Modifier.height(16.dp))
        PWCText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "Your account has been successfully deleted.",
            style = LocalTextStyles.current.subBold,
            align = TextAlign.Center
        )
        // The larger 40dp gap, against 16dp above the text, sets the button apart from the
        // message.
        Spacer(Modifier.height(40.dp))
        CJRButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onOkayClicked,
            text = "Okay",
            type = CJRButtonType.Filled
        )
    }
}
