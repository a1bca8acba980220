/*
 * Runs the onboarding phone-entry step: a Voyager screen that shows an auto-advancing image pager,
 * a mobile number field with a country picker and a Continue button, then routes navigation.
 * Content obtains two Koin screen models and collects the navigation effects of each in its own
 * LaunchedEffect, turning them into push or replaceAll calls on the navigator.
 * OnBoardingScreenContent is stateless: it renders the view model's uiState and reports every user
 * action as an Event, which Content forwards to processEvent. A third effect initialises PriraDor
 * and then checks TrueCaller; the resulting effect decides whether the phone number hint is shown,
 * and the hint feeds the chosen number back as a PhoneNumberChange event.
 */
package com.fendavo.feature.onboarding.presentation.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.feature.home.ui.HomeScreen
import com.fendavo.feature.onboarding.presentation.WebViewScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Effect
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Event
import com.fendavo.feature.onboarding.presentation.personalisation.PersonalisationScreen
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreen
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreenContract
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpViewModel
import com.fendavo.widgets.ShowPhoneNumberHint
import com.fendavo.widgets.parsePhoneNumber
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.fendavo.feature.onboarding.presentation.component.CountryItem
import com.fendavo.feature.onboarding.presentation.component.CountrySelectionList
import com.fendavo.util.countryJson
import com.fendavo.util.convertToListOfDataClass
import com.fendavo.util.NoRippleInteractionSource
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.inputfields.InputState
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.utils.PWCBottomSheet
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_information_circle
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue

/**
 * Voyager screen that wires the onboarding and OTP screen models to the navigator and hosts the
 * stateless content below.
 */
class OnBoardingScreen : Screen {

    /**
     * A fixed key means every OnBoardingScreen instance is identified by the same key in Voyager's
     * navigator.
     */
    override val key = "onboarding"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Both models are resolved through koinScreenModel, so they are scoped to this Screen and
        // survive recomposition; the OTP model is taken here only so its navigation effects can be
        // acted on from this screen.
        val viewModel: OnBoardingViewModel = koinScreenModel()
        val verifyOtpViewModel: VerifyOtpViewModel = koinScreenModel()
        val state by viewModel.uiState.collectAsState()

        // Starts false, so no hint is shown until the TrueCallerWithPriraDorEnabled effect
        // arrives; that effect is the only place the flag changes.
        var showTruecallerHint by remember { mutableStateOf(false) }

