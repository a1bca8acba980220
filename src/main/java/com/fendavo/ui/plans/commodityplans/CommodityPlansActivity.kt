/*
 * Shows a list of purchasable plans and takes the user through choosing one and paying for it. The
 * commodity ids passed in the intent are sent to the view model to fetch the plans. Tapping a
 * plan, or choosing it from its intro video, stores that plan's details in the activity's fields.
 * Tapping a plan also fetches its price, and the arriving price opens the payment sheet. "Pay now"
 * on the sheet starts an order: if the order has a Razorpay id, the payment screen runs for a
 * result, and otherwise the flow goes straight to curriculum onboarding. The selection fields must
 * be set before the sheet or an order reads them.
 */
package com.fendavo.ui.plans.commodityplans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.InitiateOrderProduct
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.Plan
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.fendavo.data.remote.response.common.Video
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.payment.PaymentActivity
import javax.inject.Inject
import app.ui.binding.ActivityCommodityPlansBinding
import app.purchase.PurchaseViewModel as CommodityPlansViewModel
import app.util.hide
import app.util.show
import vg.WebViewHelper
import app.util.SlideContentType
import app.util.CheckoutAction as TrackingEvent
import app.util.Resource
import app.util.Event
import app.image.ImageLoader
import app.ui.ToastHelper
import app.loading.LoadingDialogFragment
import app.tracking.UserTracker
import app.plans.ui.PlanAdapter
import app.base.BaseActivity
import app.coupon.CouponDialog
import app.di.ActivityInjector

/**
 * BaseActivity supplies `binding` and `viewModel`. This class fills in its hooks for the layout,
 * injection, binding inflation and screen name.
 */
class CommodityPlansActivity : BaseActivity<ActivityCommodityPlansBinding, CommodityPlansViewModel>() {

    /**
     * Set from the order or payment result just before `openCurriculumOnboarding` reads it.
     */
    private lateinit var curriculumId: String
    /**
     * These selection fields are assigned together by the plan tap listener and by the video
     * result in `onActivityResult`. If the sheet or an order reads them before any selection, the
     * lateinit access throws.
     */
    private lateinit var commodityId: String
    private lateinit var commodityType: String
    private lateinit var commodityProductId: String
    private var commodityName: String? = null
    private lateinit var commodityPrice: CommodityProductPrice
    /**
     * Set in `startRazorpayPayment` and read again when the payment screen returns with request
     * code 1000.
     */
    private lateinit var commodityOrderId: String
    private lateinit var razorpayOrderId: String

    @Inject
    lateinit var planAdapter: PlanAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var sharedPaymentInfoViewModel: SharedPaymentInfoViewModel

    /**
     * Holds only the most recently shown dialog, so an earlier one that was replaced can no longer
     * be dismissed through it.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null
    /**
     * Assigned when the plan data is bound. Touching it from a listener before then throws.
     */
    private lateinit var plans: List<Plan>
    /**
     * Each call to `showPaymentInfoSheet` replaces this with a new instance, and dismiss calls
     * reach only the latest one.
     */
    private var paymentInfoBottomSheet: CouponDialog? = null

    override fun getLayoutResId(): Int =
        R.layout.activity_commodity_plans

    override fun injectDependencies(activityComponent: ActivityInjector) = activityComponent.injectCommodityPlans(this)

    override fun inflateBinding() = ActivityCommodityPlansBinding.inflate(layoutInflater)

    override fun getScreenName(): String =
        "CommodityPlansActivity"

    companion object {
        /**
         * The list goes under the same key that `readCommodityIdsFromIntent` reads back.
         */
        fun createIntent(context: Context, commodityIds: ArrayList<String>): Intent =
            Intent(context, CommodityPlansActivity::class.java).apply {
                putStringArrayListExtra("EXTRA_COMMODITY_IDS", commodityIds)
            }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        readCommodityIdsFromIntent()
        setUpListeners()
    }

