/*
 * Shows a list of coupons for a batch and lets the user apply one, either by typing a code or by
 * tapping a listed coupon. The Voyager screen gets its CouponListingViewModel from Koin and
 * listens for a CouponApplied effect, which it answers by popping back with a CouponScreenModel
 * result under SCREEN_KEY. While the view model reports a full-screen error, only an error page
 * with retry is drawn. Otherwise a Scaffold with a back bar hosts CouponsListing. Both apply paths
 * there run the same order: applyCouponClick, then postCart, and only after postCart reports
 * success, applyCoupon. CouponItem draws one card, and toRichHtmlString turns its HTML description
 * into styled text.
 */
package com.fendavo.feature.couponsListing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.util.getDialogModifier
import com.fendavo.util.rootNavigator
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.util.urlOpener.UrlOpener
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.rememberNavigationResultExtension
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.evdaren.core.utils.JSON
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.SerializationException
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.Navigator
import com.fendavo.core.user.domain.model.User
import com.obvovo.base.baseColor.LocalThemeColors
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import io.github.aakira.napier.Napier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * Screen arguments: allCoupons are the cards shown, and code is the coupon already in use, whose
 * card shows "APPLIED". batchSummaryString is JSON that is decoded each time the body composes.
 * isOpenedFromDialog switches the Scaffold to the dialog modifier. Retry builds a new instance
 * from these same five values, so they must be enough to recreate the screen.
 */
class CouponsListingScreen(
    val typeId: String,
    val allCoupons: List<Coupon>,
    val code: String,
    val batchSummaryString: String,
    val isOpenedFromDialog: Boolean = false,
) : Screen {

    companion object {
        /**
         * The same constant is both the screen key and the screenKey passed to popWithResult, so
         * the result is tied to this key.
         */
        const val SCREEN_KEY = "CouponsListingScreen"
    }

    /**
     * Every instance returns the same key, whatever its arguments.
     */
    override val key: String
        get() = SCREEN_KEY

    @Composable
    override fun Content() {
        // koinScreenModel keeps one screen model for this screen's lifetime, so uiState, effects
        // and error state survive recomposition.
        val screenModel: CouponListingViewModel = koinScreenModel()
        // This local navigator handles the back arrow and is passed down to CouponsListing. The
        // root navigator below is used only for the retry replace.
        val parentNavigator = LocalNavigator.currentOrThrow
        val state by screenModel.uiState.collectAsState()
        val openUrl = koinInject<UrlOpener>()
        val shareChooser = koinInject<ShareChooser>()
        // Starting from NoUiError means no error page shows before the flow's first emission.
        val fullScreenErrorState by screenModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        val navigator = parentNavigator.rootNavigator()
        val navigationResultManager = rememberNavigationResultExtension()

        // Keyed on Unit, so the collector starts once when the screen enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(key1 = Unit) {
            screenModel.effect.collectLatest { effect ->
                when(effect){
                    is CouponListingContract.Effect.CouponApplied -> {
                        // CouponApplied is the only effect handled. The result always carries
                        // isCouponApplied = true together with the coupon from the effect.
                        navigationResultManager.popWithResult(result = CouponScreenModel(appliedCoupon = effect.appliedCoupon, isCouponApplied = true), screenKey = SCREEN_KEY)
                    }
                }
            }
        }
        // Asks the shared base handler for pop navigation, a loader and toasts for this view
        // model.
        HandleBaseUiComponents(
            baseMVIViewModel = screenModel,
            isPopNavigationOn = true,
            showLoader = true,
            showToast = true,
        )

        // A FullScreenError replaces the whole screen. Any other value falls through to the normal
        // Scaffold.
        when (val error = fullScreenErrorState) {
            is UiError.FullScreenError -> {
                // Retry first sends null on the error channel from a coroutine, then replaces this
                // screen on the root navigator with a fresh instance built from the same
                // arguments.
                GenericErrorScreen(
                    message = error.message,
                    subMessage = error.subMessage,
                    onRetry = {
                        coroutineScope.launch { screenModel.fullScreenErrorChannel.send(null) }
                        // Retry by rebuilding this screen with the same arguments
                        navigator.replace(CouponsListingScreen(typeId , allCoupons, code, batchSummaryString,isOpenedFromDialog))
                    }
                )
                // Returning here skips the Scaffold entirely while the error is showing.
                return
            }

            else -> {}
        }
        // In dialog mode the shared dialog modifier sizes the Scaffold. Otherwise it gets a plain
        // Modifier.
        Scaffold(
            modifier = if (isOpenedFromDialog) Modifier.getDialogModifier() else Modifier ,
            topBar = {
                CjrDetailedBatchAppBar(
                    backgroundColor = Color.White,
                    elevation = 4.dp,
                ) {
                    Column {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Back pops the local navigator directly, so no result is delivered on
                            // this path.
                            Image(
                                painter = painterResource(Res.drawable.ic_back),
                                contentDescription = "back",
                                modifier = Modifier.clickable { parentNavigator.pop() }
                            )
                            Spacer(Modifier.size(4.dp))
                            // weight(1f) gives the title all width left over after the icon and
                            // spacers, so a long title ellipsizes on one line.
                            PWCText(
                                modifier = Modifier.weight(1f),
                                text = "Coupons",
                                style = LocalTextStyles.current.subBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            Spacer(Modifier.size(12.dp))

                        }
                    }
                }
            },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Malformed JSON is caught and turns into a null summary, with only a stack trace
                // printed. Every summary field sent to the view model is then the string "null",
                // for example batchId.toString() on a null summary.
                val batchSummary: BatchSummary? = try {
                    JSON.decodeFromString<BatchSummary?>(string = batchSummaryString)
                } catch (e: SerializationException) {
                    e.printStackTrace()
                    null
                }
                // Positional arguments follow CouponsListing's order: typeId, navigator, code,
                // summary, then the current user from uiState.
                CouponsListing(allCoupons = allCoupons, viewModel = screenModel,typeId,parentNavigator,code,batchSummary,state.user)

            }
        }
    }
}

