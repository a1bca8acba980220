/*
 * Renders the checkout order summary for one batch as a Voyager screen and routes the user on to
 * coupon selection and payment. Content gets its OrderSummaryViewModel from Koin and reads any
 * results left by the coupon listing and payments screens. It loads batch details once, then lays
 * out a top bar, BannerView, CouponSection, PaymentSummary and BottomBar from the collected
 * uiState. The helper composables receive that state as plain values and send user actions back
 * through view model calls or processEvent events. A coupon result is written into the current
 * state before anything is drawn, and a payment result that asks for a refresh ends the
 * composition early by popping back with that result. Availability pop-ups replace the content,
 * and a full-screen error offers a retry that rebuilds the screen on the root navigator.
 */
package com.fendavo.feature.checkout.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.arch.presentation.UiError
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorChannel
import com.fendavo.core.arch.presentation.viewmodel.extensions.fullScreenErrorEffect
import com.fendavo.core.screens.web.PaymentResultModel
import com.fendavo.feature.checkout.presentation.OrderSummaryContract.Event
import com.fendavo.feature.couponsListing.CouponScreenModel
import com.fendavo.feature.detailbatch.presentation.CjrDetailedBatchAppBar
import com.fendavo.util.LocalDialogNavigator
import com.fendavo.util.getDialogModifier
import com.fendavo.util.rootNavigator
import com.fendavo.widgets.GenericErrorScreen
import com.fendavo.widgets.rememberNavigationResultExtension
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import coil3.compose.AsyncImage
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.couponsListing.CouponsListingScreen
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.home.ui.domain.model.toBatchSummary
import com.fendavo.feature.payment.presentation.PaymentsScreen
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.buttons.PWCButton
import com.evdaren.core.utils.JSON
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

/**
 * One screen instance serves one batchId. When isOpenedFromDialog is true, the back action
 * dismisses the dialog navigator instead of popping, and the Scaffold uses the dialog modifier.
 * The flag is also passed on as fromCheckout to the coupon listing and payments screens.
 */
