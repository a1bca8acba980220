/*
 * Shows a dev tools page with a back button and two tappable rows that send token-clearing events
 * to the screen model. DevToolsScreen gets a DevToolsViewModel from Koin and collects its uiState
 * as Compose state. It passes that state and processEvent to ScreenContent, so taps travel up as
 * events while state travels down. A coroutine started once collects the model's effects and
 * ignores every one of them. HandleBaseUiComponents is placed over the content in the same Box.
 */
package com.fendavo.feature.devfeature.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

class DevToolsScreen : Screen {
    /**
     * The key is fixed, so every instance of this screen carries the same key.
     */
    override val key: String = "DevToolsScreen"

    @Composable
    override fun Content() {
        // Koin supplies this as a Voyager screen model, so it is tied to this screen instead of
        // being recreated on each recomposition.
        val screenModel: DevToolsViewModel = koinScreenModel()

        // This is a delegated read, so each new uiState value recomposes this function.
        val uiState by screenModel.uiState.collectAsState()

        // Because it is keyed on Unit, the block runs once when Content enters composition and is
        // cancelled when it leaves; recomposition does not restart it.
        LaunchedEffect(key1 = Unit) {
            launch {
                // Effect has no subtypes, so the when always falls to else and every received
                // effect is dropped; collectLatest keeps this coroutine suspended while the flow
                // is collected.
                screenModel.effect.collectLatest { effect ->
                    when (effect) {
                        else -> Unit
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            ScreenContent(
                state = uiState,
                onEvent = screenModel::processEvent
            )

            // It is placed after ScreenContent, so as a later Box child whatever it draws sits
            // above the screen content.
            screenModel.HandleBaseUiComponents(
                showProgressIndicator = true,
                handleError = true,
                handleToast = true
            )
        }
    }
}

@Composable
fun ScreenContent(
    state: DevToolsContract.State,
    onEvent: (DevToolsContract.Event) -> Unit,
) {
    // This throws if no Voyager navigator is provided above this composable, so ScreenContent must
    // be shown inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    Scaffold(
        topBar = {
            CjrDetailedBatchAppBar(
                backgroundColor = Color.White,
                elevation = 4.dp,
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 14.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // clip comes before clickable, so the ripple is bounded by the circle, and
                        // the remembered interaction source persists across recompositions; a tap
                        // pops this screen off the navigator stack.
                        Image(
                            painterResource(Res.drawable.ic_back),
                            "back",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = {
                                        navigator.pop()
                                    })
                        )
                        Spacer(Modifier.size(4.dp))
                        // weight(1f) gives the title the Row's remaining width, so a long title is
                        // cut with an ellipsis on one line instead of overflowing.
                        PWCText(
                            modifier = Modifier.weight(1f),
                            text = "Dev Tools",
                            style = localTextStyles.current.subBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clickable comes after padding, so only the area inside the padding reacts to taps.
            PWCText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 6.dp,
                    )
                    .clickable {
                        // This sends ClearToken to processEvent; how the token is cleared is up to
                        // the screen model.
                        onEvent.invoke(DevToolsContract.Event.ClearToken)
                    },
                text = "Clear token",
                style = localTextStyles.current.bodyRegBold
            )
            PWCText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 6.dp,
                    )
                    .clickable {
                        // This works like the row above but sends ClearRefreshToken.
                        onEvent.invoke(DevToolsContract.Event.ClearRefreshToken)
                    },
                text = "Clear refresh token",
                style = localTextStyles.current.bodyRegBold
            )
        }
    }
}