        // Keyed on Unit, so this runs once while the screen stays in composition: one login page
        // event is sent, then the coroutine suspends collecting effects for as long as the screen
        // is shown.
        LaunchedEffect(Unit) {
            viewModel.sendLoginPageEvent()
            viewModel.effect.collectLatest {
                when (it) {
                    Effect.NavigateBack -> navigator.pop()
                    is Effect.NavigateToVerifyOtp -> {
                        // The OTP-transition event is sent before the push, while this screen is
                        // still the top of the stack.
                        viewModel.sendMoveToOTPVerification()
                        navigator.push(
                            VerifyOtpScreen(
                                it.countryCode,
                                it.phoneNumber,
                                it.isWhatsAppOtp,
                                isVerifyingWithPriraDor = it.isVerifyingWithPriraDor,
                                isUserExisting = it.isUserExisting
                            )
                        )
                    }

                    is Effect.NavigateToWebViewScreen -> {
                        navigator.push(WebViewScreen(it.url, it.title))
                    }

                    Effect.NavigateToPersonalisationScreen -> {
                        // replaceAll clears the back stack, so back cannot return to onboarding;
                        // isPriraDorInitialized is read at the moment the effect arrives, not when
                        // the screen was created.
                        navigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isPriraDorInitialized()))
                    }

                    Effect.NavigateToHomeScreen -> {
                        navigator.replaceAll(HomeScreen())
                    }

                    is Effect.TrueCallerWithPriraDorEnabled -> {
                        // The phone number hint appears only when TrueCaller with PriraDor is
                        // disabled.
                        showTruecallerHint = !it.isEnabled
                    }
                }
            }
        }

        // Only two of the OTP model's effects are handled here and both replace the whole stack;
        // every other effect falls into the empty else branch and is ignored on this screen.
        LaunchedEffect(Unit) {
            verifyOtpViewModel.effect.collectLatest {
                when (it) {
                    VerifyOtpScreenContract.Effect.NavigateToPersonalisationScreen -> {
                        navigator.replaceAll(PersonalisationScreen(isVerifyingWithPriraDor = viewModel.isPriraDorInitialized()))
                    }

                    VerifyOtpScreenContract.Effect.NavigateToHomeScreen -> {
                        navigator.replaceAll(HomeScreen())
                    }

                    else -> {}
                }
            }
        }

        // The Box stacks the snackbar, loader and error dialog from HandleBaseUiComponents on top
        // of the content, because they are composed after it.
        Box(modifier = Modifier.fillMaxSize()) {
            OnBoardingScreenContent(state) { event -> viewModel.processEvent(event) }
            viewModel.HandleBaseUiComponents(
                enableSnackBar = true,
                enableLoader = true,
                enableErrorDialog = true,
            )
        }

        // PriraDor is initialised before the TrueCaller check. The calls run in that order within
        // one coroutine.
        LaunchedEffect(Unit) {
            viewModel.initialisePriraDorIfEnabled()
            viewModel.isTrueCallerEnabled()
        }

        if (showTruecallerHint) {
            // Composed only while the flag is true; the callback parses the received number and
            // sends only its nationalNumber, so the selected country item is left unchanged.
            ShowPhoneNumberHint(onPhoneNumberReceived = { phoneNumber ->
                val parsedResult = parsePhoneNumber(phoneNumber)

                val number = parsedResult.nationalNumber
                viewModel.processEvent(Event.PhoneNumberChange(number))
            })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnBoardingScreenContent(
    uiState: OnBoardingScreenContract.State,
    onEvent: (event: OnBoardingScreenContract.Event) -> Unit
) {
    // Decides whether Continue is enabled: the trimmed number must be all digits and exactly 10
    // long when the country code is "IN", otherwise 7 to 15 long. For example, "98765" with IN
    // gives false and "12345678" with any other country gives true.
    val isMobileNumberValid by derivedStateOf {
        uiState.phoneNumber.trim().isMobileNumberLengthValid(uiState.countryItem.code == "IN")
    }

    // Error styling appears only past 15 characters; typed input cannot get there because
    // onValueChange rejects any longer value unless it is shorter than the current one, so only a
    // value set by another path, such as the hint, can show it.
    val isMobileNumberGreaterThanTen by derivedStateOf {
        uiState.phoneNumber.trim().length > 15
    }

    // The page count is fixed at 3 while the images come from uiState, so onBoardingImages must
    // hold at least 3 entries for the indexing in the pager to succeed.
    val pagerState = rememberPagerState { 3 }

    // Advance the pager to the next image every 3 seconds
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so any page change, including a manual swipe,
        // cancels this delay and starts a fresh 3 second wait.
        delay(3000)
        // Wraps around with a modulo: with 3 images, page 2 moves to (2 + 1) % 3 = 0. scrollToPage
        // jumps without animation, and an empty image list would make the modulo divide by zero.
        pagerState.scrollToPage((pagerState.currentPage + 1) % uiState.onBoardingImages.size)
    }

    Column(
        modifier = Modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes the top half of the column's height, with the bottom corners rounded by 24dp and
        // content clipped to that shape.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxHeight(0.5f)
                .clip(RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp))
        ) { position ->
            Image(
                painter = painterResource(uiState.onBoardingImages[position]),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Draws one dot per page, matching the pager's fixed count of 3; only the dot whose
            // index equals currentPage is drawn as selected.
            repeat(3) { index ->
                CustomIndicators(pagerState.currentPage == index)
            }
        }
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 32.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PwInputField(
                label = "Mobile Number",
                text = uiState.phoneNumber,
                readOnly = false,
                inputState = if (isMobileNumberGreaterThanTen) InputState.ERROR_STATE else InputState.ACTIVE_STATE,
                errorMessage = "Please enter a valid mobile number",
                leadingIcon = {
                    LeadingComponent(uiState.countryItem) {
                        // Tapping the country prefix does not open the sheet directly; it sends an
                        // event, and the sheet appears once uiState.isBottomSheetVisible becomes
                        // true.
                        onEvent(OnBoardingScreenContract.Event.ChangeBottomSheetVisibility(true))
                    }
                },
                maxLines = 1,
                onValueChange = {
                    val isValid = if (uiState.countryItem.code == "IN") {
                        // For "IN" a number must start with 6 to 9 and have at most 10 digits, so
                        // "5123" is rejected while "98765" is accepted; for other countries any
                        // digits up to 15 are accepted.
                        it.isEmpty() || (it.length <= 10 && it.matches("^[6-9][0-9]*$".toRegex()))
                    } else {
                        it.isEmpty() || (it.length <= 15 && it.matches("^[0-9]+$".toRegex()))
                    }
                    // Accept valid input, and always allow deleting characters
                    if (isValid || it.length < uiState.phoneNumber.length) {
                        // Example of the deletion allowance: with IN and current value "9512",
                        // deleting the leading 9 gives "512", which fails the regex but is still
                        // sent because it is shorter.
                        onEvent(OnBoardingScreenContract.Event.PhoneNumberChange(it))
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(Res.drawable.ic_information_circle),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
                Spacer(Modifier.size(6.dp))
                // The hint text depends on uiState.isWhatsAppOtp, naming WhatsApp for WhatsApp OTP
                // and SMS otherwise.
                PWCText(
                    text = if (uiState.isWhatsAppOtp) "Enter your WhatsApp number to receive an OTP for verification" else "You will receive OTP via SMS",
                    style = localTextStyles.current.bodyTinyMedium
                )
            }
            // The weighted spacer takes the leftover height, pushing the Continue button and legal
            // text to the bottom of the column.
            Spacer(Modifier.weight(1f))
            // Enabled only when isMobileNumberValid holds, so the ContinueClicked event is never
            // sent for a number of the wrong length or with non-digit characters.
            PWCButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Continue",
                enabled = isMobileNumberValid,
                icon = null,
                onClick = {
                    onEvent(OnBoardingScreenContract.Event.ContinueClicked)
                }
            )
            // Two LinkAnnotation.Clickable spans each send TermsOrPrivacyClicked with a URL and a
            // title; the spans use the theme link colour normally and red when hovered.
            PWCText(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                text = buildAnnotatedString {
                    append("By continuing, I accept the apps ")
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "tos",
                            linkInteractionListener = {
                                onEvent(
                                    OnBoardingScreenContract.Event.TermsOrPrivacyClicked(
                                        "https://brand.example/policies/terms-and-conditions",
                                        "Terms and Conditions"
                                    )
                                )
                            },
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    color = localThemeColors.current.textPaletteColors.text_link_AAA
                                ),
                                hoveredStyle = SpanStyle(
                                    color = Color.Red
                                )
                            )
                        )
                    ) {
                        append("Terms of service")
                    }
                    append(" and ")
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "privacy",
                            linkInteractionListener = {
                                onEvent(
                                    OnBoardingScreenContract.Event.TermsOrPrivacyClicked(
                                        "https://brand.example/policies/privacy",
                                        "Privacy Policy"
                                    )
                                )
                            },
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    color = localThemeColors.current.textPaletteColors.text_link_AAA
                                ),
                                hoveredStyle = SpanStyle(
                                    color = Color.Red
                                )
                            )
                        )
                    ) {
                        append("Privacy policy")
                    }
                },
                color = localThemeColors.current.textPaletteColors.body_text_2_AAA
            )
        }
    }
    // The sheet is composed outside the Column and depends only on uiState.isBottomSheetVisible,
    // so both the close button and outside dismissal must send the false visibility event to hide
    // it.
    if (uiState.isBottomSheetVisible) {
        PWCBottomSheet(
            onDismiss = {
                onEvent(OnBoardingScreenContract.Event.ChangeBottomSheetVisibility(false))
            }
        ) {
            // The country list is parsed from countryJson inside the sheet content, so it is
            // rebuilt each time this lambda recomposes.
            val countryList = convertToListOfDataClass<CountryItem>(countryJson)
            // Selection is treated as single: the current country is passed as a one-item set, and
            // on completion only the first selected item becomes the new country before the sheet
            // is closed.
            CountrySelectionList(
                countries = countryList,
                onCloseClick = {
                    onEvent(OnBoardingScreenContract.Event.ChangeBottomSheetVisibility(false))
                },
                onSelectionComplete = {
                    onEvent(OnBoardingScreenContract.Event.ChangeCurrentCountry(it.first()))
                    onEvent(OnBoardingScreenContract.Event.ChangeBottomSheetVisibility(false))
                },
                selectedCountries = setOf(uiState.countryItem),
            )
        }
    }
}

