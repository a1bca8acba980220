/*
 * Shows a Voyager screen with a header row and a WebView filling the space below it. The header
 * has a back icon that pops the navigator and an optional title. The WebView reports its loading
 * state through a callback into a remembered flag. While that flag is true, a Box overlay draws a
 * centred progress spinner on top of the column.
 */
package com.fendavo.feature.onboarding.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.util.NoRippleInteractionSource
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

/**
 * The screen is built from a url and an optional title, and it keeps no state outside Content.
 */
class WebViewScreen(
    private val url: String,
    private val title: String? = null,
) : Screen {
    @Composable
    override fun Content() {
        // This throws if Content runs outside a Voyager Navigator, so the screen must be pushed
        // through one.
        val navigator = LocalNavigator.currentOrThrow
        // The flag is remembered across recompositions and starts false, so no spinner shows until
        // the WebView reports loading.
        var loading by remember { mutableStateOf(false) }

        // The Box lets the spinner be stacked over the Column instead of being laid out after it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon's clickable uses a null indication with a no-ripple interaction
                    // source, so a tap pops the screen without visual feedback.
                    Icon(
                        painter = painterResource(Res.drawable.ic_back),
                        contentDescription = "back",
                        modifier = Modifier
                            .size(32.dp)
                            .clickable(
                                interactionSource = NoRippleInteractionSource(),
                                indication = null,
                                onClick = { navigator.pop() },
                            ),
                    )

                    // The spacer is drawn even when there is no title, leaving an 8 dp gap after
                    // the icon.
                    Spacer(modifier = Modifier.size(8.dp))
                    if (title != null) {
                        PWCText(
                            text = title,
                            style = LocalTextStyles.current.subBold,
                        )
                    }
                }

                // The url is handed over as the htmlContent argument, and each isLoading callback
                // value overwrites the flag.
                WebView(
                    htmlContent = url,
                    modifier = Modifier.fillMaxSize(),
                    isLoading = { loading = it }
                )
            }

            // The spinner is declared after the Column, so it draws above the WebView.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = LocalThemeColors.current.primaryColor.primary_500
                )
            }
        }
    }

}