    /**
     * Wires view-model and shared sheet events to handlers. Price, plan and payment results drive
     * the screen; the sheet's pay, connect and cancel events come back through
     * `sharedPaymentInfoViewModel`.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getPlanLoading().observe(this) { togglePlansProgress(it) }
        viewModel.getPriceLoading().observe(this) { handleOrderLoading(it) }
        // A null price is ignored, so the sheet opens only for a real price.
        viewModel.getPrice().observe(this) { it?.let(::onPriceUpdated) }
        viewModel.getPlanData().observe(this) { onPlanDataLoaded(it) }

        viewModel.getInitiateLoading().observe(this) { togglePaymentProgress(it) }
        viewModel.getPaymentLoading().observe(this) { toggleLoadingAndContent(it) }
        viewModel.getInitiateData().observe(this) { onInitiateOrderResult(it) }
        viewModel.getPaymentData().observe(this) { it?.let(::onPaymentOrderResult) }
        // The sheet reports its choices through the shared view model instead of calling back into
        // this activity.
        sharedPaymentInfoViewModel.paymentEvent.observe(this) { onPayNowClicked(it) }
        sharedPaymentInfoViewModel.successEvent.observe(this) { onWhatsAppConnectClicked(it) }
        sharedPaymentInfoViewModel.cancelEvent.observe(this) { clearPlanSelection(it) }
    }

    private fun onCrossClicked(v: View) { finish() }

    private fun togglePlansProgress(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            loadingProgress.show()
            progressText.show()
        } else {
            loadingProgress.hide()
            progressText.hide()
        }
    }

    /**
     * Shows a blocking dialog while the price for a tapped plan loads.
     */
    private fun handleOrderLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog(getString(R.string.label_please_wait), getString(R.string.msg_initiating_payment))
        else {
            // When loading ends, the dialog closes. The price observer opens the sheet.
            dismissLoadingDialog()
        }
    }

    /**
     * Made non-cancelable so the user cannot dismiss it while the request is still running.
     */
    private fun showLoadingDialog(title: String, message: String) {
        loadingDialogFragment = LoadingDialogFragment.create(title, message).apply {
            isCancelable = false
            showSafely(supportFragmentManager, "LoadingDialogFragment")
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialogFragment?.dismiss()
    }

    /**
     * Runs after a plan tap leads to `fetchProductPrice`. It stores the new price before opening
     * the sheet, because the sheet and a later pay-now both read `commodityPrice`.
     */
    private fun onPriceUpdated(commodityPrice: CommodityProductPrice) {
        this.commodityPrice = commodityPrice
        dismissLoadingDialog()
        showPaymentInfoSheet(false)
    }

    /**
     * The `!!` throws if the view model posts a null plan payload.
     */
    private fun onPlanDataLoaded(commodityData: CommodityPlanData?) {
        bindCommodityPlanData(commodityData!!)
    }

    private fun togglePaymentProgress(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            loadingProgress.show()
            progressText.show()
        } else {
            loadingProgress.hide()
            progressText.hide()
        }
    }

    /**
     * Used for the payment-submission stage. It hides the whole content while the request runs and
     * restores each view afterwards.
     */
    private fun toggleLoadingAndContent(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            loadingProgress.show()
            progressText.show()
            // The content views are hidden while the payment loads and shown again when it ends.
            hideContent()
        } else {
            loadingProgress.hide()
            progressText.hide()
            plansList.show()
            crossIcon.show()
            bannerImage.show()
            headingText.show()
            subtitleText.show()
        }
    }

    /**
     * With a Razorpay order id, the payment screen is started. Without one, no payment screen
     * runs: the content is hidden, and onboarding opens for the product's `resId`.
     */
    private fun onInitiateOrderResult(resource: Resource) = with(resource) {
        (data as InitiateOrderData?)?.let { initiateData ->
            if (initiateData.razorpayOrderId != null) startRazorpayPayment(initiateData)
            else {
                hideContent()
                curriculumId = initiateData.product.resId
                finishOrderFlow(initiateData.product)
            }
        }
    }

    /**
     * A payment that completes takes the curriculum id from the returned product, opens
     * onboarding, resets the view model and marks the user as pro for tracking.
     */
    private fun onPaymentOrderResult(data: PaymentOrderData) {
        curriculumId = data.product.id
        binding.apply {
            paymentInfoBottomSheet?.dismiss()
            openCurriculumOnboarding()
            viewModel.resetState()
            UserTracker.getInstance(this@CommodityPlansActivity)
                .setUserAttribute("user_is_pro", true)
        }
    }

    /**
     * Needs `commodityPrice` and `commodityProductId` to be set already. `isRetry` is true only
     * when it is reopened after a failed or incomplete payment.
     */
    private fun showPaymentInfoSheet(isRetry: Boolean) {
        paymentInfoBottomSheet = CouponDialog
            .newInstance(
                name = commodityName ?: "UNKNOWN",
                price = commodityPrice,
                productId = commodityProductId,
                null,
                isRetry
            )
            .apply { showSafely(supportFragmentManager, "PaymentInfoBottomSheet") }
    }

    /**
     * The pair's first value says whether payment is required, and the second is an optional
     * coupon code. If the pair is null, the order is sent with no coupon and `paymentRequired`
     * false.
     */
    private fun onPayNowClicked(couponCode: Event<Pair<Boolean, String?>>) {
        val pair = couponCode.data
        viewModel.apply {
            initiateOrder(
                orderUniqueId = commodityProductId,
                amount = commodityPrice.discounted,
                coinsNeeded = commodityPrice.redeemCoins,
                currency = commodityPrice.currency,
                null,
                couponCode = pair?.second,
                paymentRequired = pair?.first ?: false
            )
            // Tracking uses `commodityId`, while the order is keyed by `commodityProductId`.
            logOption(TrackingEvent.PAY_NOW.label, commodityId)
        }
    }

    private fun onWhatsAppConnectClicked(it: Event<*>) {
        viewModel.apply {
            // The plan name is appended directly to the URL from the view model.
            WebViewHelper.launch(this@CommodityPlansActivity, whatsAppConnectUrl + commodityName)
            logOption(TrackingEvent.WA_CONNECT.label, commodityId)
        }
    }

    /**
     * Only an event whose data is true clears the selection. A false or null payload leaves the
     * list unchanged.
     */
    private fun clearPlanSelection(shouldClear: Event<Boolean>) {
        if (shouldClear.data == true) {
            plans.forEach { it.isSelected = false }
            planAdapter.setItems(plans)
        }
    }

    /**
     * Request 100 returns from a plan's intro video, and request 1000 returns from the payment
     * screen. Any other combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100: plan intro video, which returns the chosen plan with result 101
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                data.getBundleExtra("COMMODITY_DATA")?.let {
                    val planId = it.getString("EXTRA_COMMODITY_ID")
                    if (planId.isNullOrBlank()) ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                    else {
                        plans.forEach { plan -> plan.isSelected = false }
                        // `single` throws if no plan, or more than one, has the returned id.
                        val plan = plans.single { plan -> plan.commodityId == planId }
                        commodityId = plan.commodityId
                        commodityType = plan.product.category
                        commodityProductId = plan.product.id
                        commodityName = plan.title
                        commodityPrice = plan.product.price
                        // Clearing every plan first and then setting this one keeps at most one
                        // plan selected.
                        plan.isSelected = true
                        planAdapter.setItems(plans)
                        val requiredPlan = plans.find { it.commodityId == planId }
                        if (requiredPlan != null) showPaymentInfoSheet(false)
                        else ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
                    }
                } ?: ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
            }
        } else if (requestCode == 1000) {
            // 1000: payment screen; 1001 carries the payment result, 1002 means it failed
            when (resultCode) {
                // The payment id and the signature must both be present before the payment is
                // submitted with the stored order ids.
                1001 -> {
                    data?.getBundleExtra("PAYMENT_DATA")?.let {
                        val paymentId = it.getString("RAZORPAY_PAYMENT_ID")
                        val signature = it.getString("RAZORPAY_SIGNATURE")
                        // If either value is missing, the sheet reopens in retry mode and the
                        // order is fetched again, the same as an explicit failure.
                        if (paymentId.isNullOrBlank() || signature.isNullOrBlank()) {
                            showPaymentInfoSheet(true)
                            viewModel.fetchOrder(commodityOrderId)
                            ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                        } else viewModel.submitPayment(
                            commodityOrderId,
                            razorpayOrderId,
                            paymentId,
                            signature
                        )
                    } ?: run {
                        showPaymentInfoSheet(true)
                        viewModel.fetchOrder(commodityOrderId)
                        ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                    }
                }
                // An explicit failure takes the same retry path: the sheet reopens with `isRetry`
                // true.
                1002 -> {
                    showPaymentInfoSheet(true)
                    viewModel.fetchOrder(commodityOrderId)
                    ToastHelper.showToast(this, getString(R.string.err_msg_payment_err))
                }
            }
        }
    }

    /**
     * Finishes the flow for an order that needed no payment, mirroring `onPaymentOrderResult`.
     */
    private fun finishOrderFlow(product: InitiateOrderProduct) {
        paymentInfoBottomSheet?.dismiss()
        openCurriculumOnboarding()
        viewModel.resetState()
        UserTracker.getInstance(this@CommodityPlansActivity)
            .setUserAttribute("user_is_pro", true)
    }

    /**
     * If the intent has no ids, nothing is fetched and the list stays empty.
     */
    private fun readCommodityIdsFromIntent() {
        intent.getStringArrayListExtra("EXTRA_COMMODITY_IDS")?.let { viewModel.fetchCommodityPlans(it) }
    }

    private fun setUpListeners() {
        // Tapping an unselected plan stores its details, fetches its price (which opens the sheet)
        // and logs the tap. The tap then toggles: plan A selected and plan B tapped leaves only B
        // selected, while tapping A again deselects it without a fetch.
        planAdapter.setItemSelectionListener { position, data ->
            if (!data.isSelected) {
                commodityId = data.commodityId
                commodityType = data.product.category
                commodityProductId = data.product.id
                commodityName = data.title
                commodityPrice = data.product.price
                viewModel.fetchProductPrice(data.product.id)
                viewModel.logOption(TrackingEvent.PLAN.label, data.commodityId)
            }
            // The adapter's item is matched back to the activity's own list by commodity id, so
            // the flags change on the list that is passed to `setItems`.
            val plan = plans.single { it.commodityId == data.commodityId }
            val selected = !data.isSelected
            if (selected) plans.forEach { it.isSelected = false }
            plan.isSelected = selected
            planAdapter.setItems(plans)
        }

        // Uses the video list of the first benefit whose category is the VIDEO_IMAGE label. With
        // no such benefit, or an empty list, only a toast is shown.
        planAdapter.setItemThumbnailSelectionListener { position, data ->
            val introVideoInfo = data.benefits
                .find { it.category == SlideContentType.VIDEO_IMAGE.label }
                ?.video
            if (introVideoInfo.isNullOrEmpty()) {
                ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
            } else {
                val intent = CommonVideoActivity.createVideoIntent(
                    context = this,
                    action = "VIEW_PLAN_INTRO",
                    commodityId = data.commodityId,
                    videoList = ArrayList<Parcelable>(introVideoInfo)
                )
                // Request code 100 routes the chosen plan back through `onActivityResult`.
                startActivityForResult(intent, 100)
                viewModel.logOption(TrackingEvent.PLAN_VIDEO.label, data.commodityId)
            }
        }
        binding.crossIcon.setOnClickListener(::onCrossClicked)
    }

    /**
     * Loads the banner with a gray placeholder and error image, fills in the texts, attaches the
     * injected adapter and layout manager, and keeps the plans list for later selection changes.
     */
    private fun bindCommodityPlanData(data: CommodityPlanData) = with(binding) {
        ImageLoader.with(this@CommodityPlansActivity)
            .load(data.banner)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(bannerImage)
        headingText.text = data.title
        subtitleText.text = data.subTitle
        plansList.apply {
            adapter = planAdapter
            layoutManager = linearLayoutManager
        }
        plans = data.plans
        planAdapter.setItems(plans)
    }

    /**
     * Hides the same five views that `toggleLoadingAndContent` shows again.
     */
    private fun hideContent() = with(binding) {
        plansList.hide()
        crossIcon.hide()
        bannerImage.hide()
        headingText.hide()
        subtitleText.hide()
    }

    /**
     * Stores both order ids before launching, because the result for request 1000 needs them for
     * submit or refetch. A missing Razorpay id becomes an empty string.
     */
    private fun startRazorpayPayment(data: InitiateOrderData) {
        commodityOrderId = data.id
        razorpayOrderId = data.razorpayOrderId ?: ""
        val intent = PaymentActivity.createIntent(
            context = this@CommodityPlansActivity,
            orderId = data.id,
            razorpayKey = getString(R.string.RAZORPAY_KEY_ID),
            razorpayOrderId = data.razorpayOrderId ?: "",
            userName = "",
            amount = data.amount,
            commodityName = "UNKNOWN",
            phoneNumber = data.userPhn,
            batchType = "",
            currency = data.currency
        )
        startActivityForResult(intent, 1000)
        // The sheet is dismissed only after the payment screen has been started.
        paymentInfoBottomSheet?.dismiss()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes the system finish activities above an existing instance of the
     * target in the task rather than stacking a new one on them.
     */
    private fun openCurriculumOnboarding() {
        val intent = CommonVideoActivity
            .createCurriculumIntent(
                context = this,
                action = "VIEW_CURRICULUM_ONBOARDING",
                curriculumId = curriculumId,
                commodityId = commodityId!!
            )
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
        startActivity(intent)
    }
}