/**
 * Body of the coupon screen. Above is a text field with an APPLY action, below it the list of
 * available coupons. Both paths call applyCouponClick, then postCart(typeId), and call applyCoupon
 * only inside postCart's success callback. Only the typed path reacts to a failed apply, by
 * showing the error line.
 */
@Composable
fun CouponsListing(
    allCoupons: List<Coupon>,
    viewModel: CouponListingViewModel,
    typeId: String,
    navigator: Navigator,
    code: String,
    summary: BatchSummary?,
    user: User
) {

    // Held with remember, so the typed code survives recomposition but is cleared when this
    // composable leaves composition.
    var enteredCoupon by remember {
        mutableStateOf("")
    }
    // Starts true so that no error shows before the first attempt. Only a failed apply of a typed
    // code sets it false, and editing the field sets it back to true.
    var couponSuccess by remember {
        mutableStateOf(true)
    }
    var couponMsg by remember {
        mutableStateOf("")
    }

    // Entire Screen Container
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start // Align text to the left
    ) {
        // Fixed 90dp orange band holding the input row and, below it, the optional error line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(LocalThemeColors.current.secondaryColor.secondary_orange_100)
                .padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth() // Make the row span the full width
                        .border(
                            1.dp,
                            LocalThemeColors.current.pwStrokeColor.strokeMedium,
                            RoundedCornerShape(8.dp)
                        )
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start, // Items will be placed next to each other
                    verticalAlignment = Alignment.CenterVertically // Align text centrally
                ) {
                    // Any edit sets couponSuccess back to true, so the "does not exist" line hides
                    // as soon as the user types again.
                    BasicTextField(
                        value = enteredCoupon,
                        onValueChange = { enteredCoupon = it; couponSuccess = true },
                        modifier = Modifier.weight(1f), // BasicTextField takes most of the space
                        textStyle = LocalTextStyle.current.copy(fontSize = 16.sp), // Make text bigger
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                // No action on "Done"
                            }
                        ),
                        decorationBox = { innerTextField ->
                            // Align the placeholder to the top-left
                            Box(
                                modifier = Modifier.fillMaxWidth(), // Ensure it spans the full width
                                contentAlignment = Alignment.TopStart // Align the content to top-left
                            ) {
                                // The placeholder shows only while the field is empty and sits in
                                // the same Box as the real text field.
                                if (enteredCoupon.isEmpty()) {
                                    Text(
                                        text = "Enter Coupon Code",
                                        color = Color.Gray,
                                        fontSize = 16.sp // Bigger font for placeholder
                                    )
                                }
                                innerTextField() // Display the text in the field
                            }
                        },
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Clickable only when the field has text. The batch id, type, fee and purchase
                    // flag come from summary, and a null summary sends "null" strings and false.
                    // The last argument is cjrBatchType only when isPurchased is true, else an
                    // empty string. The fifth argument is always an empty string.
                    Text(
                        text = "APPLY",
                        modifier = Modifier.clickable(
                            enabled = enteredCoupon.isNotEmpty(),
                            onClick = {
                                viewModel.applyCouponClick(
                                    summary?.batchId.toString(),
                                    summary?.cjrBatchType.toString(),
                                    user.cohortName,
                                    enteredCoupon,
                                    "",
                                    summary?.feeTotal.toString(),
                                    user.pwId,
                                    user.grade,
                                    summary?.isPurchased ?: false,
                                    if (summary?.isPurchased == true) summary.cjrBatchType.toString() else ""
                                )

                                viewModel.postCart(typeId) { cartSuccess ->
                                    if (cartSuccess) {
                                        // applyCoupon runs only after postCart reports success. If
                                        // postCart fails, the coupon is never applied and the
                                        // error line stays hidden, because only the log below
                                        // runs.
                                        Napier.d { "Cart API completed successfully" }
                                        // After postCart is complete, apply the coupon
                                        viewModel.applyCoupon(enteredCoupon, listOf(typeId)) { applied ->
                                            if (applied) {
                                                Napier.d { "apply Coupon Success" }
                                            } else {
                                                Napier.d { "apply Coupon failed" }
                                                // Only this failure branch shows the error line. A
                                                // failure is reported only after the cart call has
                                                // already succeeded.
                                                couponSuccess = false
                                            }
                                        }
                                    } else {
                                        Napier.d { "Cart API failed" }
                                    }
                                }

                            }
                        ),
                        color = if (enteredCoupon.isNotEmpty()) {
                                // Same condition as the clickable's enabled flag, so the darker
                                // colour marks exactly when APPLY can be tapped.
                                LocalThemeColors.current.primaryColor.primary_500
                            } else {
                                LocalThemeColors.current.primaryColor.primary_100
                            },
                        fontWeight = FontWeight.Bold,
                    )
                }
                val isSuccess: Boolean = couponSuccess
                // The message is fixed text, so any failed apply of a typed code reads as "does
                // not exist", whatever the reason.
                if (!isSuccess) {
                    PWCText(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "Oops! Coupon does not exist.",
                        color = LocalThemeColors.current.secondaryColor.secondary_red_600,
                        style = LocalTextStyles.current.bodyTinyMedium
                    )
                }
            }
                }

        Spacer(modifier = Modifier.height(16.dp)) // Provides some space between Box and LazyColumn

                // LazyColumn below the Box for Coupons
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp) // Horizontal padding
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            Column {
                // The header switches to "No Coupons Available" when the list is empty. The
                // LazyColumn below then renders no items.
                PWCText(
                    text = if (allCoupons.isEmpty()) "No Coupons Available" else "Available Coupons",
                    color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                    style = LocalTextStyles.current.subSemiBold
                )
                // Runs on every recomposition of this Column, so the line is logged repeatedly,
                // not once.
                Napier.d { "type is : $typeId" }
                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn {
                    // One CouponItem per coupon, in list order.
                    items(allCoupons) { coupon ->
                        val itemCoupon = coupon.couponCode
                        // Set from the coupon once per item and never reassigned. A null
                        // description becomes the text "null".
                        var couponDesc by remember {
                            mutableStateOf(coupon.description.toString())
                        }
                        // Any coupon whose couponCode equals the screen's code is marked
                        // "APPLIED". For example, with code "SAVE10" the SAVE10 card shows APPLIED
                        // and all others show APPLY.
                        var textToShow = if (itemCoupon==code) { "APPLIED" } else { "APPLY" }
                        // The early return for "APPLIED" repeats CouponItem's own rule, which
                        // already disables the click unless the text is "APPLY".
                        CouponItem(
                            name = coupon.name ?: "N/A",
                            description = couponDesc,
                            textToShow = textToShow,
                            onApply = {
                                if (textToShow=="APPLIED") { return@CouponItem }
                                else {
                                    // Same tracking call as the typed path, but with this item's
                                    // coupon code.
                                    viewModel.applyCouponClick(
                                        summary?.batchId.toString(),
                                        summary?.cjrBatchType.toString(),
                                        user.cohortName,
                                        itemCoupon,
                                        "",
                                        summary?.feeTotal.toString(),
                                        user.pwId,
                                        user.grade,
                                        summary?.isPurchased ?: false,
                                        if (summary?.isPurchased == true) summary.cjrBatchType.toString() else ""
                                    )

                                    // List taps go through the top-level applyCoupon, which only
                                    // logs the outcome. A failure here leaves couponSuccess
                                    // unchanged, so no error line appears for list coupons.
                                    viewModel.postCart(typeId) { cartSuccess ->
                                        if (cartSuccess) {
                                            // After postCart is complete, apply the coupon
                                            applyCoupon(itemCoupon, typeId, viewModel)
                                        } else {
                                            Napier.d { "Cart API failed" }
                                        }
                                    }

                                }

                            }
                        )
                    }
                }
            }
        }
    }

}

