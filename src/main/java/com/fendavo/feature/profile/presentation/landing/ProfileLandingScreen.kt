/*
 * Renders the profile landing page as a Voyager screen: a user card, an options list, social links
 * and a share section, each of whose taps becomes a contract Event passed to the view model's
 * processEvent. The view model's state is collected as Compose state and decides which options
 * appear and which bottom sheet is open. Navigation, URL opening and sharing are left to the view
 * model: a one-time effect in Content hands it the navigator and the injected UrlOpener and
 * ShareChooser through observeSideEffects. The other composables are stateless and take plain
 * values and callbacks.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.feature.profile.component.ProfileOptionItem
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.util.urlOpener.UrlOpener
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_contact_us_blue
import renbezo.composeapp.generated.resources.ic_edit_orange
import renbezo.composeapp.generated.resources.ic_facebook
import renbezo.composeapp.generated.resources.ic_rate_us_yellow
import renbezo.composeapp.generated.resources.ic_report_card
import renbezo.composeapp.generated.resources.ic_settings_green
import renbezo.composeapp.generated.resources.ic_youtube
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

/**
 * A Screen whose Content wires the view model, injected helpers and state into the stateless
 * section composables declared below it.
 */
class ProfileLandingScreen : Screen {
    @Composable
    override fun Content() {
        // koinScreenModel ties the view model to this screen's lifetime in the navigator, so the
        // same instance and its state survive recomposition.
        val viewModel = koinScreenModel<ProfileLandingViewModel>()
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator, so the
        // screen must always be pushed through one.
        val navigator = LocalNavigator.currentOrThrow
        // Each new state emitted by the view model recomposes the content below; no state is kept
        // in the UI itself.
        val uiState by viewModel.uiState.collectAsState()

        // Both helpers are only passed on to the view model and are never called directly from the
        // UI.
        val uriHandler: UrlOpener = koinInject()
        val shareChooser: ShareChooser = koinInject()

        // Keying on Unit runs the effect once when Content enters composition and cancels it when
        // it leaves, so recomposition never restarts side-effect observation; it keeps the
        // navigator and helpers captured on the first run.
        LaunchedEffect(Unit) {
            viewModel.observeSideEffects(
                navigator = navigator,
                urlOpener = uriHandler,
                shareChooser = shareChooser
            )
        }

        // The content lambda wraps everything in a Box so the base UI overlay composed after the
        // page content is drawn on top of it.
        Scaffold(
            topBar = { ProfileLandingTopBar(viewModel) },
            containerColor = localThemeColors.current.basicColor.color_FFFFFF,
            content = { paddingValue ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // Padding is applied before background, so the white fill covers only the area
                    // inside the scaffold's insets, not the space behind the top bar.
                    ProfileLandingScreenContent(
                        state = uiState,
                        onEvent = viewModel::processEvent,
                        modifier = Modifier
                            .padding(paddingValue)
                            .background(Color.White)
                    )

                    // Base UI components handler
                    viewModel.HandleBaseUiComponents(
                        modifier = Modifier
                            .padding(paddingValue)
                            .fillMaxSize(),
                        isLoading = true,
                        isError = true,
                        isSuccess = true
                    )
                }
            }
        )

    }

    /**
     * The opt-in is needed because rememberModalBottomSheetState is experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProfileLandingScreenContent(
        state: ProfileLandingScreenContract.State,
        onEvent: (ProfileLandingScreenContract.Event) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // skipPartiallyExpanded opens the sheet fully at once; this single state object is shared
        // by both sheets below.
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // The outer Box uses a fresh Modifier while the Column gets the caller's modifier, so the
        // scaffold padding offsets only the page sections, and the sheets are composed as siblings
        // above them.
        Box(modifier = Modifier.fillMaxSize()) {
            // Sections stack top to bottom in a fixed order; classInfo is built here, so grade 8
            // and cohortName "A" give "Class 8 | A". Rate Us logs the current rating status before
            // asking the view model to open its sheet.
            Column(
                modifier = modifier
            ) {
                // Profile Section
                ProfileSection(
                    name = state.user.name,
                    classInfo = "Class ${state.user.grade} | ${state.user.cohortName}",
                    phone = state.user.mobileNumber,
                    onEditClick = { onEvent(ProfileLandingScreenContract.Event.OnEditProfileSheetAction(true)) },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
                // The same 16dp gap separates each pair of sections.
                Spacer(modifier = Modifier.height(16.dp))

                // Settings Options
                SettingsSection(
                    isRatingSumbitted = state.user.isRatingSubmitted,
                    isReportCardVisible = state.isReportCardVisible,
                    onReportCardClicked = { onEvent(ProfileLandingScreenContract.Event.OnReportCardClicked) },
                    onSettingsClicked = { onEvent(ProfileLandingScreenContract.Event.OnSettingsClicked) },
                    onContactUsClicked = { onEvent(ProfileLandingScreenContract.Event.OnContactUsClicked) },
                    onRateUsClicked = {
                        Napier.d(message = { "rating status : ${state.ratingStatus}" })
                        onEvent(ProfileLandingScreenContract.Event.OnRateUsSheetAction(true))
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Social Links Section
                SocialLinksSection(
                    onFacebookClicked = { onEvent(ProfileLandingScreenContract.Event.OnFacebookClicked) },
                    onYouTubeClicked = { onEvent(ProfileLandingScreenContract.Event.OnYoutubeClicked) }
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Share App
                ShareAppSection(
                    onShareClick = {
                        onEvent(ProfileLandingScreenContract.Event.OnShareClicked)
                    }
                )
            }

            // The sheet exists only while the state flag is true; dismissing it reports false so
            // the view model can clear the flag, because visibility here follows state alone.
            if (state.showEditProfileBottumSheet) {
                PWCBottomSheet(
                    sheetState = bottomSheetState,
                    onDismiss = { onEvent(ProfileLandingScreenContract.Event.OnEditProfileSheetAction(false)) },
                    content = {
                        ProfileLandingBottomSheetContent(state, onEvent)
                    }
                )
            }

            // Uses the same bottomSheetState as the edit sheet, so both sheets read one expansion
            // state.
            if (state.showRateUsBottomSheet) {
                PWCBottomSheet(
                    sheetState = bottomSheetState,
                    onDismiss = { onEvent(ProfileLandingScreenContract.Event.OnRateUsSheetAction(false)) },
                    content = {
                        RateUsBottomSheetContent(state, onEvent)
                    }
                )
            }
        }
    }

    /**
     * Stateless profile card: an initial avatar, a text block with name, class line and phone, and
     * an Edit pill that calls onEditClick.
     */
    @Composable
    fun ProfileSection(
        name: String,
        classInfo: String,
        phone: String,
        onEditClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Background and border use the same 14dp rounded shape, so the outline follows the filled
        // corners exactly.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0xFFF5FAFF), RoundedCornerShape(14.dp))
                .border(
                    width = 1.dp,
                    color = Color(0xFFB3E5FC), // border color
                    shape = RoundedCornerShape(14.dp)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                // The avatar is a 64dp circle clipped before its fill, so the blue fills only the
                // circle.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF2E90FA)),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the first character of the name, so "abc" gives "a"; an empty name
                    // yields null from firstOrNull and falls back to an empty string, leaving a
                    // blank circle.
                    PWCText(
                        text = name.firstOrNull()?.toString() ?: "",
                        color = localThemeColors.current.basicColor.color_FFFFFF,
                        style = localTextStyles.current.d1Bold
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) gives the text column whatever width remains after the avatar and
                // Edit pill, so a long name is cut to one line with an ellipsis instead of pushing
                // the pill off the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    PWCText(
                        text = name,
                        style = localTextStyles.current.h4Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.size(6.dp))
                    PWCText(
                        text = classInfo,
                        style = localTextStyles.current.bodyRegMedium
                    )
                    Spacer(Modifier.size(5.dp))
                    PWCText(
                        text = phone,
                        style = localTextStyles.current.bodyRegMedium
                    )
                }

                // Clip comes before clickable so the press ripple stays inside the pill, and
                // padding comes after clickable so the padded area is also tappable;
                // RoundedCornerShape(50) rounds each corner by half the height, giving a pill
                // shape.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                        .border(
                            1.dp,
                            color = Color(0xFFFF9800),
                            shape = RoundedCornerShape(50)
                        )
                        .clickable { onEditClick() }
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PWCText(
                        text = "Edit",
                        style = localTextStyles.current.bodyTinySemiBold,
                        color = localThemeColors.current.primaryColor.primary_500
                    )
                    Spacer(Modifier.width(4.dp))
                    Image(
                        painter = painterResource(Res.drawable.ic_edit_orange),
                        contentDescription = "Edit",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }

    /**
     * Settings and Contact Us are always listed; Report Card and Rate Us are added or dropped by
     * the two flags, and their callbacks are only reachable while they are shown.
     */
    @Composable
    fun SettingsSection(
        onSettingsClicked: () -> Unit,
        onContactUsClicked: () -> Unit,
        onRateUsClicked: () -> Unit,
        onReportCardClicked: () -> Unit,
        isRatingSumbitted: Boolean,
        isReportCardVisible: Boolean,
    ) {
        // spacedBy puts 8dp between items that are present, so hidden options leave no extra gap.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_settings_green),
                text = "Settings",
                onClick = onSettingsClicked,
            )

            ProfileOptionItem(
                icon = painterResource(Res.drawable.ic_contact_us_blue),
                text = "Contact Us",
                onClick = onContactUsClicked,
            )

            // Shown only when state marks the report card visible.
            if (isReportCardVisible) {
                ProfileOptionItem(
                    icon = painterResource(Res.drawable.ic_report_card),
                    text = "Report Card",
                    onClick = onReportCardClicked,
                )
            }

            // Rate Us is hidden once the user's rating is marked submitted, so the rate-us sheet
            // can only be opened by a user who has not rated yet.
            if (!isRatingSumbitted) {
                ProfileOptionItem(
                    icon = painterResource(Res.drawable.ic_rate_us_yellow),
                    text = "Rate Us",
                    onClick = onRateUsClicked,
                )
            }
        }
    }

    /**
     * A captioned list of two fixed social entries, each forwarding its tap to the callback passed
     * in.
     */
    @Composable
    fun SocialLinksSection(
        onFacebookClicked: () -> Unit,
        onYouTubeClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The caption gets an extra 8dp bottom padding on top of the column's 8dp spacing,
            // separating it from the entries more than they are from each other.
            PWCText(
                text = "Our Socials",
                style = localTextStyles.current.bodySmallSemiBold,
                color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            ProfileOptionItem(painterResource(Res.drawable.ic_facebook), "Facebook", onFacebookClicked)
            ProfileOptionItem(painterResource(Res.drawable.ic_youtube), "Youtube", onYouTubeClicked)
        }
    }

    /**
     * A full-width row with a vector icon and a label; clickable comes before the vertical
     * padding, so the whole padded row is the tap target.
     */
    @Composable
    fun SocialLinkItem(
        icon: ImageVector,
        text: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed tint recolours the whole vector in one blue whatever the theme, and the
            // label doubles as the icon's content description.
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF4267B2)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