class OrderSummaryScreen(val batchId: String,
                         public val isOpenedFromDialog: Boolean = false) :
    Screen {

    /**
     * The key is a fixed string and ignores batchId, so two instances for different batches report
     * the same ScreenKey to Voyager.
     */
    override val key: ScreenKey
        get() = "OrderSummaryScreen"

    companion object {
        /**
         * Result key used when this screen pops itself with a payment result for the screen below
         * it.
         */
        const val ORDER_STATUS = "order-status"
        /**
         * Holds the same text that the key getter returns.
         */
        const val SCREEN_KEY = "OrderSummaryScreen"
    }

    /**
     * Each composition runs in a fixed order: read navigation results, maybe pop early, clear this
     * screen's own result key, start the one-time load, then draw. Everything after the early
     * return is skipped when a refresh-requiring payment result arrives.
     */
    @Composable
    override fun Content() {


        // The screen model comes from Koin and is bound to this screen. Its state therefore
        // outlives recompositions and the time this screen spends under a pushed coupon or payment
        // screen.
        val screenModel = koinScreenModel<OrderSummaryViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // The dialog navigator is only looked up in dialog mode, so it stays null otherwise and
        // the back handler never dismisses anything in that case.
        val dialogNavigator = if (isOpenedFromDialog) LocalDialogNavigator.current else null
        // uiState is a delegated State, so code that reads it later, including remembered lambdas,
        // gets the value current at the moment of reading.
        val uiState by screenModel.uiState.collectAsState()

        // Starts as NoUiError, so the error screen below stays hidden until the view model's error
        // flow emits a FullScreenError.
        val errorEffect by screenModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        // The retry path needs the root navigator, because it replaces the whole screen rather
        // than the entry in a nested navigator.
        val rootNavigator = navigator.rootNavigator()

        val resultExtension = rememberNavigationResultExtension()
        // The result stays null until the payments screen pops with a PaymentResultModel stored
        // under the key "PaymentsScreen".
        val paymentResult = resultExtension.getResult<PaymentResultModel>("PaymentsScreen").value
        Napier.i("OrderSummaryPayment(Payment Result) - $paymentResult", tag = "Morziz-Payments")

         // The coupon listing screen returns whether a coupon is applied and which one, under the
         // key "CouponsListingScreen".
         val couponResult =   resultExtension.getResult<CouponScreenModel>("CouponsListingScreen").value
        couponResult?.let {
            // The applied flag and coupon are assigned straight onto the current state object
            // rather than sent through processEvent, so the CouponSection, PaymentSummary and
            // BottomBar below read the new values in this same pass.
            screenModel.uiState.value.isCouponApplied = it.isCouponApplied
            screenModel.uiState.value.appliedCoupon = it.appliedCoupon
            // Clearing the key makes the returned coupon apply once. Without it, every later
            // recomposition would copy the same result over state the user may have changed since,
            // for example after pressing REMOVE.
            resultExtension.clearKey("CouponsListingScreen")
        }
        Napier.d("Loading Order Summary - $resultExtension", tag = "Morziz-Purchase")

        // A finished payment that needs a refresh is handed back to the previous screen
        paymentResult?.let {
            if (it.requiresRefresh){
                resultExtension.popWithResult(paymentResult,ORDER_STATUS)
                // Returning here leaves the rest of Content out of this composition, so neither
                // the load effect nor the Scaffold runs while the screen pops.
                return
            }
        }

        // Runs on every composition that gets past the payment check, so any result stored under
        // this screen's own key is discarded.
        resultExtension.clearKey("OrderSummaryScreen")


        // The Unit key starts this effect once each time the screen enters composition. The
        // isLoadedOnce check stops a second batch fetch when the screen comes back from a pushed
        // coupon or payment screen, because the view model and its state survive that trip.
        LaunchedEffect(Unit) {
            if (!uiState.isLoadedOnce) {
                screenModel.processEvent(Event.GetBatchDetails(batchId))
            }

            // Effects are collected in a child coroutine of the LaunchedEffect scope, so
            // collection ends when the screen leaves composition. collectLatest cancels handling
            // of an older effect when a newer one arrives.
            launch {
                screenModel.effect.collectLatest { effect ->
                    when (effect) {
                        else -> {}
                    }
                }
            }
        }


        // The dialog modifier is applied only in dialog mode; full-screen use gets a plain
        // Modifier.
        Scaffold(
            modifier = if(isOpenedFromDialog) Modifier.getDialogModifier() else Modifier,
            topBar = {
                CjrDetailedBatchAppBar(
                    backgroundColor = Color.White,
                    elevation = 4.dp

                ) {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(
                            Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Image(
                                painter = painterResource(resource = Res.drawable.ic_back),
                                contentDescription = "back",
                                modifier = Modifier.clip(CircleShape).clickable(
                                    indication = ripple(),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    // The back action is first reported to the view model with the
                                    // user's pwId, grade and cohortName, read from uiState at
                                    // click time, and only then does navigation happen.
                                    screenModel.orderSummaryBack(
                                        uiState.user.pwId,
                                        uiState.user.grade,
                                        uiState.user.cohortName
                                    )
                                    // Dialog mode dismisses the dialog holding this screen;
                                    // otherwise the screen is popped from its navigator.
                                    if (isOpenedFromDialog){
                                        dialogNavigator?.dismiss()
                                    }
                                    else{
                                        navigator.pop()
                                    }

                                }
                            )

                            Spacer(modifier = Modifier.size(4.dp))

                            // weight(1f) gives the title all width left after the icon and
                            // spacers, and the single line is cut with an ellipsis when it does
                            // not fit.
                            PWCText(
                                text = "Order Summary",
                                style = LocalTextStyles.current.subBold,
                                modifier = Modifier.weight(1f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            Spacer(modifier = Modifier.size(12.dp))

                        }
                    }
                }
            }


        ) {

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                // The region pop-up takes precedence over the plan check, and dismissing either
                // pop-up pops this screen.
                if(uiState.shouldShowPopUp){
                    ShowPopupMessage(
                        text = "This batch is not available in your region",
                        onDismiss = {
                            navigator.pop()
                        }
                    )
                }
                else if (!uiState.isPlanIdNotAvailable){
                    // The summary content is drawn only when the plan id is available.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The banner is drawn only after batch details have loaded; until then
                        // this column starts with the coupon section.
                        val mDetailBatch = if(uiState.detailBatch != null) uiState.detailBatch else null
                        mDetailBatch?.let {
                            BannerView(it)
                        }


                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp , end = 16.dp, bottom = 0.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Spacer(modifier = Modifier.height(10.dp))
                            // These values are taken from uiState once per composition and passed
                            // to CouponSection as plain arguments, so that composable redraws from
                            // them rather than reading the view model itself.
                            val allCoupon = uiState.allCoupons
                            val selectedCoupon = if(uiState.selectedCoupon != null) uiState.selectedCoupon else null
                            val isCouponApplied = uiState.isCouponApplied
                            val appliedCoupon = uiState.appliedCoupon
                            val user = uiState.user

                            val detailBatch = uiState.detailBatch

                             // remember has no keys, so one lambda instance lives for the whole
                             // screen. It still sees fresh data because each uiState access inside
                             // it reads the delegated State when the lambda is invoked.
                             val onApply = remember { {
                                 // Nullable values are turned into text with toString(), so a
                                 // missing applied coupon sends the literal text "null" as code
                                 // and amount. The last argument repeats cjrBatchType only for a
                                 // purchased batch, and is "" otherwise.
                                 screenModel.applyCouponClick(
                                     uiState.currentBatchId,
                                     uiState.detailBatch?.cjrBatchType.toString(),
                                     uiState.user.cohortName,
                                     uiState.appliedCoupon?.couponCode.toString(),
                                     uiState.appliedCoupon?.discountedAmt.toString(),
                                     uiState.detailBatch?.feeTotal.toString(),
                                     uiState.user.pwId,
                                     uiState.user.grade,
                                     uiState.detailBatch?.isPurchased ?: false,
                                     if (uiState.detailBatch != null && uiState.detailBatch!!.isPurchased)
                                         uiState.detailBatch?.cjrBatchType.toString() else ""
                                 )
                                 // One control toggles both ways. With no coupon applied it posts
                                 // the cart for the current feeId; with a coupon applied it
                                 // removes it. CouponSection shows the matching APPLY or REMOVE
                                 // label from the same isCouponApplied flag.
                                 if (!uiState.isCouponApplied){
                                     screenModel.processEvent(Event.PostCart(uiState.feeId))
                                 }
                                 else{
                                     screenModel.processEvent(Event.RemoveCoupon)
                                 }


                             } }
                            // isOpenedFromDialog is forwarded as fromCheckout, which CouponSection
                            // passes on to CouponsListingScreen.
                            CouponSection(allCoupon, screenModel, selectedCoupon, isCouponApplied, appliedCoupon, user, detailBatch,
                                onApply,
                                isOpenedFromDialog)

                            // The null check on the same line guards the non-null assertion,
                            // because PaymentSummary requires a DetailedBatch.
                            if(uiState.detailBatch != null) PaymentSummary(uiState.detailBatch!!, uiState.isCouponApplied,uiState.appliedCoupon)

                            // The weighted spacer takes whatever height this column has left
                            // between the summary and the bottom bar.
                            Spacer(modifier = Modifier.weight(1f))
                            if(uiState.detailBatch != null){
                                // onEvent is remembered once, so BottomBar gets the same lambda on
                                // every recomposition and each event goes straight to
                                // processEvent.
                                BottomBar(uiState.detailBatch!!,
                                    Modifier.fillMaxWidth(),
                                    uiState.isCouponApplied,
                                    uiState, uiState.appliedCoupon , isOpenedFromDialog,
                                    onEvent = remember { { screenModel.processEvent(it) } })

                            }
                            else{
                                // With no batch details there is no bottom bar, so payment cannot
                                // be started until the details load.
                                Napier.d(message = {"batch Detail null"})
                            }
                        }
                    }

                }else{
                    // Shown when the plan id is unavailable; this replaces all summary content.
                    ShowPopupMessage(
                        text = "plan is not available",
                        onDismiss = {
                            navigator.pop()
                        }
                    )
                }
                // Called after the content, so whatever it draws inside this Box is placed above
                // the summary.
                screenModel.HandleBaseUiComponents(
                    showLoader = true,
                    handleSnackBar = true,
                    navigationMode = true
                )

                (errorEffect as? UiError.FullScreenError)?.let { error ->
                    GenericErrorScreen(error.message, error.subMessage) {
                        // Sending null through the error channel clears the full-screen error
                        // effect, so the error screen is not drawn on the next composition.
                        coroutineScope.launch {
                            screenModel.fullScreenErrorChannel.send(null)
                        }
                        // The retry builds a new screen for the same batchId. The new instance
                        // uses the default isOpenedFromDialog of false, even when the failed one
                        // was opened from a dialog.
                        rootNavigator.replace(OrderSummaryScreen(batchId))

                    }
                }
            }
        }

    }
}

