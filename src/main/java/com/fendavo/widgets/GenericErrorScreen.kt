/*
 * Shows a full-screen error state: a centered column on the theme's white background with an
 * illustration, a bold headline, a smaller secondary line and a fixed-width Retry button. The
 * caller supplies both texts and the retry callback. The screen holds no state of its own, so a
 * retry only has an effect through whatever onRetry does.
 */
package com.fendavo.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.no_internet
import org.jetbrains.compose.resources.painterResource

@Composable
fun GenericErrorScreen(
    message: String,
    subMessage: String,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalThemeColors.current.basicColor.color_FFFFFF)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture is decorative, so contentDescription is null and screen readers skip it. The
        // drawable is always no_internet, whatever the message says.
        Image(painter = painterResource(Res.drawable.no_internet), contentDescription = null)
        Spacer(modifier = Modifier.size(40.dp))
        PWCText(
            text = message,
            color = LocalThemeColors.current.textPaletteColors.heading_AAA,
            style = LocalTextStyles.current.h3Bold
        )
        Spacer(modifier = Modifier.size(8.dp))
        PWCText(
            text = subMessage,
            color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
            style = LocalTextStyles.current.subMedium
        )
        Spacer(modifier = Modifier.size(24.dp))
        // Unlike the two messages, the label is a fixed English string, and clicks go straight to
        // onRetry.
        PWCButton(
            modifier = Modifier.width(196.dp), text = "Retry", onClick = onRetry
        )
    }
}
