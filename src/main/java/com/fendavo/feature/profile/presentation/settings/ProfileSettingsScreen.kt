/*
 * Shows a settings list (privacy policy, app settings, logout and, in debug builds only, dev
 * tools) and turns each tap into an event for a view model obtained through Koin. The view model
 * answers in two ways: a state flow that drives the logout confirmation sheet and supplies the
 * current user, and a one-off effect flow that this screen turns into navigation or a browser
 * launch. Logging out goes through the sheet: the logout row only requests the sheet, and
 * confirming inside it sends the logout event built from the user in state.
 */
package com.fendavo.feature.profile.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.material3.rememberModalBottomSheetState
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
import com.fendavo.BuildKonfig
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.devfeature.presentation.DevToolsScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreen
import com.fendavo.feature.profile.component.ProfileOptionItem
import com.fendavo.feature.profile.presentation.appSetings.ProfileAppSettingsScreen
import com.fendavo.util.urlOpener.UrlOpener
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_logout
import renbezo.composeapp.generated.resources.ic_privacy_policy
import renbezo.composeapp.generated.resources.ic_settings_green
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import kotlinx.coroutines.flow.collectLatest

class ProfileSettingsScreen : Screen {
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // koinScreenModel ties the view model to this Screen, so it outlives recompositions and
        // the same instance handles events and exposes state and effects for the screen's whole
        // stay in the navigator.
        val profileSettingsViewModel: ProfileSettingsViewModel =
            koinScreenModel<ProfileSettingsViewModel>()
        // currentOrThrow throws when no Navigator is in the composition, so this screen must be
        // shown inside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Each new uiState value recomposes the content, which is how the sheet appears and
        // disappears.
        val uiState by profileSettingsViewModel.uiState.collectAsState()
        val urlOpener = koinInject<UrlOpener>()
        
        // Keyed on Unit, the collector starts once when the screen enters composition and is
        // cancelled when it leaves. collectLatest would cancel an unfinished handler if another
        // effect arrived, but every branch here returns at once.
        LaunchedEffect(Unit) {
            profileSettingsViewModel.effect.collectLatest { effect ->
                when (effect) {
                    ProfileSettingsScreenContract.Effect.NavigateBack -> navigator.pop()
                    ProfileSettingsScreenContract.Effect.NavigateToAppSettings -> navigator.push(
                        ProfileAppSettingsScreen()
                    )
                    
                    is ProfileSettingsScreenContract.Effect.OpenUrlInBrowser -> {
                        urlOpener.openUrl(effect.url)
                    }
                    
                    // replaceAll empties the back stack, so after logout the back button cannot
                    // return to settings or anything beneath it.
                    ProfileSettingsScreenContract.Effect.NavigateToOnBoarding -> navigator.replaceAll(
                        OnBoardingScreen()
                    )
                    
                    // replace swaps this screen out rather than stacking on it, so leaving dev
                    // tools returns to whatever was below settings, not to settings.
                    ProfileSettingsScreenContract.Effect.NavigateToDevTools -> navigator.replace(
                        DevToolsScreen()
                    )
                }
            }
        }
        
        Scaffold(
            containerColor = localThemeColors.current.basicColor.color_FFFFFF,
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = "Settings",
                        )
                    },
                    modifier = Modifier.shadow(4.dp),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                profileSettingsViewModel.processEvent(
                                    ProfileSettingsScreenContract.Event.OnBackNavigationClicked
                                )
                            }
                        ) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back Icon"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                        titleContentColor = MaterialTheme.colorScheme.onSurface,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                    ),
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // The content gets plain state values and the event callback instead of the view
                // model, so every tap routes through processEvent.
                ProfileSettingsScreenContent(
                    modifier = Modifier.background(Color.White).padding(16.dp),
                    isLogoutBottomSheetVisible = uiState.isLogoutBottomSheetVisible,
                    user = uiState.user,
                    onEvent = profileSettingsViewModel::processEvent
                )
                
                // Placed after the content in the same Box, so anything it draws sits above the
                // settings list.
                profileSettingsViewModel.HandleBaseUiComponents(
                    showSnackbar = true,
                    showToast = true
                )
            }
        }
    }
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProfileSettingsScreenContent(
        modifier: Modifier = Modifier,
        isLogoutBottomSheetVisible: Boolean,
        user: User,
        onEvent: (ProfileSettingsScreenContract.Event) -> Unit
    ) {
        // Remembered outside the if-block so the same sheet state is reused each time the sheet
        // opens. skipPartiallyExpanded makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_privacy_policy),
                text = "Privacy Policy",
                onClick = {
                    onEvent(ProfileSettingsScreenContract.Event.OnPrivacyPolicyClicked)
                },
            )
            
            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_settings_green),
                text = "App Settings",
                onClick = {
                    onEvent(ProfileSettingsScreenContract.Event.OnAppSettingsClicked)
                },
            )
            
            // This row does not log out. It asks for the confirmation sheet, which shows only once
            // uiState reports isLogoutBottomSheetVisible as true.
            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_logout),
                text = "Logout",
                onClick = {
                    onEvent(ProfileSettingsScreenContract.Event.ChangeBottomSheetVisibility(true))
                },
            )
            // BuildKonfig.IS_DEBUG is fixed at build time, so the dev tools row exists only in
            // debug builds.
            if (BuildKonfig.IS_DEBUG) {
                ProfileOptionItem(
                    icon = painterResource(Res.drawable.ic_settings_green),
                    text = "Dev Tools",
                    onClick = {
                        onEvent(ProfileSettingsScreenContract.Event.OpenDevTools)
                    },
                )
            }
        }
        
        // Whether the sheet is shown comes only from the view model state, not from sheetState.
        // Swiping or tapping outside the sheet must therefore send a false visibility event, or
        // the sheet would be drawn again on the next recomposition.
        if (isLogoutBottomSheetVisible) {
            PWCBottomSheet(
                onDismiss = {
                    onEvent(
                        ProfileSettingsScreenContract.Event.ChangeBottomSheetVisibility(false)
                    )
                },
                sheetState = sheetState
            ) {
                // onDecisionTaken gets true for a confirmed logout and false for a cancel.
                LogoutAccountContent(
                    onDecisionTaken = { logoutConfirmed ->
                        if (logoutConfirmed) {
                            Napier.d(message = "logout event")
                            
                            // The logout payload is built from the user captured in this
                            // composition, renamed field by field: cohortName to userCohort, pwId
                            // to userId, grade to userClass, and name to userName. The sheet is
                            // not closed here; the NavigateToOnBoarding effect that may follow
                            // replaces the whole stack.
                            onEvent(
                                ProfileSettingsScreenContract.Event.Logout(
                                    model = LogoutEventModel(
                                        userCohort = user.cohortName,
                                        userId = user.pwId,
                                        userClass = user.grade,
                                        userName = user.name
                                    )
                                )
                            )
                        } else {
                            // A cancel is handled exactly like a dismissal: it sets sheet
                            // visibility back to false.
                            onEvent(
                                ProfileSettingsScreenContract.Event.ChangeBottomSheetVisibility(
                                    false
                                )
                            )
                        }
                    },
                )
            }
        }
    }
}