/**
 * Draws one coupon card with the name and an action badge on top and the HTML description below.
 * onApply can only fire while textToShow is exactly "APPLY".
 */
@Composable
fun CouponItem(name: String, description: String, textToShow: String, onApply: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp) // Added padding for spacing between items
            .border(
                1.dp,
                LocalThemeColors.current.pwStrokeColor.strokeLight,
                RoundedCornerShape(12.dp) // Use dp for corner radius, not px
            )
            .background(Color.White, RoundedCornerShape(12.dp)) // Ensure the background color is set
            .padding(12.dp) // Padding inside the border
    ) {
        // SpaceBetween keeps the name at the start and pushes the badge to the far end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween, // Space between Coupon name and Apply button
            verticalAlignment = Alignment.Top // Align vertically to the top
        ) {
            PWCText(
                text = name,
                style = LocalTextStyles.current.h4Bold
            )
            // The orange badge background is drawn only for "APPLY". Any other text, such as
            // "APPLIED", gets a transparent background.
            Box(
                modifier = Modifier
                    .background(
                        if (textToShow == "APPLY") LocalThemeColors.current.secondaryColor.secondary_orange_100 else Color.Transparent,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp), // Padding around the box
                contentAlignment = Alignment.TopStart
            ) {
                // Any text other than "APPLY" is drawn green and cannot be clicked.
                Text(
                    text = textToShow,
                    modifier = Modifier.clickable(
                        enabled = textToShow == "APPLY", // Only make it clickable if it's "APPLY"
                        onClick = { onApply() }
                    ),
                    color = if (textToShow == "APPLY") LocalThemeColors.current.secondaryColor.secondary_orange_500 else LocalThemeColors.current.secondaryColor.secondary_green_600,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp)) // Space between name and description
        // The description is treated as HTML and shown as styled text.
        PWCText(
            text = description.toRichHtmlString(), // Call the extension function on the string
            color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
            style = LocalTextStyles.current.bodyRegMedium
        )
    }
}

/**
 * Turns an HTML string into an AnnotatedString through a remembered rich-text state. The HTML is
 * set inside a LaunchedEffect, so the first composition returns the fresh state's text. The parsed
 * result appears once the effect has run and the state is read again on recomposition.
 */
@Composable
fun String.toRichHtmlString(): AnnotatedString {
    val richTextState = rememberRichTextState()

    // Keyed on the receiver string, so the HTML is parsed again only when the text changes, not on
    // every recomposition.
    LaunchedEffect(this) {
        richTextState.setHtml(this@toRichHtmlString)
    }

    return richTextState.annotatedString
}

/**
 * Plain, non-composable function, so it can be called from postCart's callback. It only logs the
 * outcome and changes no UI state.
 */
fun applyCoupon(couponCode: String, typeId: String, viewModel: CouponListingViewModel) {
    viewModel.applyCoupon(couponCode, listOf(typeId)) { applied ->
        if (applied) {
            Napier.d { "apply Coupon Success" }
        } else {
            Napier.d { "apply Coupon failed" }
        }
    }
}
