/*
 * Shows the plans for the commodity ids passed in the launch intent and takes the user through
 * buying one. Tapping a plan stores it as the current selection and asks the view model for its
 * price. When the price arrives, a payment bottom sheet opens. Pay Now on that sheet goes through
 * the shared view model and starts an order. A Razorpay order id in the reply opens
 * PaymentActivity, and its result leads to verifyPayment; with no order id the purchase completes
 * at once. The selection fields are lateinit, so paying before any plan is chosen throws
 * UninitializedPropertyAccessException.
 */
package com.fendavo.ui.commodityplans

import plans.CommodityPlansViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.InitiateOrderProduct
import com.fendavo.data.remote.response.Plan
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.fendavo.data.remote.response.common.Video
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.utils.common.TrackingEvent
import com.fendavo.utils.common.InformationType
import com.moe.pushlibrary.MoEHelper
import helpers.hide
import helpers.show
import databinding.ActivityCommodityPlansBinding
import base.BaseActivity
import di.ActivityComponent
import loading.LoadingDialogFragment
import paymentsheet.PaymentInfoBottomSheet
import planlist.PlanAdapter
import helpers.WhatsAppHelper
import messages.MessageHelper
import javax.inject.Inject

/**
 * Binds the plan list, selection state and payment flow to three view models: its own, the
 * injected shared payment-info one, and the LiveData each of them exposes.
 */