/**
 * Draws a two-part coupon card. The top part shows the saving when a coupon is applied, or else
 * the selected code or an entry prompt, next to an APPLY or REMOVE control that calls onClick. The
 * bottom part holds a "View all Coupons" link. Both the code text and the link report
 * viewAllCoupons, serialize the batch summary, and push CouponsListingScreen with recommended and
 * other coupons joined into one list. The listing screen later returns a CouponScreenModel that
 * Content reads under "CouponsListingScreen".
 */
@Composable
fun CouponSection(
    allCoupons: AllCoupons,
    viewModel: OrderSummaryViewModel,
    coupon: Coupon?,
    isApplied: Boolean,
    appliedCoupon: AppliedCoupon?,
    user: User,
    batch: DetailedBatch?,
    onClick: () -> Unit,
    fromCheckout: Boolean = false
) {
    // This is the navigator of the current screen, so the coupon listing is pushed on the same
    // stack as the order summary.
    val navigator = LocalNavigator.currentOrThrow
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Transparent, RoundedCornerShape(12.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalThemeColors.current.greyPaletteColors.grey_6,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The saving text joins the currency symbol to discountedAmt cut at the first
                    // dot; the cut applies only to the amount text, because the method call binds
                    // before the plus. For example, INR and 500.0 give "YAY! You saved ₹500". A
                    // null applied coupon shows "null" in place of the amount.
                    if (isApplied) {
                        PWCText(
                            text = "YAY! You saved ${
                                getCurrency(batch?.feeCurrency ?: "") + appliedCoupon?.discountedAmt.toString()
                                    .substringBefore(".")
                            }",
                            color = LocalThemeColors.current.secondaryColor.secondary_blue_600,
                            style = LocalTextStyles.current.bodySmallBold
                        )
                    } else {
                        // A null coupon passes this check because null is not equal to "". It
                        // shows "Enter Coupon Code" as tappable text; only a coupon whose name is
                        // exactly "" shows the plain prompt instead.
                        if (coupon?.name != "") {
                            // The text can be tapped only while no coupon is selected. Once a
                            // coupon is chosen, its code is shown and only the APPLY control
                            // reacts.
                            PWCText(
                                text = coupon?.couponCode ?: "Enter Coupon Code",
                                color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                                style = LocalTextStyles.current.bodyRegSemiBold,
                                modifier = Modifier
                                    .clickable(
                                        enabled = coupon == null,
                                        onClick = {
                                            viewModel.viewAllCoupons(
                                                batch?.batchId.toString(),
                                                batch?.cjrBatchType.toString(),
                                                batch?.feeTotal.toString(),
                                                user.pwId,
                                                user.grade,
                                                batch?.isPurchased ?: false,
                                                if (batch?.isPurchased == true) batch?.cjrBatchType.toString() else ""
                                            )
                                            val state =
                                                viewModel.uiState.value as OrderSummaryContract.State
                                            val feeId = state.feeId
                                            val reccCoupons =
                                               allCoupons.recommendedCoupon + allCoupons.otherCoupon
                                            var coupon: String = "none"
                                            if (isApplied && appliedCoupon != null) {
                                                // Only an applied coupon replaces the "none"
                                                // placeholder sent to the listing screen. This local
                                                // String shadows the coupon parameter inside the
                                                // lambda.
                                                coupon = (appliedCoupon.couponCode)
                                            }
                                            val res = batch?.toBatchSummary()
                                            var jsonSummary: String? = null
                                            try {
                                                // The nullable serializer accepts a null batch. In
                                                // that case res is null and the encoder produces the
                                                // JSON text null, so jsonSummary stays null only
                                                // when a SerializationException is caught.
                                                jsonSummary = JSON.encodeToString(BatchSummary.serializer().nullable,res)
                                            } catch (e: SerializationException) {
                                                // The exception is printed and swallowed, which
                                                // leaves jsonSummary null and stops the navigation
                                                // below.
                                                e.printStackTrace()
                                            }
                                            if (jsonSummary == null) return@clickable
                                            navigator.push(
                                                CouponsListingScreen(
                                                    feeId,
                                                    reccCoupons, coupon, jsonSummary, fromCheckout
                                                )
                                            )
                                            // navigate to coupons Listing screen - pass our arraylist of reccomended coupons
                                        }
                                    )
                            )
                        } else {
                            PWCText(
                                text = "Have a Coupon Code?",
                                color = LocalThemeColors.current.textPaletteColors.body_text_2,
                                style = LocalTextStyles.current.bodyRegMedium
                            )
                        }
                    }

                    // The control has three states. With no coupon and none applied it shows a
                    // faded orange APPLY and cannot be tapped. With a coupon applied it shows a
                    // red REMOVE. With a coupon selected but not applied it shows a full orange
                    // APPLY. It is enabled when a coupon is selected or one is applied.
                    Spacer(modifier = Modifier.weight(1f)) // Push button to the right
                    // Apply Button
                    PWCText(
                        text = if (isApplied) "REMOVE" else "APPLY",
                        color = if (coupon == null && !isApplied) LocalThemeColors.current.secondaryColor.secondary_orange_200 else if(isApplied) LocalThemeColors.current.secondaryColor.secondary_red_500 else LocalThemeColors.current.secondaryColor.secondary_orange_500,
                        style = LocalTextStyles.current.bodyRegBold,
                        modifier = Modifier
                            .clickable(enabled = coupon != null || isApplied, onClick = onClick)
                    )
                }

                // Confirms the applied code under the row; with a null applied coupon the text
                // reads "null Applied!".
                if (isApplied) {
                    PWCText(
                        text = "${appliedCoupon?.couponCode} Applied!",
                        color = Color.Black,
                        style = LocalTextStyles.current.bodyTinyMedium
                    )
                }
            }
        }
        // below the card
        Box(

            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalThemeColors.current.primaryColor.primary_50,
                    RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Reads the same CompositionLocal as the outer lookup, so it yields the same
            // navigator, shadowed in this scope.
            val navigator = LocalNavigator.currentOrThrow
            // The link opens the listing exactly as the code text does, but it is always enabled,
            // so the full list can be opened even after a coupon is selected or applied.
            Row(
                modifier = Modifier.padding(vertical = 8.dp),  // Add some padding
                verticalAlignment = Alignment.CenterVertically
            ) {

                    // Text button
                    PWCText(
                        text = "View all Coupons",
                        color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                        style = LocalTextStyles.current.bodySmallSemiBold,
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    viewModel.viewAllCoupons(
                                        batch?.batchId.toString(),
                                        batch?.cjrBatchType.toString(),
                                        batch?.feeTotal.toString(),
                                        user.pwId,
                                        user.grade,
                                        batch?.isPurchased ?: false,
                                        if (batch?.isPurchased == true) batch?.cjrBatchType.toString() else ""
                                    )
                                    val state =
                                        viewModel.uiState.value as OrderSummaryContract.State
                                    val feeId = state.feeId
                                    val reccCoupons =
                                        allCoupons.recommendedCoupon + allCoupons.otherCoupon
                                    var coupon: String = "none"
                                    if (isApplied && appliedCoupon != null) {
                                        // Sends the applied code so the listing screen can tell
                                        // which coupon is active; otherwise "none" is sent.
                                        coupon = (appliedCoupon.couponCode)
                                    }
                                    val res = batch?.toBatchSummary()
                                    var jsonSummary: String? = null
                                    try {
                                        // A null batch serializes to the text null rather than
                                        // failing, so only an encoding error blocks the push.
                                        jsonSummary = JSON.encodeToString(BatchSummary.serializer().nullable,res)
                                    } catch (e: SerializationException) {
                                        // Printing and continuing leaves jsonSummary null, which
                                        // ends the click before navigation.
                                        e.printStackTrace()
                                    }
                                    if (jsonSummary == null) return@clickable
                                    navigator.push(
                                        CouponsListingScreen(
                                            feeId,
                                            reccCoupons, coupon, jsonSummary, fromCheckout
                                        )
                                    )
                                    // navigate to coupons Listing screen - pass our arraylist of reccomended coupons
                                }
                            )
                    )

                    // The icon only decorates the row and has no click handler; turning it 180
                    // degrees makes the back arrow point forward.
                    Image(
                        painter = painterResource(Res.drawable.ic_back),
                        contentDescription = "Forward",
                        modifier = Modifier
                            .size(20.dp)
                            .rotate(180f) // Rotate to flip it
                    )
                }
        }

    }
}