@Composable
fun LeadingComponent(item: CountryItem = CountryItem("India", "🇮🇳", "+91", "IN"), onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp)
            .clickable(interactionSource = NoRippleInteractionSource(), indication = null, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PWCText(
            text = "${item.code} ${item.dialCode}",
            color = localThemeColors.current.textPaletteColors.body_text_2_AAA
        )
        Image(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun CustomIndicators(isSelected: Boolean) {
    // The selected dot is filled with grey_900; unselected dots use basicColor.color_unspecified
    // as their fill, while all dots share the same 1dp grey_900 circular border.
    val indicatorColor = if (isSelected) {
        localThemeColors.current.greyPaletteColors.grey_900
    } else {
        localThemeColors.current.basicColor.color_unspecified
    }
    Box(
        modifier = Modifier
            .padding(
                localDimensions.current.dp4
            )
            .background(indicatorColor, CircleShape)
            .border(
                BorderStroke(1.dp, localThemeColors.current.greyPaletteColors.grey_900), CircleShape
            )
            .conditional(
                isSelected
            ) {
                // Only one of the two conditional blocks applies: the selected indicator is a 16
                // by 8 dp pill and every other indicator is an 8 dp circle.
                size(
                    width = 16.dp,
                    height = 8.dp
                )
            }
            .conditional(
                !isSelected
            ) {
                size(
                    8.dp
                )
            }
    )
}

/**
 * The block is applied to a fresh Modifier and chained with then, so modifiers already on the
 * receiver stay in front; when the condition is false the receiver is returned unchanged.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/**
 * An empty string passes the digit check, because all returns true when there are no characters,
 * but then fails both length rules, so it returns false.
 */
fun String.isMobileNumberLengthValid(isIndianUser: Boolean) : Boolean {
    // Any non-digit character, including a space or a plus sign, makes the check fail before any
    // length is considered.
    if (!this.all { it.isDigit() }) {
        return false
    }
    if (isIndianUser) {
        // For Indian users only the length is checked here; the rule that the first digit must be
        // 6 to 9 is enforced by the input filter, not by this function.
        return this.length == 10
    }

    return this.length in 7..15
}
