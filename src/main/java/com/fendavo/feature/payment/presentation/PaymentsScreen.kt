/*
 * Runs a batch purchase as a Voyager screen. It decodes a JSON batch summary, passes it to a
 * Koin-provided PaymentsViewModel, and draws whichever PaymentState the view model's state holds.
 * Data moves in one direction: button taps and payment-page URL changes become PaymentsContract
 * events sent to processEvent, the view model updates uiState, and recomposition picks the
 * matching component. Effects from the view model are collected in a separate coroutine through
 * collectPaymentsEffects, which is handed the screen, navigators, live state and download manager.
 * The screen can be shown full-size or inside a dialog, which changes its modifier and whether a
 * dialog navigator is passed on.
 */
package com.fendavo.feature.payment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.internal.BackHandler
import com.fendavo.core.arch.presentation.viewmodel.extensions.HandleBaseUiComponents
import com.fendavo.core.screens.web.GenericWebComponent
import com.fendavo.core.screens.web.PaymentsJsHandler
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.fendavo.util.LocalDialogNavigator
import com.fendavo.util.getDialogModifier
import com.fendavo.util.getParamFromUrl
import com.fendavo.widgets.KMMDownloadManager
import com.fendavo.widgets.StatusMessageComponent
import com.fendavo.widgets.TextSpec
import com.fendavo.widgets.rememberNavigationResultExtension
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.evdaren.core.ui.widgets.webview.web.WebContent
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import com.evdaren.core.ui.widgets.webview.web.rememberWebViewNavigator
import com.evdaren.core.ui.widgets.webview.web.rememberWebViewState
import com.evdaren.core.utils.JSON
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_fail
import io.github.aakira.napier.Napier
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

/**
 * batchSummaryString is JSON for a BatchSummary and is decoded twice, once to seed the view model
 * and once per composition for the analytics models. When webLink is non-null, it is loaded in
 * place of the paymentUrl held in state. isOpenedFromDialog picks the dialog modifier and the
 * dialog navigator.
 */