/**
 * Draws a short label on a rounded green chip; callers build the text, such as "20% OFF".
 */
@Composable
fun DiscountTag(discount: String) {
    Box(
        modifier = Modifier
            .background(
                LocalThemeColors.current.secondaryColor.secondary_green_100,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 4.dp)
    ) {
        PWCText(
            text = discount,
            style = LocalTextStyles.current.bodySmallBold,
            color = LocalThemeColors.current.secondaryColor.secondary_green_700
        )
    }
}

/**
 * Draws the batch banner: preview image, name, currency symbol, final price, struck-through list
 * price and a discount tag. Prices are cut at the first dot, so a feeTotal of "4999.00" shows as
 * "4999". A null feeDiscount yields "null% OFF", because a null String joined with plus becomes
 * the text null.
 */
@Composable
fun BannerView(batchDetail: DetailedBatch) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(252, 235, 217),
                        Color.White
                    )
                ),
                shape = RoundedCornerShape(0.dp)
            )
            .padding(12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Coil loads previewImage into a fixed 120dp-high box, cropping it to fill the
                // width. The light grey background shows behind the image while it loads or when
                // there is none.
                AsyncImage(
                    model = (batchDetail?.previewImage),
                    contentDescription = "Course Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .clip(RoundedCornerShape(12.dp)) // Rounded corners
                        .background(
                            Color.LightGray,
                            shape = RoundedCornerShape(12.dp)
                        ), // Fallback color
                    contentScale = ContentScale.Crop // Ensures the image fills the space nicely
                )
                Spacer(modifier = Modifier.height(8.dp))
                PWCText(
                    text = (batchDetail?.batchName).orEmpty(),
                    style = LocalTextStyles.current.h4Bold,
                )

                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Logs the resolved currency symbol each time this row recomposes.
                    Napier.d { "Currency i got : " + getCurrency(batchDetail.feeCurrency) }
                    PWCText(
                        text = getCurrency(batchDetail?.feeCurrency ?: ""),
                        style = LocalTextStyles.current.h4SemiBold,

                        )
                    Spacer(modifier = Modifier.width(4.dp))
                    PWCText(
                        text = (batchDetail?.feeTotal?.substringBefore(".")).orEmpty(),
                        style = LocalTextStyles.current.h3Bold
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    PWCText(
                        text = (batchDetail?.feeAmount?.substringBefore(".")).orEmpty(),
                        style = LocalTextStyles.current.bodyRegStrike,
                        color = Color.Gray,
                        decoration = TextDecoration.LineThrough
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The percentage is cut at the first dot before the suffix is added, so "20.5"
                    // becomes "20% OFF".
                    DiscountTag((batchDetail?.feeDiscount?.substringBefore(".")) + "% OFF")

                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Lists the price breakdown. Price is feeAmount, the optional Coupon Applied row is discountedAmt,
 * Discount is feeAmount minus feeTotal, and Total is feeTotal, or finalAmt when a coupon is
 * applied. For example, feeAmount "5000.00", feeTotal "4000.00" and a coupon with discountedAmt
 * 500 and finalAmt 3500 give ₹ 5000, - ₹ 500, - ₹ 1000 and ₹ 3500.
 */
@Composable
fun PaymentSummary(batchDetail: DetailedBatch, isApplied: Boolean, appliedCoupon: AppliedCoupon?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .border(
                1.dp,
                LocalThemeColors.current.greyPaletteColors.grey_100,
                RoundedCornerShape(12.dp)
            )
            .background(Color.Transparent, RoundedCornerShape(12.dp))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            PWCText(
                text = "Payment Summary",
                style = LocalTextStyles.current.subBold,
                color = LocalThemeColors.current.textPaletteColors.heading_AAA
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Using a Row for each item to align values properly
            PaymentRow(
                "Price",
                getCurrency(batchDetail.feeCurrency) + " " + (batchDetail.feeAmount.substringBefore(".")),
            )
            // The coupon row needs both the applied flag and a non-null coupon, so a set flag with
            // no coupon object hides the row.
            if (isApplied && appliedCoupon != null) {
                PaymentRow(
                    "Coupon Applied",
                    "- " + getCurrency(batchDetail.feeCurrency) + " " + (appliedCoupon.discountedAmt.toString()
                        .substringBefore(".")),
                    color = LocalThemeColors.current.secondaryColor.secondary_green_600
                )
            }
            PaymentRow(
                "Discount",
                "- " + getCurrency(batchDetail.feeCurrency) + " " + (batchDetail.feeAmount.toDouble() - batchDetail.feeTotal.toDouble()).toString()
                    .substringBefore("."),
                color = LocalThemeColors.current.secondaryColor.secondary_green_600
            )


            Spacer(modifier = Modifier.height(8.dp))
            Divider()
            Spacer(modifier = Modifier.height(8.dp))

            // Without a coupon the total is feeTotal; with one it is finalAmt, which becomes
            // "null" if the applied coupon is missing. Either way the text is cut at the first
            // dot.
            PaymentRow(
                "Total Amount",
                getCurrency(batchDetail.feeCurrency) + " " + ((if (!isApplied) batchDetail.feeTotal.substringBefore(".") else appliedCoupon?.finalAmt).toString()
                    .substringBefore(".")),
                weight = FontWeight.Bold
            )
        }
    }
}

/**
 * Places a label at the left edge and its value at the right edge of one full-width row. The label
 * always uses the body text colour; the value uses the caller's colour, black by default.
 */
@Composable
fun PaymentRow(
    label: String,
    value: String,
    color: Color = Color.Black,
    weight: FontWeight = FontWeight.Normal
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        PWCText(
            text = label,
            style = LocalTextStyles.current.bodyRegMedium,
            color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA
        )
        PWCText(
            text = value,
            style = LocalTextStyles.current.bodyRegSemiBold,
            color = color
        )
    }
}

/**
 * Draws the sticky price summary and the Proceed to Pay button. A tap checks isPaymentAllowed
 * first; a refused tap only raises the error pop-up. An allowed tap sends HitEventForPayNow
 * through onEvent, serializes the batch summary and pushes PaymentsScreen. The result that screen
 * later stores under "PaymentsScreen" is read by OrderSummaryScreen.Content.
 */
@Composable
fun BottomBar(
    batchDetail: DetailedBatch,
    modifier: Modifier,
    isApplied: Boolean,
    state: OrderSummaryContract.State,
    coupon: AppliedCoupon?,
    fromCheckout: Boolean,
    onEvent: (OrderSummaryContract.Event) -> Unit
) {
    // The flag lives only while this composable stays in composition and controls the error pop-up
    // drawn after the column.
    val showError = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(0.dp)
    ) {
        Divider() // Adds a subtle divider on top
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PWCText(
                        text = getCurrency(batchDetail.feeCurrency),
                        style = LocalTextStyles.current.h4SemiBold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Shows finalAmt when a coupon is applied and feeTotal otherwise, cut at the
                    // first dot. This matches the Total row of PaymentSummary.
                    PWCText(
                        text = (if (isApplied) coupon?.finalAmt else batchDetail.feeTotal).toString()
                            .substringBefore("."),
                        style = LocalTextStyles.current.h3Bold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PWCText(
                        text = batchDetail.feeAmount.substringBefore("."),
                        color = Color.Gray,
                        decoration = TextDecoration.LineThrough
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                DiscountTag(batchDetail.feeDiscount.substringBefore(".") + " % OFF")
            }
            // Push Button to the right
            Spacer(modifier = Modifier.weight(1f))


            // The payments screen is pushed on this navigator, the same stack that later returns
            // its result to Content.
            val navigator = LocalNavigator.currentOrThrow
            // "Proceed to Pay" Button
            PWCButton(
                text = "Proceed to Pay",
                modifier = Modifier.width(180.dp),
                onClick = {
                    if(!state.isPaymentAllowed){
                        // When the state does not allow payment, a flag opens the error popup
                        // instead of sending the pay-now event and opening the payment screen.
                        showError.value = true
                        return@PWCButton
                    }else{
                    // Coupon code is sent only when a coupon is applied, otherwise "". A missing
                    // batch name falls back to "Batch". Fee values are sent as their string text.
                    val data = PayNowEventModel(
                        batchDetail.batchId,
                        batchDetail.batchName ?: "Batch",
                        batchDetail.cjrBatchType.toString(),
                        state.user.grade,
                        batchDetail.feeTotal.toString(),
                        if (isApplied) coupon?.couponCode.toString() else "",
                        batchDetail.feeAmount.toString(),
                        batchDetail.feeDiscount.toString()
                    )
                    // The event reaches screenModel.processEvent through the remembered lambda
                    // built in Content, and it is sent before serialization, so it goes out even
                    // if the push below is later skipped.
                    onEvent(OrderSummaryContract.Event.HitEventForPayNow(data))
                }
                    val batchIdf = batchDetail.batchId
                    val batchNamef = batchDetail.batchName ?: "Batch"
                    val couponCodef = coupon?.couponCode
                    val res = batchDetail.toBatchSummary()
                    val jsonSummaryf = try {
                        // batchDetail is non-null here, so the plain serializer is used. A
                        // SerializationException turns into null, which stops the push to
                        // PaymentsScreen.
                        JSON.encodeToString(BatchSummary.serializer(),res)
                    } catch (e: SerializationException) {
                        e.printStackTrace()
                        null
                    }
                    if (jsonSummaryf == null) return@PWCButton
                    navigator.push(
                        PaymentsScreen(
                            batchNamef,
                            batchIdf,
                            couponCodef,
                            batchSummaryString = jsonSummaryf,
                            isOpenedFromDialog = fromCheckout
                        )
                    )

            })
        }
    }
    // Drawn outside the column so the dialog stands apart from the bar layout; OK or dismissal
    // clears the flag and hides it.
    if (showError.value) {
        ShowPopupMessage(
            "Something went wrong.",
        ) {
            showError.value = false
        }
    }
}
/**
 * Shows text in an AlertDialog with an empty title and a single OK button. Both OK and an outside
 * tap or back press call the same onDismiss, so callers handle one exit path.
 */
@Composable
fun ShowPopupMessage(
    text:String,
    onDismiss:()->Unit,

) {
    val shape = RoundedCornerShape(10.dp)
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            PWCButton(
                text = "OK",
                onClick = onDismiss,
                modifier = Modifier.width(100.dp)
            ) },
        title = {},
        text = {PWCText(text = text, style = LocalTextStyles.current.h4SemiBold)},
        shape = shape,
    )
}

/**
 * Maps only the exact codes "INR" and "USD" to symbols; comparison is case-sensitive, so "inr" or
 * "EUR" is returned unchanged as the display text.
 */
fun getCurrency(currency: String): String {
    return if (currency == "INR") {
        "₹"
    } else if (currency == "USD") {
        "$"
    } else {
        currency
    };
}
