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

/**
 * Checkout summary for one batch. When isOpenedFromDialog is true it is laid out with the dialog
 * modifier, and back dismisses the dialog instead of popping the stack.
 */
class OrderSummaryScreen(val batchId: String,
                         public val isOpenedFromDialog: Boolean = false) :
    Screen {

    /**
     * The key is fixed, so every instance shares it whatever batchId it was built with.
     */
    override val key: ScreenKey
        get() = "OrderSummaryScreen"

    companion object {
        const val ORDER_STATUS = "order-status"
        const val SCREEN_KEY = "OrderSummaryScreen"
    }

    @Composable
    override fun Content() {


        val screenModel = koinScreenModel<OrderSummaryViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // A dialog navigator is read only in dialog mode. Otherwise it stays null and back uses
        // the regular navigator.
        val dialogNavigator = if (isOpenedFromDialog) LocalDialogNavigator.current else null
        val uiState by screenModel.uiState.collectAsState()

        // Starting from NoUiError keeps the full-screen error hidden until the channel emits.
        val errorEffect by screenModel.fullScreenErrorEffect.collectAsState(initial = UiError.NoUiError)
        val coroutineScope = rememberCoroutineScope()
        val rootNavigator = navigator.rootNavigator()

        val resultExtension = rememberNavigationResultExtension()
        val paymentResult = resultExtension.getResult<PaymentResultModel>("PaymentsScreen").value
        Napier.i("OrderSummaryPayment(Payment Result) - $paymentResult", tag = "Morziz-Payments")

         val couponResult =   resultExtension.getResult<CouponScreenModel>("CouponsListingScreen").value
        // The coupon screen's result is written into the current state object in place rather than
        // emitted as a new state. The key is cleared so the same result is not applied again on
        // the next recomposition.
        couponResult?.let {
            screenModel.uiState.value.isCouponApplied = it.isCouponApplied
            screenModel.uiState.value.appliedCoupon = it.appliedCoupon
            resultExtension.clearKey("CouponsListingScreen")
        }
        Napier.d("Loading Order Summary - $resultExtension", tag = "Morziz-Purchase")

        // A finished payment that needs a refresh is handed back to the previous screen
        paymentResult?.let {
            // Returning here skips the load effect and the whole layout. The payment result goes
            // back to the previous screen under ORDER_STATUS.
            if (it.requiresRefresh){
                resultExtension.popWithResult(paymentResult,ORDER_STATUS)
                return
            }
        }

        // This runs on every composition and drops any result left under this screen's own key,
        // which matches SCREEN_KEY.
        resultExtension.clearKey("OrderSummaryScreen")


        // This runs once per time the screen enters composition. isLoadedOnce keeps the batch from
        // being fetched again when the surviving screen model already holds it.
        LaunchedEffect(Unit) {
            if (!uiState.isLoadedOnce) {
                screenModel.processEvent(Event.GetBatchDetails(batchId))
            }

            launch {
                screenModel.effect.collectLatest { effect ->
                    when (effect) {
                        else -> {}
                    }
                }
            }
        }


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
                                    screenModel.orderSummaryBack(
                                        uiState.user.pwId,
                                        uiState.user.grade,
                                        uiState.user.cohortName
                                    )
                                    // Analytics is sent before leaving, while uiState still holds
                                    // the user.
                                    if (isOpenedFromDialog){
                                        dialogNavigator?.dismiss()
                                    }
                                    else{
                                        navigator.pop()
                                    }

                                }
                            )

                            Spacer(modifier = Modifier.size(4.dp))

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

                // The region popup takes precedence over the missing-plan popup. Dismissing either
                // one pops this screen.
                if(uiState.shouldShowPopUp){
                    ShowPopupMessage(
                        text = "This batch is not available in your region",
                        onDismiss = {
                            navigator.pop()
                        }
                    )
                }
                else if (!uiState.isPlanIdNotAvailable){
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // This can be null until batch details arrive, and then no banner is
                        // shown.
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
                            val allCoupon = uiState.allCoupons
                            val selectedCoupon = if(uiState.selectedCoupon != null) uiState.selectedCoupon else null
                            val isCouponApplied = uiState.isCouponApplied
                            val appliedCoupon = uiState.appliedCoupon
                            val user = uiState.user

                            val detailBatch = uiState.detailBatch

                             // The lambda is remembered with no keys, but uiState is a delegated
                             // State. Each click therefore reads the values current at click time,
                             // not those from the first composition.
                             val onApply = remember { {
                                 // The arguments use toString on nullable values, so a missing
                                 // coupon or batch is sent as the text "null".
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
                                 // One button toggles the coupon. It posts the cart for feeId when
                                 // no coupon is applied, and removes the coupon when one is. The
                                 // analytics call above sees the state from before the toggle.
                                 if (!uiState.isCouponApplied){
                                     screenModel.processEvent(Event.PostCart(uiState.feeId))
                                 }
                                 else{
                                     screenModel.processEvent(Event.RemoveCoupon)
                                 }


                             } }
                            CouponSection(allCoupon, screenModel, selectedCoupon, isCouponApplied, appliedCoupon, user, detailBatch,
                                onApply,
                                isOpenedFromDialog)

                            if(uiState.detailBatch != null) PaymentSummary(uiState.detailBatch!!, uiState.isCouponApplied,uiState.appliedCoupon)

                            // The weighted spacer takes the leftover height, so the bottom bar
                            // sits at the foot of the column.
                            Spacer(modifier = Modifier.weight(1f))
                            if(uiState.detailBatch != null){
                                BottomBar(uiState.detailBatch!!,
                                    Modifier.fillMaxWidth(),
                                    uiState.isCouponApplied,
                                    uiState, uiState.appliedCoupon , isOpenedFromDialog,
                                    onEvent = remember { { screenModel.processEvent(it) } })

                            }
                            else{
                                Napier.d(message = {"batch Detail null"})
                            }
                        }
                    }

                }else{
                    ShowPopupMessage(
                        text = "plan is not available",
                        onDismiss = {
                            navigator.pop()
                        }
                    )
                }
                // This is placed after the content in the Box, so the loader and snackbar are
                // drawn on top of it.
                screenModel.HandleBaseUiComponents(
                    enableLoader = true,
                    enableSnackBar = true
                )

                (errorEffect as? UiError.FullScreenError)?.let { error ->
                    GenericErrorScreen(error.message, error.subMessage) {
                        // Sending null clears the full-screen error so the error screen does not
                        // reappear.
                        coroutineScope.launch {
                            screenModel.fullScreenErrorChannel.send(null)
                        }
                        // Retry replaces the root screen with a fresh instance for the same batch.
                        // isOpenedFromDialog is not passed, so the new instance uses the default
                        // false.
                        rootNavigator.replace(OrderSummaryScreen(batchId))

                    }
                }
            }
        }

    }
}
