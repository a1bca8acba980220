/*
 * Loads the plans of one commodity, lists that plan's subscription options with the longest one
 * preselected, and buys the chosen option through Google Play Billing. readIntentExtras asks the
 * view model for plans, and the commodityPlan observer picks the matching plan, shows its options
 * and then shows either the trial-ended layout or the trial steps. A CTA tap asks the view model
 * for a server order; its id arrives through initiatedOrder, which opens a billing connection,
 * queries product details and launches the purchase flow. The PurchasesUpdatedListener hands the
 * result to handlePurchaseResult, which verifies the purchase or cancels the order, and a
 * paymentOrder emission moves on to the curriculum screen. purchaseInProgress blocks further taps
 * and plan changes until a cancel or failure result clears it.
 */
package com.fendavo.ui.plans.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.data.model.TrialInfo
import com.fendavo.data.remote.response.Plan
import com.fendavo.data.remote.response.common.CommodityProductSubscription
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.google.common.collect.ImmutableList
import app.ui.binding.SubscriptionPlanBinding as ActivitySubscriptionPlanBinding
import app.di.ActivityInjector
import app.ui.ToastHelper
import javax.inject.Inject
import subscription.ui.SubscriptionAdapter as SubscriptionPlanAdapter
import app.trial.list.TrialInfoAdapter
import utils.AnalyticsEvent
import utils.hide
import app.util.logError
import app.util.ViewHelper.smoothScrollHorizontally as scrollToPosition
import utils.show
import app.payment2.PaymentViewModel as SubscriptionPlanViewModel

class SubscriptionPlanActivity : BaseActivity<ActivitySubscriptionPlanBinding, SubscriptionPlanViewModel>() {

    /**
     * Read from the intent, or "" when the extra is missing, and used both to load plans and to
     * pick the matching plan from the response.
     */
    private lateinit var commodityId: String
    private lateinit var productId: String
    /**
     * Set by the commodityPlan observer; updateSelectedPlan changes the isSelected flags of its
     * subscriptions in place.
     */
    private lateinit var subscriptionPlan: Plan
    private var trialEnded: Boolean = false
    /**
     * Server order id from initiatedOrder; handlePurchaseResult reads it to verify, cancel and
     * log, so a billing result before that emission would hit an uninitialized lateinit.
     */
    private lateinit var orderId: String
    /**
     * Both price and selectedPrice hold the payable amount of the selected option; price is used
     * in payment event logs, selectedPrice is sent to initiateOrder.
     */
    private var price: Double = 0.0
    private lateinit var currency: String
    private lateinit var commodityName: String
    /**
     * Matched against each offer's base plan id when the billing flow starts.
     */
    private lateinit var selectedSubscriptionId: String
    private var selectedPrice: Double = 0.0
    /**
     * Set after an order is requested and cleared only in the cancel and failure branches of
     * handlePurchaseResult.
     */
    private var purchaseInProgress = false