class PaymentsScreen(
    private val batchName: String,
    private val batchId:String,
    private val couponId:String?=null,
    private val webLink: String?=null,
    private val batchSummaryString: String,
    val isOpenedFromDialog : Boolean=false,
) : Screen {

    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<PaymentsViewModel>()

        // The State object itself is kept, not just its value, so that collectPaymentsEffects can
        // read the current state later; the delegated state below is the value that composition
        // reads.
        val uiState = viewModel.uiState.collectAsState()
        val state by uiState
        val navigator = LocalNavigator.currentOrThrow
        // Outside a dialog, null is passed to the effect collector, so no dialog navigator is
        // looked up.
        val dialogNavigator = if (isOpenedFromDialog) LocalDialogNavigator.current else null

        val webViewNavigator = rememberWebViewNavigator()
        val rootNavigator = rememberNavigationResultExtension()
        val downloadManager = koinInject<KMMDownloadManager>()

        // Runs once while the screen stays in composition. After a one-second wait, SetInitialData
        // is sent only when the summary decodes to a non-null value. Malformed JSON is logged and
        // a literal "null" decodes to null, and in both cases the view model gets no initial data
        // from here.
        LaunchedEffect(Unit){
            delay(1000)
            val batchSummary: BatchSummary? = try {
                JSON.decodeFromString<BatchSummary?>(batchSummaryString)
            } catch (e: SerializationException) {
                e.printStackTrace()
                null
            }
            if (batchSummary!=null){
                viewModel.processEvent(PaymentsContract.Event.SetInitialData(
                    batchId=batchId,
                    couponId=couponId,
                    batchName=batchName,
                    batchSummary = batchSummary
                ))
            }

        }

        // Every back press is intercepted. While the state is StateSuccess or StatePostPayment,
        // the press does nothing, so the user cannot back out of a completed purchase. In any
        // other state it pops this screen.
        BackHandler(true){
            if (state.paymentState is PaymentState.StateSuccess || state.paymentState is PaymentState.StatePostPayment){

            }else{
                navigator.pop()
            }
        }

        // A separate coroutine for view-model effects, alive for as long as this screen is
        // composed, so effects are not missed between recompositions.
        LaunchedEffect(Unit) {
            collectPaymentsEffects(viewModel, this@PaymentsScreen, dialogNavigator, uiState, rootNavigator, downloadManager)
        }


        val modifier = if (isOpenedFromDialog) {
            Modifier.getDialogModifier()
        } else {
            Modifier
        }

        // Decoded again on every composition for the status models below. If it fails, summary is
        // null: the id fields become "", and fields built with toString become the text "null".
        val batchSummary: BatchSummary? = try {
            JSON.decodeFromString<BatchSummary?>(batchSummaryString)
        } catch (e: SerializationException) {
            e.printStackTrace()
            null
        }


        Scaffold (
            modifier = modifier
        ){

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                PaymentsScreenContent(navigator = webViewNavigator, state = state,
                    summary = batchSummary,
                    onEvent = viewModel::processEvent)
                // Drawn after the content in the same Box, so whatever it shows sits on top of the
                // payment content.
                viewModel.HandleBaseUiComponents(true, 0L, true, true)
            }

        }
    }

    /**
     * Draws exactly one component for the current PaymentState. The analytics events are sent from
     * here because only this level has both the summary and the order id.
     */
    @Composable
    fun PaymentsScreenContent(navigator: WebViewNavigator,
                              state: PaymentsContract.State,
                              summary : BatchSummary?,
                              onEvent: (PaymentsContract.Event) -> Unit){
        val nav=LocalNavigator.currentOrThrow

        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            when(val paymentState=state.paymentState) {

                is PaymentState.StateFailure -> {
                    Napier.d("PaymentState.StateFailure",tag = "Morziz-Payments")

                    // Arguments are positional, and the fifth is the batch type only when the
                    // summary marks the batch as purchased, otherwise "". Nullable amounts pass
                    // through toString, so a missing feeAmount is sent as "null".
                    val transactionFailureModel = TransactionFailureModel(
                        summary?.batchId ?: "",
                        summary?.batchName ?: "",
                        summary?.cjrBatchType.toString(),
                        summary?.feeAmount.toString(),
                        if (summary?.isPurchased == true) summary?.cjrBatchType.toString() else "",
                        paymentState.orderId.orEmpty(),
                        summary?.feeTotal.toString(),
                        summary?.feeDiscount.toString(),
                        summary?.batchClass ?: "",
                    )

                    // This is sent once for each payment state reached, not on every recomposition.
                    // The same holds for both success events below.
                    LaunchedEffect(paymentState) {
                        onEvent(PaymentsContract.Event.HitEventForFailure(transactionFailureModel))
                    }

                    FailureComponent(
                        message = paymentState.errorMsg,
                        onEvent = onEvent
                    )
                }
                is PaymentState.StateSuccess -> {

                    val paymentSuccessModel = PaymentSuccessModel(
                        batchId=summary?.batchId ?: "",
                        batchName=summary?.batchName ?: "",
                        couponCode=state.couponId.orEmpty(),
                        totalAmt=summary?.feeAmount.toString(),
                        orderId=paymentState.orderId,
                        subTotal = summary?.feeTotal.toString(),
                        discount=summary?.feeDiscount.toString(),
                        batchType=summary?.cjrBatchType.toString(),
                        batchClass=summary?.batchClass.orEmpty(),
                    )
                    LaunchedEffect(paymentState) {
                        onEvent(PaymentsContract.Event.HitTransactionSuccessEvent(paymentSuccessModel))
                    }

                    // eventMaster is true unless the batch type text is exactly "booster". A null
                    // summary gives "null", so eventMaster is true.
                    val transactionSuccessModel = TransactionSuccessModel(
                        eventMaster=summary?.cjrBatchType.toString()!="booster",
                        batchId=summary?.batchId ?: "",
                        batchName=summary?.batchName ?: "",
                        couponCode=state.couponId.orEmpty(),
                        totalAmt=summary?.feeAmount.toString(),
                        pageId="",
                        orderId=paymentState.orderId,
                        subTotal = summary?.feeTotal.toString(),
                        discount=summary?.feeDiscount.toString(),
                        batchClass=summary?.batchClass.orEmpty(),
                    )
                    LaunchedEffect(paymentState) {
                        onEvent(PaymentsContract.Event.HitEventForSuccess(transactionSuccessModel))
                    }
                    // The success screen's button moves the state to StatePostPayment with the
                    // same orderId and willHandleSlots, which brings in AfterPurchaseComponent.
                    SuccessComponent(paymentState.orderId,onEvent,paymentState.willHandleSlots)
                }

                is PaymentState.HandleWebPayments -> {
                    Napier.d("PaymentState.HandleWebPayments",tag = "Morziz-Payments")
                    WebPaymentsComponent(state = state, onEvent = onEvent, navigator=navigator)
                }

                is PaymentState.InProgress -> {
                    ProgressBarComponent(message = paymentState.message)
                }
                is PaymentState.Exit -> {
                    // Pops with the navigator from the composition, not the webview navigator
                    // passed in as a parameter.
                    nav.pop()
                }

                        is PaymentState.StatePostPayment -> {
                            AfterPurchaseComponent(state,
                                paymentState.orderId, onEvent,paymentState.willHandleSlots)
                        }

                is PaymentState.StateSlotStatus -> {
                    // isForSlot is passed as isBooked, which chooses between the booked text and
                    // the follow-up text.
                    SlotStatusComponent(paymentState.isForSlot, onEvent)
                }
                is PaymentState.StatePending -> {
                    // A pending payment leaves the screen at once with isSuccess false and
                    // requiresRefresh true.
                    onEvent(PaymentsContract.Event.SetScreenExit(false,true))
                }

            }

        }


    }

    /**
     * Always shows a spinner. The heading below it appears only when message has visible text, so
     * null, "" and "   " all show the spinner alone.
     */
    @Composable
    private fun ProgressBarComponent(message: String? = null) {
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            if (!message.isNullOrBlank()){
                // heading
                Spacer(modifier = Modifier.padding(10.dp))
                PWCText(
                    text = message,
                    color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                    style = LocalTextStyles.current.h3Bold,
                    align = TextAlign.Center
                )
            }
        }
    }

    /**
     * Congratulates the buyer, with the batch name in bold. The single button does not leave the
     * screen; it moves the flow on to the post-payment state.
     */
    @Composable
    fun SuccessComponent(orderId:String,onEvent: (PaymentsContract.Event) -> Unit,
                         willHandleSlots : Boolean) {
        val subtext = buildAnnotatedString {
            append("You’ve successfully purchased ")
            // Bold starts here and is never popped, so everything appended after it is bold,
            // including the quotes around the name.
            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            append("'$batchName'")
        }

        StatusMessageComponent(
            heading = "🎉 Purchase Successful!",
            headingTextSpec = TextSpec(
                textColor = LocalThemeColors.current.secondaryColor.secondary_green_500
            ),
            subtext = subtext,
            button1 = "Let’s start learning! 🚀",
            lottieFileName = "files/ic_successful.json",
            onButton1Click = {
                onEvent(PaymentsContract.Event.SetPaymentState(PaymentState.StatePostPayment(orderId,willHandleSlots)))
            },
            iterations = 3
        )
    }

    /**
     * isBooked picks the heading, heading colour, animation and body text together. Continue
     * always exits with isSuccess true and requiresRefresh true, whether or not a slot was booked.
     */
    @Composable
    fun SlotStatusComponent(isBooked : Boolean,onEvent: (PaymentsContract.Event) -> Unit) {
        val subtext = buildAnnotatedString {
            if (isBooked){
                append("Get ready for an exciting experience")
            }else{
                append("Our team will reach out to you shortly to help you book your slot.")
            }
        }

        StatusMessageComponent(
            heading = if (isBooked) "🎉 Slot Booked Successfully!" else "Thanks for reaching out!",
            headingTextSpec = TextSpec(
                textColor = if (isBooked) LocalThemeColors.current.secondaryColor.secondary_green_500 else LocalThemeColors.current.greyPaletteColors.grey_900
            ),
            subtext = subtext,
            button1 = "Continue",
            lottieFileName = if (isBooked) "files/ic_successful.json" else "files/lottie_feedback.json",
            onButton1Click = {
                onEvent(PaymentsContract.Event.SetScreenExit(true,true))
            },
            iterations = 3
        )
    }

    /**
     * productSlots is the willHandleSlots flag from the payment state. It splits the flow: slot
     * products load slots and enrol, and other products load the next class schedule and exit.
     */
    @Composable
    fun AfterPurchaseComponent(
        state: PaymentsContract.State,
        orderId: String,
        onEvent: (PaymentsContract.Event) -> Unit,
        productSlots: Boolean,
    ) {
        Napier.i("AfterPurchaseComponent - willHandleSlots : $productSlots , slots = ${state.slots}", tag = "Morziz-Payments")
        // Non-slot products with no next class time yet ask for schedules. This check runs on
        // every composition pass, so the request is sent again on each pass until
        // nextClassDateTime is filled in.
        if (!productSlots && state.nextClassDateTime.isNullOrBlank()) {
            onEvent(PaymentsContract.Event.GetSchedules)
        }

        if (productSlots && state.slots.isNullOrEmpty()) {
            onEvent(PaymentsContract.Event.GetSlots)
        }

        // Runs once on entering post-payment, for slot products once their slots are in: the page
        // visit is tracked, slot products start enrolment (with no slot picked yet it waits for the
        // buyer's pick and Confirm), and other products exit positively without waiting for the button.
        LaunchedEffect(!productSlots || state.slots != null) {
            // The effect key changes the first time slots become non-null. For example, with
            // productSlots true and slots null, the key is false and the guard returns; when slots
            // arrive, the key becomes true and the effect runs again, this time past the guard.
            // For non-slot products the key is true from the first pass.
            if (productSlots && state.slots == null) return@LaunchedEffect
            postPaymentPageEvent(onEvent, productSlots)
            if (productSlots) {
                onEvent(PaymentsContract.Event.EnrollSlot)
            } else {
                onEvent(PaymentsContract.Event.SetScreenExit(true, true))
            }
        }

        // The CTA repeats the effect's branch, EnrollSlot for slot products and a positive exit
        // otherwise, so the buyer can trigger the same step again by hand. The invoice action
        // always uses this screen's orderId.
        PostPaymentComponent(
            orderId = orderId,
            handleSlots = productSlots,
            scheduledDateTime = state.nextClassDateTime,
            slots = state.slots,
            onDownloadInvoice = {
                onEvent(PaymentsContract.Event.DownloadReceipt(orderId))
            },
            onCtaClicked = {
                if (productSlots) {
                    onEvent(PaymentsContract.Event.EnrollSlot)
                } else {
                    onEvent(PaymentsContract.Event.SetScreenExit(true, true))
                }
            },
            onSlotSelected = { slot ->
                onEvent(PaymentsContract.Event.SelectSlot(slot))
            },
            onEnquiryClicked = {
                onEvent(PaymentsContract.Event.RaiseEnquiry)
            }
        )
    }

    /**
     * The body text names the batch in bold and then adds the given message, or a default support
     * line when message is null. Retry only pops the screen and sends no event, so trying again
     * starts from the screen before this one.
     */
    @Composable
    fun FailureComponent(
        message : String? = null,
        onEvent: (PaymentsContract.Event) -> Unit,
    ) {
        val navigator = LocalNavigator.currentOrThrow
        val subtext = buildAnnotatedString {
            append("Your payment for ")
            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            append("'$batchName'")
            // Ends the bold span so that only the quoted batch name is bold and the rest of the
            // sentence is normal weight.
            pop()
            append(" was unsuccessful. ${message ?: "Please try again or contact support for help."}")
        }

        StatusMessageComponent(
            heading = "⚠️ Payment Failed",
            headingTextSpec = TextSpec(
                textColor = LocalThemeColors.current.secondaryColor.secondary_red_500
            ),
            subtext = subtext,
            button1 = "Retry",
            icon = painterResource(Res.drawable.ic_fail),
            onButton1Click = {
                navigator.pop()
            }
        )
    }

    @Composable
    fun WebPaymentsComponent(state: PaymentsContract.State,
                             onEvent: (PaymentsContract.Event) -> Unit,
                             navigator: WebViewNavigator){

        // webLink wins over the state's paymentUrl. When both are null, the component returns
        // before drawing anything, so the area stays empty.
        val paymentUrl =  webLink ?: state.paymentUrl ?: return

        Napier.i("paymentUrl - $paymentUrl",tag = "Morziz-Payments")
        rememberWebViewState(paymentUrl)

        val content = WebContent.Url(paymentUrl)

        // The page reaches this handler through the bridge name "JSBridge". Each call it sends
        // becomes a screen event through WebPaymentsCallbacks.
        val jsHandler = PaymentsJsHandler(
            "JSBridge",
            WebPaymentsCallbacks(onEvent)
        )

        // Page navigation is the second channel from the payment page, alongside the JS bridge:
        // each URL change is matched by plain substring tests, not by parsing the URL.
        GenericWebComponent(
            content = content,
            handler=jsHandler,
            navigator = navigator,
            onStateChange = {
                Napier.i("onStateChange - $it",tag = "Morziz-Generic-Web")
            },
            onUrlChange={url,loadingState->

                if (url?.contains("action=exit")==true){
                    // This test runs before the afterPayment test, so a URL containing both
                    // markers is treated as an exit.
                    onEvent(PaymentsContract.Event.SetPaymentJsExit(PaymentExitJsPayload(action = "exit")))
                }else if (url?.contains("action=afterPayment")==true){
                    // For example, a URL containing action=afterPayment&order_id=123 sends
                    // EvaluateOrderStatus("123"). If there is no order_id parameter, the screen
                    // exits as a failure without a refresh.
                    val orderId:String?=getParamFromUrl(url,"order_id")
                    if (orderId!=null){
                        onEvent(PaymentsContract.Event.EvaluateOrderStatus(orderId))
                    }else{
                        onEvent(PaymentsContract.Event.SetScreenExit(
                            isSuccess=false,
                            requiresRefresh=false
                        ))
                    }
                }
                Napier.i("onUrlChange - $url , state - $loadingState",tag = "Morziz-Generic-Web")

            }
        )
    }


    /**
     * One constant key shared by every instance, so every PaymentsScreen reports the same
     * ScreenKey to Voyager whatever its batch.
     */
    companion object {
        const val SCREEN_KEY = "PaymentsScreen"
    }

    override val key: ScreenKey
        get() = SCREEN_KEY

}
