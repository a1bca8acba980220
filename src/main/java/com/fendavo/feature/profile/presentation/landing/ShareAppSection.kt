/*
 * Renders a promotional row inviting the user to share the app, with heading, tagline and a Share
 * button stacked on the left and a banner image on the right, over a vertical gradient from the
 * theme's primary_100 to white. The button's handler is built by onDebounceClick, which keeps the
 * time of the last accepted click in remembered state, so rapid repeated taps reach onShareClick
 * once per 1200 ms window.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fendavo.platform.currentTimeMillis
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.buttons.ButtonSize
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_share_white
import renbezo.composeapp.generated.resources.img_share_banner

import org.jetbrains.compose.resources.painterResource

@Composable
fun ShareAppSection(
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit
) {
    Row(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        LocalThemeColors.current.primaryColor.primary_100,
                        Color.White
                    )
                )
            )
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f lets the text column take all width the image leaves, so long text wraps
        // instead of pushing the banner off-screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            PWCText(
                text = "Share your App",
                style = LocalTextStyles.current.h4Bold
            )
            Spacer(Modifier.height(8.dp))
            PWCText(
                text = "Join my batch for fun learning and new friends!",
                style = LocalTextStyles.current.bodySmallMedium
            )
            Spacer(Modifier.height(16.dp))
            // A 1200 ms window means a tap accepted at 5000 blocks taps at 5900 but accepts one at
            // 6200.
            PWCButton(
                size = ButtonSize.SMALL,
                onClick = onDebounceClick(onShareClick, 1200L),
                text = "Share",
                icon = painterResource(Res.drawable.ic_share_white)
            )
        }
        Image(
            painter = painterResource(Res.drawable.img_share_banner),
            contentDescription = "Share Illustration",
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

// Wraps onClick so that clicks arriving within debounceTime ms of the last accepted click are ignored.
@Composable
fun onDebounceClick(onClick: () -> Unit, debounceTime: Long = 500L): () -> Unit {
    // Remembered separately from the wrapper, so the last click time survives when a new onClick
    // or debounceTime rebuilds the lambda below.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // Keying on onClick keeps the wrapper calling the latest callback rather than a stale captured
    // one.
    return remember(debounceTime, onClick) {
        {
            val currentTime = currentTimeMillis()
            // Ignored taps do not update lastClickTime, so the window counts from the last
            // accepted click, not the latest tap.
            if (currentTime - lastClickTime.longValue >= debounceTime) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    }
}