    /**
     * Play may deliver a null list; orEmpty turns it into an empty one, so a null list with code 0
     * still falls to the failure branch.
     */
    private val billingListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchaseResult(billingResult, purchases.orEmpty())
    }

    /**
     * Built at construction from FendaVoApp.INSTANCE, because the activity cannot yet serve as a
     * context before onCreate.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(FendaVoApp.INSTANCE).setListener(billingListener)
            .enablePendingPurchases().build()

    @Inject
    lateinit var trialInfoAdapter: TrialInfoAdapter

    @Inject
    lateinit var subscriptionPlanAdapter: SubscriptionPlanAdapter

    @Inject
    lateinit var trialInfoLinearLayoutManager: LinearLayoutManager

    /**
     * Each RecyclerView gets its own layout manager field, since a LayoutManager can be attached
     * to only one RecyclerView at a time.
     */
    @Inject
    lateinit var subscriptionPlanLinearLayoutManager: LinearLayoutManager

    override fun getScreenName() = "SubscriptionPlanActivity"

    override fun inflateBinding() = ActivitySubscriptionPlanBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_subscription_plan

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectSubscriptionPlan(this)
    }

    /**
     * Listeners are set up before readIntentExtras starts the plan load; both back arrows close
     * the screen and send the same CLOSE event.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupListeners()
        readIntentExtras()
        binding.apply {
            ivBackLeft.setOnClickListener {
                onBackPressed()
                viewModel.trackEvent(AnalyticsEvent.CLOSE.eventName)
            }
            ivBackRight.setOnClickListener {
                onBackPressed()
                viewModel.trackEvent(AnalyticsEvent.CLOSE.eventName)
            }
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.subscriptionLoading.observe(this) { isLoading ->
            setLoading(isLoading)
        }
        // first throws when no plan in the response has commodityId; when subscriptions is null,
        // showPlans is skipped and no option is preselected.
        viewModel.commodityPlan.observe(this) {
            commodityName = it.title
            it.plans.first { it.commodityId == commodityId }.let {
                subscriptionPlan = it
                productId = it.product.id
                it.product.subscriptions?.let { it1 -> showPlans(it1) }
                // Trial steps are fetched only when the trial has not ended; otherwise the
                // resubscribe layout replaces them.
                if (trialEnded)
                    showTrialEndedLayout()
                else
                    viewModel.fetchTrialInfo()
            }
        }

        // Both the purchase and order loading streams dim the content to half opacity and show the
        // spinner while true.
        viewModel.purchaseLoading.observe(this) { isProcessing ->
            updateButtonsAlpha(!isProcessing)
            setLoading(isProcessing)
        }

        // Every initiated order starts a fresh billing connection with the product and the option
        // selected at tap time.
        viewModel.initiatedOrder.observe(this) { initiateOrderData ->
            orderId = initiateOrderData.id
            startBillingConnection(productId, selectedSubscriptionId)
        }

        viewModel.orderLoading.observe(this) {
            updateButtonsAlpha(!it)
            setLoading(it)
        }
        // An emitted payment order marks success; finish removes this screen so back does not
        // return to the plan list.
        viewModel.paymentOrder.observe(this) {
            viewModel.completePaymentFlow()
            startActivity(
                CurriculumBaseActivity.createIntent(
                    this,
                    false,
                    null
                )
            )
            finish()
        }
        viewModel.trialInfo.observe(this) { showTrialInfo(it) }
    }


    /**
     * The two CTAs send the same order request and differ only in the analytics event, because
     * each layout shows a different button.
     */
    private fun setupListeners() = with(binding) {
        btnCta.setOnClickListener {
            if (purchaseInProgress) return@setOnClickListener
            viewModel.initiateOrder(productId, selectedSubscriptionId, selectedPrice)
            purchaseInProgress = true
            viewModel.trackEvent(AnalyticsEvent.START_TRIAL_BTN.eventName, selectedSubscriptionId)
        }
        btnMakePayment.setOnClickListener {
            if (purchaseInProgress) return@setOnClickListener
            viewModel.initiateOrder(productId, selectedSubscriptionId, selectedPrice)
            purchaseInProgress = true
            viewModel.trackEvent(AnalyticsEvent.RESUBSCRIBE_BTN.eventName, selectedSubscriptionId)
        }
        // Selection is ignored during a purchase, so the option sent to billing cannot change
        // after the order is created.
        subscriptionPlanAdapter.setItemSelectionListener { position, subscription ->
            if (purchaseInProgress) return@setItemSelectionListener
            selectedSubscriptionId = subscription.id
            price = subscription.price.payable
            currency = subscription.price.currency
            selectedPrice = subscription.price.payable
            updateSelectedPlan(position)
            viewModel.trackEvent(AnalyticsEvent.PLAN.eventName, selectedSubscriptionId)
        }
    }

    /**
     * Exactly one option ends up selected, then the whole list is resubmitted; for position 1 of
     * three options the flags become false, true, false.
     */
    private fun updateSelectedPlan(position: Int) {
        for (i in subscriptionPlan.product.subscriptions!!.indices) {
            subscriptionPlan.product.subscriptions?.get(i)?.isSelected = i == position
        }
        subscriptionPlan.product.subscriptions?.let { subscriptionPlanAdapter.setItems(it) }
    }

    private fun readIntentExtras() = with(getIntent()) {
        this@SubscriptionPlanActivity.commodityId = getStringExtra("EXTRA_COMMODITY_ID") ?: ""
        trialEnded = getBooleanExtra("EXTRA_IS_TRIAL_ENDED", false)
        viewModel.loadCommodityPlans(listOf(commodityId))
    }

    /**
     * The option with the most durationDays is flagged best value and preselected; for 30, 90 and
     * 365 days the 365-day option wins, and ties go to the first. An empty list throws on the !!.
     */
    private fun showPlans(commodityPlans: List<CommodityProductSubscription>) {
        val bestValueSubscription = commodityPlans.maxByOrNull { it.durationDays }!!
        bestValueSubscription.bestValue = true
        bestValueSubscription.isSelected = true
        selectedSubscriptionId = bestValueSubscription.id
        price = bestValueSubscription.price.payable
        currency = bestValueSubscription.price.currency
        selectedPrice = bestValueSubscription.price.payable

        // This is the first item flagged bestValue, which is the chosen option unless an earlier
        // item already carried the flag.
        val bestValuePosition = commodityPlans.indexOfFirst { it.bestValue }
        binding.rvPricing.run {
            adapter = subscriptionPlanAdapter
            layoutManager = subscriptionPlanLinearLayoutManager
        }
        subscriptionPlanAdapter.setItems(commodityPlans)
        scrollToPosition(
            subscriptionPlanLinearLayoutManager,
            this,
            bestValuePosition,
            false
        )
        binding.nsv.show
        // In the trial-ended layout the bottom actions stay hidden and btnMakePayment serves as
        // the CTA.
        if (!trialEnded) {
            binding.clBottomActions.show
        }
    }

    /**
     * Swaps the trial layout for the resubscribe layout: the back arrow moves right, the trial
     * text and trial steps hide, and the payment button shows.
     */
    private fun showTrialEndedLayout() {
        binding.ivBackRight.show
        binding.btnMakePayment.show
        binding.ivBackLeft.hide
        binding.tvTryFendaVo.hide
        binding.clBottomActions.hide
        binding.ivBarChart.show
        binding.tvContinueLearning.show
        binding.tvChoosePlan.show
        binding.clTrialInfo.hide
    }

    /**
     * The first and last steps are flagged for the adapter; a single step gets both flags, and a
     * null list leaves the adapter attached but empty.
     */
    private fun showTrialInfo(trialInfo: List<TrialInfo>?) {
        trialInfo?.firstOrNull()?.apply {
            isFirst = true
        }
        trialInfo?.lastOrNull()?.apply {
            isLast = true
        }
        binding.rvHowTrialWorks.run {
            adapter = trialInfoAdapter
            layoutManager = trialInfoLinearLayoutManager
        }
        trialInfo?.let { trialInfoAdapter.setItems(it) }
    }

    private fun setLoading(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            pbLoading.show
            pbText.show
        } else {
            pbLoading.hide
            pbText.hide
        }
    }

    /**
     * True restores full opacity; false dims the scroll content and the bottom actions to 0.5
     * while an order or purchase is pending.
     */
    private fun updateButtonsAlpha(orderInitiated: Boolean) = with(binding) {
        if (orderInitiated) {
            nsv.alpha = 1.0f
            clBottomActions.alpha = 1.0f
        } else {
            nsv.alpha = 0.5f
            clBottomActions.alpha = 0.5f
        }
    }

    // Reconnects on disconnect; queries product details once the billing setup succeeds
    private fun startBillingConnection(productId: String, subscriptionId: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is the Play Billing OK response.
                if (billingResult.responseCode == 0) {
                    queryProductDetails(productId, subscriptionId)
                } else {
                    // No billing service (e.g. no Play Store): the order ends unpaid, as a failed purchase.
                    handlePurchaseResult(billingResult, emptyList())
                }
            }

            // Retries right away with the same ids on every disconnect, with no limit or delay.
            override fun onBillingServiceDisconnected() {
                startBillingConnection(productId, subscriptionId)
            }
        })
    }

    /**
     * Asks for one product of type "subs", the Play Billing subscription product type.
     */
    private fun queryProductDetails(productId: String, subscriptionId: String) {
        val productQueryList = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType("subs")
            .build()

        val queryProductDetailsParams =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(ImmutableList.of(productQueryList))
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            onProductDetailsResponse(subscriptionId, productId, billingResult, productDetailsList)
        }
    }

    /**
     * An empty list, or one without productId, only shows a toast and launches no flow.
     */
    private fun onProductDetailsResponse(
        subscriptionId: String,
        productId: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (productDetailsList.isNotEmpty()) {
            val productDetails = productDetailsList.firstOrNull { it.productId == productId }
            productDetails?.let { launchBillingFlow(it, subscriptionId) } ?: run {
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
        }
    }

    private fun launchBillingFlow(productDetails: ProductDetails, subscriptionId: String) {
        // The offer whose base plan id equals the selected subscription id supplies the token; without a
        // match a toast is shown and no flow starts.
        val offerToken = productDetails.subscriptionOfferDetails
            ?.firstOrNull { it.basePlanId == subscriptionId }?.offerToken

        offerToken?.let { token ->
            val billingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(token)
                            .build()
                    )
                )
                .build()

            // Launching needs a connected client; when the client is not ready the user sees a
            // toast instead.
            if (billingClient.isReady) {
                billingClient.launchBillingFlow(this, billingParams)

            } else {
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
            }
        } ?: run {
            ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
        }
    }

    private fun handlePurchaseResult(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        when {
            billingResult.responseCode == 0
                    && purchases.isNotEmpty() -> {
                // The result code 0 branch also needs a non-empty list; code 0 with no purchases
                // falls to the else branch and cancels the order. The purchase must list productId
                // among its products, otherwise only a toast is shown.
                val purchase = purchases
                    .firstOrNull { it.products.any { product -> product == productId } }
                if (purchase == null) {
                    ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                    return
                }
                // Sends the server order id, the Play order id ("" when null) and the purchase
                // token; the COMPLETED log carries the result code, which is "0", as its reason.
                viewModel.verifyPurchase(this.orderId, purchase.orderId ?: "", purchase.purchaseToken)
                viewModel.trackEvent(AnalyticsEvent.PAYMENT_DIALOG_SUBSCRIBE_BTN.eventName)
                viewModel.logPaymentEvent(
                    orderId = this.orderId,
                    amount = price.toString(),
                    currency = currency,
                    eventType = "COMPLETED",
                    failureReason = billingResult.responseCode.toString(),
                    commodityName = commodityName
                )
            }

            // Result code 1 is tracked as a dialog cancel; every other code also shows a toast and
            // logs the code with the debug message as an error.
            billingResult.responseCode == 1 -> {
                // Cancelling restores full opacity, hides the spinner and clears
                // purchaseInProgress so the user can pick again and retry.
                viewModel.cancelOrder(orderId)
                updateButtonsAlpha(true)
                setLoading(false)
                purchaseInProgress = false
                viewModel.trackEvent(AnalyticsEvent.PAYMENT_DIALOG_CANCEL.eventName)
                viewModel.logPaymentEvent(
                    orderId = this.orderId,
                    amount = price.toString(),
                    currency = currency,
                    eventType = "FAILED",
                    failureReason = billingResult.responseCode.toString(),
                    commodityName = commodityName
                )
            }

            else -> {
                viewModel.cancelOrder(orderId)
                updateButtonsAlpha(true)
                setLoading(false)
                purchaseInProgress = false
                ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                logError(billingResult.responseCode.toString() + " : " + billingResult.debugMessage)
                viewModel.logPaymentEvent(
                    orderId = this.orderId,
                    amount = price.toString(),
                    currency = currency,
                    eventType = "FAILED",
                    failureReason = billingResult.responseCode.toString(),
                    commodityName = commodityName
                )
            }
        }
    }

    /**
     * Releases the Play connection whenever the screen stops; the next order opens one again
     * through startBillingConnection.
     */
    override fun onStop() {
        super.onStop()
        billingClient.endConnection()
    }

    companion object {

        /**
         * The extra keys must match those read in readIntentExtras; trialEnded defaults to false,
         * which shows the trial layout.
         */
        fun createIntent(context: Context, commodityId: String, trialEnded: Boolean = false) =
            Intent(
                context,
                SubscriptionPlanActivity::class.java
            ).apply {
                putExtra("EXTRA_COMMODITY_ID", commodityId)
                putExtra("EXTRA_IS_TRIAL_ENDED", trialEnded)
            }
    }
}
