/*
 * Shows the app settings page as a Voyager screen with a top bar and a single delete-account
 * option. Taps on the back button or the option are wrapped as contract Events and handed to the
 * Koin-provided view model's processEvent. The screen itself navigates only when the view model's
 * effect flow delivers NavigateBack or NavigateToDeleteAccount, so the view model decides when
 * navigation happens.
 */
package com.fendavo.feature.profile.presentation.appSetings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.feature.profile.component.ProfileOptionItem
import com.fendavo.feature.profile.presentation.deleteAccount.ProfileDeleteAccountScreen
import com.obvovo.base.baseColor.localThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_delete
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.painterResource

class ProfileAppSettingsScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // koinScreenModel scopes the view model to this screen's navigator entry, so recomposition
        // reuses one instance and keeps collecting the same effect flow.
        val viewModel = koinScreenModel<ProfileAppSettingsViewModel>()
        // currentOrThrow throws if Content is composed outside a Voyager Navigator, so this screen
        // must always be shown through one.
        val navigator = LocalNavigator.currentOrThrow
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, collection starts once when Content enters composition and is cancelled
        // when it leaves, so recomposition never adds a second collector.
        LaunchedEffect(Unit) {
            // collectLatest would cancel an unfinished handler when a newer effect arrives, but
            // pop and push return at once, so each effect is fully handled.
            viewModel.effect.collectLatest {
                when (it) {
                    ProfileAppSettingsScreenContract.Effect.NavigateBack -> {
                        // Removes this screen from the stack and reveals whatever screen pushed
                        // it.
                        navigator.pop()
                    }
                    ProfileAppSettingsScreenContract.Effect.NavigateToDeleteAccount -> {
                        // Pushes a new delete screen on top, leaving this one on the stack so
                        // popping it returns here.
                        navigator.push(ProfileDeleteAccountScreen())
                    }
                }
            }
        }

        // The Scaffold's inner padding reserves space for the top bar and is applied before the
        // extra 16 dp, so the list starts below the bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text("Settings")
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        titleContentColor = MaterialTheme.colorScheme.onSurface,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                        containerColor = Color.White,
                    ),
                    modifier = Modifier.shadow(elevation = 4.dp),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                viewModel.processEvent(ProfileAppSettingsScreenContract.Event.OnBackNavigationClicked)
                            },
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            containerColor = localThemeColors.current.basicColor.color_FFFFFF,
        ) { padding ->
            ProfileSettingsScreenContent(
                modifier = Modifier.background(Color.White).padding(padding).padding(16.dp),
                onEvent = { event ->
                    viewModel.processEvent(event)
                },
            )
        }
    }

    /**
     * Holds no state of its own and reaches the view model only through onEvent, so every tap
     * takes the same event path as the back button.
     */
    @Composable
    fun ProfileSettingsScreenContent(
        modifier: Modifier = Modifier,
        onEvent: (event: ProfileAppSettingsScreenContract.Event) -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Sends OnDeleteAccountClicked only; the push to the delete screen waits for the
            // matching effect.
            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_delete),
                text = "Delete Account",
                onClick = {
                    onEvent(ProfileAppSettingsScreenContract.Event.OnDeleteAccountClicked)
                },
            )
        }
    }
}