class CommodityPlansActivity :
    BaseActivity<CommodityPlansViewModel, ActivityCommodityPlansBinding>() {

    companion object {
        /**
         * createIntent stores the id list under this key, and loadCommodityIds reads it back from
         * the intent.
         */
        private const val EXTRA_COMMODITY_IDS = "EXTRA_COMMODITY_IDS"

        /**
         * Takes an ArrayList because putStringArrayListExtra accepts only that type.
         */
        fun createIntent(context: Context, commodityIds: ArrayList<String>): Intent {
            return Intent(context, CommodityPlansActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_COMMODITY_IDS, commodityIds)
            }
        }
    }

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var planAdapter: PlanAdapter

    @Inject
    lateinit var sharedPaymentInfoViewModel: SharedPaymentInfoViewModel

    /**
     * Assigned only in bindPlanData. The listeners and result handlers change isSelected on these
     * same objects in place and then resubmit the list, so any of them running before plan data
     * arrives throws.
     */
    private lateinit var plans: List<Plan>
    /**
     * Holds the current selection together with productGroupId, commodityId, planType and
     * commodityPrice. They are set when a plan is tapped or when a plan is chosen from the video
     * screen, and read later by the sheet and by Pay Now.
     */
    private lateinit var commodityProductId: String
    private var productGroupId: String? = null
    private lateinit var commodityId: String
    /**
     * This and razorpayOrderId are set in startPayment and read back when the payment result
     * 1000/1001 is passed to verifyPayment.
     */
    private lateinit var commodityOrderId: String
    private lateinit var razorpayOrderId: String
    private lateinit var curriculumId: String
    private var planType: String? = null
    private lateinit var commodityPrice: CommodityProductPrice
    /**
     * Kept so the sheet can be dismissed when payment starts or the purchase completes. Each
     * showPaymentInfoSheet call replaces it.
     */
    private var paymentInfoBottomSheet: PaymentInfoBottomSheet? = null
    private var loadingDialogFragment: LoadingDialogFragment? = null // To hold the DialogFragment reference

    override fun screenName(): String = "CommodityPlansActivity"

    override fun layoutResId(): Int = R.layout.activity_commodity_plans

    override fun inflateBinding(): ActivityCommodityPlansBinding =
        ActivityCommodityPlansBinding.inflate(layoutInflater)

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // plansLoading, priceLoading and orderLoading all toggle the same progress views, so
        // whichever emits last decides whether they are visible.
        viewModel.plansLoading.observe(this) { b ->
            if (b) {
                binding.pbLoading.show()
                binding.pbText.show()
            } else {
                binding.pbLoading.hide()
                binding.pbText.hide()
            }
        }
        // When initiation ends, the loading dialog is closed and the sheet is shown without the
        // error flag.
        viewModel.initiatingPayment.observe(this) {
            if (it) {
                val message = getString(R.string.label_please_wait)
                val description = getString(R.string.msg_initiating_payment)
                showLoadingDialog(message, description)
            } else {
                dismissLoadingDialog()
                showPaymentInfoSheet(false)
            }
        }
        // The fetched price replaces the plan's own price, which the selection listener stored
        // first, and then opens the sheet.
        viewModel.commodityProductPrice.observe(this) { commodityPrice ->
            this.commodityPrice = commodityPrice
            dismissLoadingDialog()
            showPaymentInfoSheet(false)
        }
        viewModel.commodityPlanData.observe(this) { bindPlanData(it) }
        viewModel.priceLoading.observe(this) { b ->
            if (b) {
                binding.pbLoading.show()
                binding.pbText.show()
            } else {
                binding.pbLoading.hide()
                binding.pbText.hide()
            }
        }
        // Unlike the other loading flags, this one also hides the plan content, and a false value
        // does not bring it back.
        viewModel.orderLoading.observe(this) { b ->
            if (b) {
                binding.pbLoading.show()
                binding.pbText.show()
                hideContent()
            } else {
                binding.pbLoading.hide()
                binding.pbText.hide()
            }
        }
        // A non-null Razorpay order id means the order needs payment through the gateway. A null
        // one means it needs none, so curriculumId is taken from the product and the purchase
        // completes at once.
        viewModel.initiateOrderResult.observe(this) { resource ->
            resource.data?.let { data ->
                data.razorpayOrderId?.let { startPayment(data) } ?: run {
                    hideContent()
                    curriculumId = data.product.curriculumId
                    completePurchase(data.product)
                }
            }
        }
        // Runs the same completion steps as completePurchase, but takes curriculumId from the
        // payment order data.
        viewModel.paymentOrderData.observe(this) { paymentOrderData ->
            curriculumId = paymentOrderData.product.curriculumId
            paymentInfoBottomSheet?.dismiss()
            openCurriculumVideo()
            viewModel.onPurchaseCompleted()
            MoEHelper.getInstance(this).setUserAttribute("user_is_pro", true)
        }
        // The event content is a pair. Its first element is a boolean flag that defaults to false
        // when the content is null, and its second is passed in the argument position just before
        // it.
        sharedPaymentInfoViewModel.payNowEvent.observe(this) { event ->
            val data = event.content
            viewModel.initiateOrder(
                commodityProductId,
                commodityPrice.finalPrice,
                commodityPrice.basePrice,
                commodityPrice.currency,
                null,
                data?.second,
                data?.first ?: false
            )
            viewModel.trackEvent(
                event = TrackingEvent.PAY_NOW.value,
                commodityId = commodityId
            )
        }
        sharedPaymentInfoViewModel.whatsAppConnectEvent.observe(this) {
            // The base URL is joined with planType by plain string concatenation, so a null
            // planType is appended as the text "null".
            WhatsAppHelper.openWhatsApp(this, viewModel.whatsAppBaseUrl + planType)
            viewModel.trackEvent(
                event = TrackingEvent.WA_CONNECT.value,
                commodityId = commodityId
            )
        }
        // Clears every plan's selection in place, then resubmits the same list instance.
        sharedPaymentInfoViewModel.resetPlansEvent.observe(this) {
            if (it.content == true) {
                plans.forEach {
                    it.isSelected = false
                }
                planAdapter.submitList(plans)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // loadCommodityIds starts the plan fetch, and the listeners are attached to the adapter
        // before any data is bound.
        loadCommodityIds()
        setupPlanListeners()
    }

    private fun setupPlanListeners() {
        // Tapping a plan that is not selected makes it the current selection and fetches its
        // price. Tapping it either way flips its own isSelected. For example, tapping unselected
        // plan "p1" sets commodityId to "p1" and marks it selected, while tapping it again only
        // unmarks it and keeps the stored fields.
        planAdapter.setOnPlanSelectListener { _, selectedPlan ->
            if (!selectedPlan.isSelected) {
                this.commodityId = selectedPlan.id
                this.productGroupId = selectedPlan.product.productGroupId
                this.commodityProductId = selectedPlan.product.productId
                this.planType = selectedPlan.planType
                commodityPrice = selectedPlan.product.price
                viewModel.fetchCommodityPrice(selectedPlan.product.productId)
                viewModel.trackEvent(
                    event = TrackingEvent.PLAN.value,
                    commodityId = selectedPlan.id
                )
            }
            // single throws if no plan, or more than one plan, has this id.
            plans.single { it.id == selectedPlan.id }.isSelected = !selectedPlan.isSelected
            planAdapter.submitList(plans)
        }
        planAdapter.setOnPlanVideoListener { _, selectedPlan ->
            val curVideoList =
                selectedPlan.information.firstOrNull { it.type == InformationType.VIDEO_IMAGE.value }?.videos
            if (curVideoList.isNullOrEmpty()) {
                MessageHelper.showMessageRes(this, R.string.err_msg_something_went_wrong)
            } else {
                // Request code 100 is matched in onActivityResult with result 101 when a plan is
                // chosen from the video screen.
                startActivityForResult(
                    CommonVideoActivity.createVideoIntent(
                        this,
                        "VIEW_PLAN_INTRO",
                        selectedPlan.id,
                        curVideoList as ArrayList<Video>
                    ), 100
                )
                viewModel.trackEvent(
                    event = TrackingEvent.PLAN_VIDEO.value,
                    commodityId = selectedPlan.id
                )
            }
        }
        binding.ivCross.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Handles three code pairs: 100/101 for a plan picked from a video, 1000/1001 for payment
        // data returned, and 1000/1002 for payment failure. Any other pair is ignored.
        when {
            requestCode == 100 && resultCode == 101 -> {
                if (data != null) {
                    // The id is read from a nested bundle. A missing or blank id shows an error,
                    // and a null data intent does nothing at all.
                    data.getBundleExtra("COMMODITY_DATA")
                        ?.getString("EXTRA_COMMODITY_ID")
                        ?.takeIf { it.isNotBlank() && it.isNotEmpty() }?.let { commodityId ->
                            plans.onEach { plan ->
                                plan.isSelected = false
                            }

                            // Throws if no plan matches the returned id.
                            plans.single { plan -> plan.id == commodityId }
                                .let { selectedPlan ->
                                    this.commodityId = selectedPlan.id
                                    this.productGroupId = selectedPlan.product.productGroupId
                                    this.commodityProductId = selectedPlan.product.productId
                                    this.planType = selectedPlan.planType
                                    // Uses the plan's stored price without fetching a new one,
                                    // then opens the sheet directly.
                                    commodityPrice = selectedPlan.product.price
                                    selectedPlan.isSelected = true
                                    planAdapter.submitList(plans)
                                    plans.singleOrNull { it.id == commodityId }?.let {
                                        showPaymentInfoSheet(false)
                                    } ?: MessageHelper.showMessage(
                                        this@CommodityPlansActivity,
                                        getString(R.string.err_msg_something_went_wrong)
                                    )
                                }
                        }
                        ?: MessageHelper.showMessage(
                            this@CommodityPlansActivity,
                            getString(R.string.err_msg_something_went_wrong)
                        )
                }
            }

            requestCode == 1000 && resultCode == 1001 -> {
                // A missing bundle, or a blank payment id or signature, reopens the sheet with
                // hasError true and shows the payment error message.
                data?.getBundleExtra("PAYMENT_DATA")?.let { b ->

                    val rpid = b.getString("RAZORPAY_PAYMENT_ID")
                    val sig = b.getString("RAZORPAY_SIGNATURE")

                    if (!rpid.isNullOrEmpty() && !rpid.isNullOrBlank() && !sig.isNullOrEmpty() && !sig.isNullOrBlank()) {
                        // Pairs the gateway payment id and signature with the order ids that
                        // startPayment saved.
                        viewModel.verifyPayment(
                            commodityOrderId,
                            razorpayOrderId,
                            rpid,
                            sig
                        )
                    } else {
                        showPaymentInfoSheet(true)
                        MessageHelper.showMessage(
                            this@CommodityPlansActivity,
                            getString(R.string.err_msg_payment_err)
                        )
                    }
                } ?: run {
                    showPaymentInfoSheet(true)
                    MessageHelper.showMessage(
                        this@CommodityPlansActivity,
                        getString(R.string.err_msg_payment_err)
                    )
                }
            }

            // The payment screen reported failure, so the sheet reopens in its error state.
            requestCode == 1000 && resultCode == 1002 -> {
                showPaymentInfoSheet(true)
                MessageHelper.showMessage(this@CommodityPlansActivity, getString(R.string.err_msg_payment_err))
            }
        }
    }

    private fun showLoadingDialog(message: String, description: String) {
        // Made non-cancelable so the user cannot dismiss it while payment is being initiated.
        loadingDialogFragment = LoadingDialogFragment.newInstance(message, description).apply {
            isCancelable = false
        }
        loadingDialogFragment?.showDialog(
            supportFragmentManager,
            "LoadingDialogFragment"
        )
    }

    /**
     * Dismisses only the most recently created dialog. Nothing happens if none was ever shown.
     */
    private fun dismissLoadingDialog() {
        loadingDialogFragment?.dismiss()
    }

    private fun loadCommodityIds() {
        // If the extra is missing, no fetch is made and the list stays empty.
        intent.getStringArrayListExtra(EXTRA_COMMODITY_IDS)?.let { commodityIds ->
            viewModel.fetchCommodityPlans(commodityIds)
        }
    }

    /**
     * The grey background is used both while the banner loads and if loading fails.
     */
    private fun bindPlanData(data: CommodityPlanData) = with(binding) {
        Glide.with(this@CommodityPlansActivity)
            .load(data.bannerUrl)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(ivBanner)

        tvHeading.text = data.heading
        tvSubtitle.text = data.subtitle

        rvPlans.apply {
            adapter = planAdapter
            layoutManager = linearLayoutManager
        }

        // This is the only place plans is assigned, and every later selection change works on this
        // list.
        plans = data.plans
        planAdapter.submitList(plans)
    }

    /**
     * Hides the list, close button, banner and texts. No code here makes them visible again.
     */
    private fun hideContent() = with(binding) {
        rvPlans.hide()
        ivCross.hide()
        ivBanner.hide()
        tvHeading.hide()
        tvSubtitle.hide()
    }

    /**
     * Builds a new sheet on each call. A null planType is sent as "UNKNOWN", and hasError true is
     * used after a payment failure.
     */
    private fun showPaymentInfoSheet(hasError: Boolean) {
        paymentInfoBottomSheet = PaymentInfoBottomSheet.getInstance(
            planType ?: "UNKNOWN",
            commodityPrice,
            commodityProductId,
            null,
            hasError = hasError
        ).apply {
            showSheet(supportFragmentManager, "PaymentInfoBottomSheet")
        }
    }

    /**
     * Dismisses the sheet, opens the curriculum video, tells the view model the purchase is done
     * and marks the user as pro in MoEngage. It relies on curriculumId having been set by the
     * caller.
     */
    private fun completePurchase(commodity: InitiateOrderProduct) {
        paymentInfoBottomSheet?.dismiss()
        openCurriculumVideo()
        viewModel.onPurchaseCompleted()
        MoEHelper.getInstance(this).setUserAttribute("user_is_pro", true)
    }

    /**
     * Both curriculumId and commodityId are lateinit and must be set before this runs.
     * FLAG_ACTIVITY_CLEAR_TOP is added to the intent.
     */
    private fun openCurriculumVideo() {
        val intent = CommonVideoActivity.createCurriculumIntent(
            context = this,
            screenName = "VIEW_CURRICULUM_ONBOARDING",
            curriculumId = curriculumId,
            commodityId = commodityId
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Saves both order ids for the later verifyPayment call. A null Razorpay id is stored as an
     * empty string, though the observer calls this only when the id is non-null.
     */
    private fun startPayment(data: InitiateOrderData) {
        commodityOrderId = data.commodityOrderId
        razorpayOrderId = data.razorpayOrderId ?: ""
        val intent = PaymentActivity.createIntent(
            context = this,
            commodityOrderId = data.commodityOrderId,
            orderId = data.razorpayOrderId ?: "",
            description = data.description,
            amount = data.amount,
            currency = data.currency,
            planType = planType ?: "UNKNOWN",
        )
        // Request code 1000 routes the result to the payment branches of onActivityResult, and the
        // sheet is dismissed after the launch.
        startActivityForResult(intent, 1000)
        paymentInfoBottomSheet?.dismiss()
    }
}
