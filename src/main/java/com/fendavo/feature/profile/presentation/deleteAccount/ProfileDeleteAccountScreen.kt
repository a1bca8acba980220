/*
 * Builds the account-deletion screen: a warning card and a note card at the top, Continue and
 * Cancel buttons pinned to the bottom, and a bottom sheet that steps through the deletion. Content
 * gets a screen model from Koin, reads its state with collectAsState, and sends user actions back
 * as contract events through processEvent. One-shot effects from the model are collected
 * separately and drive navigation. A local remembered flag decides whether the sheet is open,
 * while the state's accountDeletionDialogType decides which step it shows: the sheet moves from
 * Warning to Reason to OTP itself and shows Success when the state reports it.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreen
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.utils.PWCBottomSheet

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_warning

import kotlinx.coroutines.flow.collectLatest

/**
 * A Voyager screen with no constructor arguments. All its data comes from the screen model, so a
 * new instance can be pushed from anywhere.
 */
class ProfileDeleteAccountScreen : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // koinScreenModel ties the model to this screen's navigator entry, so the same instance
        // and its state survive recomposition.
        val viewModel = koinScreenModel<ProfileDeleteAccountViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, the collector starts once when the screen enters composition.
        // collectLatest cancels handling of one effect if a newer one arrives before it finishes.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { action ->
                when (action) {

                    // Pops only this screen, so the user returns to whatever screen pushed it.
                    ProfileDeleteAccountScreenContract.Effect.NavigateBack -> {
                        navigator.pop()
                    }

                    ProfileDeleteAccountScreenContract.Effect.ShowAccountClosureDialog -> {

                    }

                    // replaceAll clears the whole back stack before showing onboarding, so Back
                    // cannot return to the signed-in screens after logout.
                    ProfileDeleteAccountScreenContract.Effect.LogoutSuccessFul -> {
                        navigator.replaceAll(OnBoardingScreen())
                    }

                }
            }
        }

        // The top bar has an empty title and only a back arrow. Its click goes through the model
        // as OnBackNavigationClicked rather than popping here, so any navigation comes back as an
        // effect.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {

                    },
                    modifier = Modifier
                      .shadow(4.dp),
                    navigationIcon = {
                        IconButton(onClick = { viewModel.processEvent(ProfileDeleteAccountScreenContract.Event.OnBackNavigationClicked) }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                        titleContentColor = MaterialTheme.colorScheme.onSurface,
                    ),
                )
            },
        ) { innerPadding ->

            ProfileSettingsScreenContent(
                modifier = Modifier
                  .background(Color.White)
                  .padding(innerPadding)
                  .padding(16.dp),
                state = uiState,
                onEvent = {
                    viewModel.processEvent(it)
                },
                viewModel = viewModel
            )

            // Composed after the content, so it draws on top of it. It takes the same
            // innerPadding, which keeps it clear of the top bar.
            viewModel.HandleBaseUiComponents(
                true,
                showSnackBar = true,
                handleScaffoldManually = true,
                modifier = Modifier
                  .padding(innerPadding)
                  .fillMaxSize()
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProfileSettingsScreenContent(
        modifier: Modifier = Modifier,
        state: ProfileDeleteAccountScreenContract.State,
        onEvent: (ProfileDeleteAccountScreenContract.Event) -> Unit,
        viewModel: ProfileDeleteAccountViewModel
    ) {

        // Created outside the open check, so the same state object is reused each time the sheet
        // opens. skipPartiallyExpanded makes the sheet go straight to fully expanded, with no
        // half-height stop.
        val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Sheet visibility lives only in this composable and is not in the model's state, so only
        // the Continue button and onDismiss change it.
        var open by remember { mutableStateOf(false) }

        Box(
            modifier
              .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // clip comes before background, so the rounded corners cut the tinted fill. The
            // padding after them insets the two cards inside that fill.
            Column(
                modifier = Modifier
                  .fillMaxWidth()
                  .clip(RoundedCornerShape(8.dp))
                  .background(Color(0xFFF8F8F8))
                  .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                WarningCard()

                Spacer(
                    modifier = Modifier
                      .height(16.dp)
                )

                NoteCard()
            }

            // Aligned to the bottom of the same Box that holds the card column, so the buttons
            // stay at the bottom edge whatever the cards' height. Continue only opens the sheet
            // locally, while Cancel is handed to the model.
            ActionButtons(
                onContinue = {
                    open = true
                },
                onCancel = {
                    onEvent.invoke(ProfileDeleteAccountScreenContract.Event.OnCancelClicked)
                },
                modifier = Modifier
                  .align(Alignment.BottomCenter)
            )
        }


        // The sheet is composed only while open is true. Setting open to false in onDismiss
        // removes it entirely rather than just hiding it.
        if (open) {
            // Closing the sheet logs out after a successful deletion, otherwise resets the flow to the warning step
            val onDismiss: () -> Unit = {
                if (state.accountDeletionDialogType == AccountDeletionDialogTypes.Success){
                    onEvent(ProfileDeleteAccountScreenContract.Event.Logout)
                } else {
                    // Rewinding to Warning means the next Continue starts the steps over from the
                    // first dialog instead of resuming where the user left off.
                    onEvent(ProfileDeleteAccountScreenContract.Event.ChangeAccountDeletionDialogType(AccountDeletionDialogTypes.Warning))
                }
                open = false
            }
            PWCBottomSheet(
                onDismiss = onDismiss,
                sheetState = sheetState,
                containerColor = LocalThemeColors.current.basicColor.color_FFFFFF
            ) {
                // Each step in this when comes from the state, so a step change sent as an event
                // shows up here only after the model updates accountDeletionDialogType.
                when (state.accountDeletionDialogType) {
                    AccountDeletionDialogTypes.Warning -> {
                        AccountClosureDialog(

                            onAgreeClicked = {
                                onEvent(
                                    ProfileDeleteAccountScreenContract.Event.ChangeAccountDeletionDialogType(
                                        AccountDeletionDialogTypes.Reason
                                    )
                                )
                            },
                            onDismiss = onDismiss
                        )
                    }

                    AccountDeletionDialogTypes.Reason -> {
                        // Two events are sent in order: the reason first, then the switch to OTP.
                        // The OTP step reads the stored reason from state.reason, so the reason is
                        // recorded before that step is requested.
                        AccountDeletionReasonDialog(
                            onSubmitReason = { reason ->
                                onEvent(ProfileDeleteAccountScreenContract.Event.OnAccountDeletionReason(reason))
                                onEvent(
                                    ProfileDeleteAccountScreenContract.Event.ChangeAccountDeletionDialogType(
                                        AccountDeletionDialogTypes.OTP
                                    )
                                )
                            },
                            onDismiss = onDismiss
                        )
                    }

                    AccountDeletionDialogTypes.OTP -> {
                        // The only step that gets the model itself and no onDismiss. It receives
                        // the phone details and stored reason from state and reports success
                        // through onAccountDeleted, which becomes OnVerifyOtp. Closing the sheet
                        // from here still runs the shared onDismiss and rewinds to Warning.
                        AccountVerificationDialog(
                            viewModel,
                            countryCode = state.countryCode,
                            phoneNumber = state.phoneNumber,
                            accountDeletionReason = state.reason,
                            onAccountDeleted = {
                                onEvent(ProfileDeleteAccountScreenContract.Event.OnVerifyOtp)
                            }
                        )
                    }
                    AccountDeletionDialogTypes.Success -> {

                        // Passing the shared onDismiss means Okay does exactly what swiping the
                        // sheet away does. In this step that is the Logout branch.
                        AccountDeletionSuccess(
                            onOkayClicked = onDismiss
                        )

                    }

                }
            }
        }
    }

    @Composable
    fun WarningCard() {
        Column(
            modifier = Modifier
              .fillMaxWidth()
              .clip(RoundedCornerShape(8.dp))
              .background(Color.White)
              .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // contentDescription is null, so accessibility services treat the icon as decorative
            // and skip it.
            Image(
                painter = painterResource(Res.drawable.ic_warning),
                contentDescription = null
            )
            Spacer(
                modifier = Modifier
                  .height(8.dp)
            )
            // The explicit fontWeight and fontSize are set alongside style, and Text gives these
            // parameters precedence over the matching values in the style.
            Text(
                text = "Please read this carefully",
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.bodyTinyBold
            )
            Spacer(
                modifier = Modifier
                  .height(8.dp)
            )
            Text(
                text = "You are about to submit a request for us to permanently close your Exampleapp account and delete your data.",
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.bodySmallMedium
            )
        }
    }

    @Composable
    fun NoteCard() {
        Column(
            modifier = Modifier
              .fillMaxWidth()
              .clip(RoundedCornerShape(8.dp))
              .background(Color(0xFFFFF8EB))
              .padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Aligned to Start, unlike the centered warning card, so the longer note reads as a
            // normal left-aligned paragraph.
            Text(
                text = "Note: Account deletion is a permanent actjion. However, Examplesoft is legally required to retain certain data, such as your order history, for tax and security purposes",
                fontSize = 14.sp,
                style = LocalTextStyles.current.bodySmallMedium
            )
        }
    }

    @Composable
    fun ActionButtons(
        onContinue: () -> Unit,
        onCancel: () -> Unit,
        modifier: Modifier = Modifier
    ) {

        // Both buttons take weight 1f, so they share the width left after the 16dp spacer equally.
        // For example, a 360dp row gives each button (360 − 16) / 2 = 172dp. Because the weights
        // fill the whole row, SpaceEvenly has no leftover space to spread.
        Row(
            modifier = modifier
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Continue is Outlined and Cancel is Filled, so the destructive path gets the less
            // prominent button style.
            CJRButton(
                text = "Continue",
                onClick = onContinue,
                type = CJRButtonType.Outlined,
                modifier = Modifier
                  .weight(weight = 1f)

            )

            Spacer(
                modifier = Modifier
                  .size(16.dp)
            )

            CJRButton(
                text = "Cancel",
                onClick = onCancel,
                type = CJRButtonType.Filled,
                modifier = Modifier
                  .weight(weight = 1f)
            )
        }
    }

}
