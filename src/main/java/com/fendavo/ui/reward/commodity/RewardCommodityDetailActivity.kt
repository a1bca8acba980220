/*
 * Shows one reward commodity, either as a purchased order or as an offer to buy, and drives the
 * purchase flow. The flow runs from fetchCommodity, through the commodityDetails observer and
 * handleCommodityLoaded, to bindCommodity. From there, user actions lead to view-model calls,
 * order initiation, the Razorpay PaymentActivity and the address screen. Those return through
 * onActivityResult and update the payment info bottom sheet and the CTA buttons.
 * handleCommodityLoaded fills the lateinit product fields, which every click handler reads.
 * startRazorpayPayment fills the order ids, which the request-1000 result branch reads.
 */
package com.fendavo.ui.reward.commodity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.coupon.CouponDialog as PaymentInfoBottomSheet
import app.loading.LoadingDialogFragment
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.AddressData
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.CommodityDetailsData
import com.fendavo.data.remote.response.MelviLio
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.InitiateOrderProduct
import com.fendavo.data.remote.response.Logistics
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.fendavo.ui.address.all.AllAddressActivity
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.ui.webview.WebViewActivity
import melvilio.MelviLioAdapter as CommodityHighlightAdapter
import javax.inject.Inject
import app.ui.binding.RewardCommodityDetailBinding as ActivityRewardCommodityDetailBinding
import app.ui.binding.CoinBalanceBinding as LayoutPriceBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.CommodityAction
import app.util.SlideContentType as CommodityVideoType
import app.util.DateUtils as DateFormatter
import app.util.DialogAction
import app.util.Event
import app.util.currencySymbol
import app.util.formatDecimal as formatCoins
import app.util.formatHtml
import app.util.hide
import utils.getThemeColor
import app.util.show
import app.util.setStrikeThrough as strikeThrough
import helper.AddressHelper
import app.helper.ShareViewModel as RewardRefreshBroadcast
import app.alertdialog.AlertDialogFragment
import app.ui.ToastHelper

class RewardCommodityDetailActivity :
    BaseActivity<ActivityRewardCommodityDetailBinding, RewardCommodityViewModel>() {
    override fun inflateBinding() =
        ActivityRewardCommodityDetailBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_reward_commodity_detail

    override fun getScreenName(): String = "RewardCommodityDetailActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectRewardCommodityDetail(this)
    }
    /**
     * Both price bindings are assigned at the start of every bindCommodity call; bindPriceViews
     * also reads textPriceBinding directly, whichever binding it was given.
     */
    private lateinit var textPriceBinding: LayoutPriceBinding
    private lateinit var buttonPriceBinding: LayoutPriceBinding
    /**
     * Set only in startRazorpayPayment; the request-1000 branches of onActivityResult read it, and
     * reading a lateinit before assignment throws.
     */
    private lateinit var commodityOrderId: String
    private lateinit var commodityProductId: String
    /**
     * Holds "UNKNOWN" until handleCommodityLoaded overwrites it with the product title; it is
     * appended to the WhatsApp URL and passed as a name to the sheet and the payment screen.
     */
    private var whatsAppNumber: String = "UNKNOWN"
    private lateinit var commodityCategory: String
    /**
     * Set on load and replaced by handlePriceUpdate; onPayNowClick and showPaymentInfoSheet read
     * the latest value.
     */
    private lateinit var commodityPrice: CommodityProductPrice
    private lateinit var razorpayOrderId: String
    /**
     * Null until an address comes back from request 5000; while null, the sheet gets no address
     * text and initiatePayment gets a null address id.
     */
    private var addressData: AddressData? = null
    /**
     * Replaced on every showPaymentInfoSheet call, so dismiss only reaches the most recently shown
     * sheet.
     */
    private var paymentInfoBottomSheet: PaymentInfoBottomSheet? = null
    private var loadingDialog: LoadingDialogFragment? = null
    private lateinit var alertDialogFragment: AlertDialogFragment

    @Inject
    lateinit var commodityHighlightAdapter: CommodityHighlightAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var sharedPaymentInfoViewModel: SharedPaymentInfoViewModel

    @Inject
    lateinit var rewardHomePageRefreshBroadcast: RewardRefreshBroadcast

    @Inject
    lateinit var addressHelper: AddressHelper

    companion object {

        /**
         * The extra key must match the one read in initViews and setBuyLoadingState, or no fetch
         * happens.
         */
        fun createIntent(context: Context, id: String): Intent {
            val intent =
                Intent(context, RewardCommodityDetailActivity::class.java).apply {
                    putExtra("EXTRA_COMMODITY_ID", id)
                }

            return intent
        }
    }

    override fun observeViewModel() {

        super.observeViewModel()

        // Each observer hands one LiveData to a private handler; all observers are bound to this
        // activity's lifecycle.
        viewModel.paymentProgress.observe(this) { isLoading -> setPaymentProgress(isLoading) }
        viewModel.buyProgress.observe(this) { isLoading -> setBuyProgress(isLoading) }
        viewModel.buyLoadingState.observe(this) { isLoading -> setBuyLoadingState(isLoading) }
        viewModel.paymentSuccess.observe(this) { response -> handlePaymentSuccess(response) }
        viewModel.commodityDetails.observe(this) { response -> handleCommodityLoaded(response) }
        // Pay-now and WhatsApp events come through the injected shared view model instead of the
        // activity's own view model.
        sharedPaymentInfoViewModel.paymentEvent.observe(this) { event -> onPayNowClick(event) }
        sharedPaymentInfoViewModel.whatsAppEvent.observe(this) { event -> onWhatsAppClick(event) }
        viewModel.orderInitiated.observe(this) { resource -> handleOrderInitiated(resource) }
        viewModel.paymentLoading.observe(this) { loading -> setPaymentLoadingState(loading) }
        viewModel.priceUpdate.observe(this) { price -> handlePriceUpdate(price) }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Without the extra nothing is fetched, so bindCommodity never runs and nsv is never shown
        // by this class.
        intent.getStringExtra("EXTRA_COMMODITY_ID")?.let { commodityId ->
            viewModel.fetchCommodity(commodityId)
        }

        binding.rvInfo.apply {
            adapter = commodityHighlightAdapter
            layoutManager = linearLayoutManager
        }

        binding.ivBack.setOnClickListener { super.onBackPressed() }
    }

    /**
     * Two layouts: with an order it shows the bought product and the post-order CTA; without one
     * it shows the product with buy or add-address actions. The highlights, info, instructions and
     * terms sections are bound the same way in both cases.
     */
    private fun bindCommodity(commodityDetails: CommodityDetailsData) {
        textPriceBinding = binding.textPrice
        buttonPriceBinding = binding.btnPrice

        // The order's own product is shown here, not commodityDetails.product, matching the choice
        // made in handleCommodityLoaded.
        if (commodityDetails.order != null) {

            binding.tvActiveNow.show()

            ImageLoader.with(this)
                .load(commodityDetails.order.product?.thumbnail)
                .placeholder(R.drawable.background_rasin_light)
                .error(R.drawable.background_rasin_light)
                .into(binding.ivCommodity)

            binding.tvTitle.text = commodityDetails.order.product?.title

            // Only the text price is bound for orders; the button price is left untouched.
            commodityDetails.order.product?.let {
                bindPriceViews(textPriceBinding, it.price, true)
            }

            // With no category, updateCtaButtons is not called, so the buy and address buttons
            // keep their layout state.
            commodityDetails.order.product?.category?.let {
                updateCtaButtons(
                    commodityDetails.order.logistics,
                    commodityDetails.order.product?.ctaLink,
                    it,
                )
            }
        } else {
            // Merchandise without an order needs an address first, so it gets the add-address
            // button and no click handler on the buy button.
            if (commodityDetails.product?.category == "MERCHANDISE") {
                binding.btnAddAddress.show()
                binding.btnAddAddress.setOnClickListener { view -> onAddAddressClick(view) }
            } else {
                // The buy button gets its click handler and also shows the price, with isReplace
                // false so the button keeps its own text colors.
                setupBuyButton(commodityDetails)
                commodityDetails.product?.let { product ->
                    product.price?.let { bindPriceViews(buttonPriceBinding, it, false) }
                }
            }
            ImageLoader.with(this)
                .load(commodityDetails.product?.thumbnail)
                .placeholder(R.drawable.background_rasin_light)
                .error(R.drawable.background_rasin_light)
                .into(binding.ivCommodity)

            binding.tvTitle.text = commodityDetails.product?.title

            commodityDetails.product?.let { product ->
                product.price?.let { price -> bindPriceViews(textPriceBinding, price, true) }
            }

            // The discount badge is shown only on the offer view, never for an existing order.
            commodityDetails.product?.let { product -> product.price?.let { showDiscountPercent(it) } }

            // This must come after bindPriceViews, which always ends by showing btnBuy;
            // merchandise keeps only the add-address button.
            if (commodityDetails.product?.category == "MERCHANDISE") {
                binding.btnBuy.hide()
            }
        }

        val highlights = mutableListOf<MelviLio>()

        // Offers that end soon get a validity highlight on top of the list
        if (commodityDetails.order == null) {
            // A null from parseToMillis leaves diffDays at 0, which is below 30, so the highlight
            // is still added; an already past date gives a negative value and is also shown.
            val diffDays =
                DateFormatter.parseToMillis(commodityDetails.validTill)
                    ?.minus(System.currentTimeMillis())
                    ?.let { DateFormatter.millisToDays(it) } ?: 0L

            if (diffDays < 30) {
                val highlight =
                    MelviLio(
                        icon =
                            "https://assets.example/assets/ic_tick_1656145216526.png",
                        text =
                            getString(
                                R.string.label_offer_valid_till,
                                DateFormatter.toDateString(commodityDetails.validTill),
                            ),
                    )

                // Index 0 puts the validity line ahead of the server highlights added next.
                highlights.add(0, highlight)
            }
        }

        highlights.addAll(commodityDetails.highlights)

        commodityHighlightAdapter.setItems(highlights)

        // With an empty info list, both info views are hidden as well.
        if (commodityDetails.info.isNotEmpty()) {
            // A non-empty info list without any TEXTS entry hides the info views.
            val info = commodityDetails.info.filter { it.category == CommodityVideoType.TEXTS.label }
            val firstInfo = info.firstOrNull()
            if (firstInfo != null) {
                binding.tvInfoTitle.text = firstInfo.title
                binding.tvInfo.text = firstInfo.texts.formatHtml()
            } else {
                binding.tvInfoTitle.hide()
                binding.tvInfo.hide()
            }
        } else {
            binding.tvInfoTitle.hide()
            binding.tvInfo.hide()
        }

        if (commodityDetails.procedure != null) {
            // A non-null procedure is rendered as HTML; a null one hides both the heading and the
            // body.
            binding.tvInstructions.text = commodityDetails.procedure.formatHtml()
        } else {
            binding.tvInstructionTitle.hide()
            binding.tvInstructions.hide()
        }

        if (commodityDetails.terms != null) {
            binding.tvTAndC.text = commodityDetails.terms.formatHtml()
        } else {
            binding.tvTAndCTitle.hide()
            binding.tvTAndC.hide()
        }

        // The scroll view is revealed only after every section has been bound, so partial content
        // is not shown.
        binding.nsv.show()
    }

    /**
     * Splits the discounted price into a coin part and a currency part. For example, discounted
     * 500, maxRedeemCoins 100 and conversion 2 give 500 − 100×2 = 300, so the views show 100
     * coins, the plus sign and the currency 300. With no coins, only the currency is shown, and
     * the plus sign is hidden.
     */
    private fun bindPriceViews(bp: LayoutPriceBinding, price: CommodityProductPrice, isReplace: Boolean) {
        val convertedDiscountedPrice =
            price.discounted - (price.maxRedeemCoins * price.exchange.conversion)

        // Only this branch touches ivCoin; the else branch does not show it again.
        if(price.maxRedeemCoins == 0.0) {
            bp.tvCoin.hide()
            bp.ivCoin.hide()
        } else {
            bp.tvCoin.text = formatCoins(price.maxRedeemCoins)
            bp.tvCoin.show()
        }

        // A zero remainder means the price is fully covered by coins, so the currency amount and
        // the plus sign are hidden.
        if(convertedDiscountedPrice == 0.0) {
            bp.tvCurrency.hide()
            bp.tvPlus.hide()
        } else {
            bp.tvCurrency.text =
                resources.getString(
                    R.string.label_price,
                    price.currency.currencySymbol(),
                    formatCoins(convertedDiscountedPrice),
                )
            bp.tvCurrency.show()

            if(price.maxRedeemCoins == 0.0) {
                bp.tvPlus.hide()
            } else {
                bp.tvPlus.show()
            }
        }

        // When both parts are zero, the discounted title and textPriceBinding's content layout are
        // hidden, even if bp is the button binding.
        if((convertedDiscountedPrice == 0.0) && (price.maxRedeemCoins == 0.0)) {
             binding.tvDiscountedPriceTitle.hide()
             textPriceBinding.contentLayout.hide()
        }

        // Equal original and discounted prices mean no discount, so there is no struck-through
        // original.
        if(price.original == price.discounted) {
            binding.tvOriginalPrice.hide()
            binding.tvOriginalPriceTitle.hide()
        } else {
            binding.tvOriginalPrice.text =
                getString(
                    R.string.label_price,
                    price.currency.currencySymbol(),
                    formatCoins(price.original),
                )
            binding.tvOriginalPrice.strikeThrough()
            binding.tvOriginalPrice.show()
        }

        // The text-price copy is recolored to the theme text color; the button copy keeps its
        // styling.
        if (isReplace) {
            bp.tvCoin.setTextColor(getThemeColor(this, R.attr.textColor))
            bp.tvPlus.setTextColor(getThemeColor(this, R.attr.textColor))
            bp.tvCurrency.setTextColor(getThemeColor(this, R.attr.textColor))
        }

        // Always shows btnBuy; callers that must hide it do so afterwards.
        binding.btnBuy.show()
    }

    /**
     * The percentage is truncated by toInt: original 1000 and discounted 750 give (250/1000)×100 =
     * 25, and 999 against 750 gives 24.92, which shows as 24.
     */
    private fun showDiscountPercent(price: CommodityProductPrice) {
        if (price.original == price.discounted) {
            binding.clDiscountedPct.hide()
        } else {
            val discountPct = ((price.original - price.discounted) / price.original * 100).toInt()

            binding.tvDiscountPct.text = getString(
                R.string.msg_extra_discount_pct,
                discountPct.toString(),
            )
            binding.clDiscountedPct.show()
        }
    }

    /**
     * Priority is logistics, then ctaLink, then the merchandise fallback; the buy and address
     * buttons are hidden first in every case. With none of these three, btnCTAAfterOrder is left
     * as it was.
     */
    private fun updateCtaButtons(logistics: Logistics?, ctaLink: CTALink?, category: String) {
        binding.btnBuy.hide()
        binding.btnAddAddress.hide()

        when {
            logistics != null -> {
                // A received shipment hides the CTA; otherwise it is a tracking link if a URL
                // exists, or a non-clickable orange processing label.
                if (!logistics.received) {
                    if (logistics.trackingUrl != null) {
                        binding.btnCTAAfterOrder.text = getString(R.string.label_track_order)
                        binding.btnCTAAfterOrder.setOnClickListener { view ->
                            openTrackingPage(logistics, category, view)
                        }
                    } else {
                        binding.btnCTAAfterOrder.text = getString(R.string.label_order_processing)
                        binding.btnCTAAfterOrder.isClickable = false
                        binding.btnCTAAfterOrder.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.orange200))
                    }
                    binding.btnCTAAfterOrder.show()
                } else {
                    binding.btnCTAAfterOrder.hide()
                }
            }
            ctaLink != null -> {
                binding.btnCTAAfterOrder.text = ctaLink.text
                binding.btnCTAAfterOrder.setOnClickListener { view -> onCtaClick(category, ctaLink, view) }
                binding.btnCTAAfterOrder.show()
            }
            // Merchandise with no logistics and no link shows only the processing label, as after
            // handlePaymentSuccess passes nulls.
            category == "MERCHANDISE" -> {
                binding.btnCTAAfterOrder.text = getString(R.string.label_order_processing)

                binding.btnCTAAfterOrder.isClickable = false
                binding.btnCTAAfterOrder.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.orange200))
                binding.btnCTAAfterOrder.show()
            }
        }
    }

    private fun setupBuyButton(data: CommodityDetailsData) {
        binding.btnBuy.setOnClickListener { view -> onBuyClick(data, view) }
    }

    /**
     * view is unused. Merchandise goes to address selection under request 5000; everything else
     * starts a buy for the loaded product id.
     */
    private fun onBuyClick(data: CommodityDetailsData, view: View) {
        if (data.product?.category == "MERCHANDISE") {
            startActivityForResult(
                AllAddressActivity.createIntent(this),
                5000,
            )
            viewModel.trackCommodityAction(
                CommodityAction.ADD_ADDRESS,
                commodityCategory,
                commodityProductId,
            )
        } else {
            viewModel.initiateBuy(commodityProductId)
        }
    }

    private fun onAddAddressClick(view: View) {
        startActivityForResult(
            AllAddressActivity.createIntent(this),
            5000,
        )
        viewModel.trackCommodityAction(
            CommodityAction.ADD_ADDRESS,
            commodityCategory,
            commodityProductId,
        )
    }

    /**
     * The event pair carries a flag (first) and an optional string (second); a null pair sends
     * null and false. The price, product id and category come from the fields set in
     * handleCommodityLoaded and handlePriceUpdate.
     */
    private fun onPayNowClick(event: Event<Pair<Boolean, String?>>) {
        val pair = event.content

        viewModel.initiatePayment(
            commodityProductId,
            commodityPrice.original,
            commodityPrice.discounted,
            commodityPrice.currency,
            addressData?.id,
            pair?.second,
            pair?.first ?: false,
        )
        viewModel.trackCommodityAction(
            CommodityAction.PAY_NOW,
            commodityCategory,
            commodityProductId,
        )
    }

    private fun onWhatsAppClick(event: Event<*>) {
        // The view model's WhatsApp URL is concatenated with whatsAppNumber as is, with no
        // encoding.
        openUrl(viewModel.getWhatsAppUrl() + whatsAppNumber)
        viewModel.trackCommodityAction(
            CommodityAction.WA_CONNECT,
            commodityCategory,
            commodityProductId,
        )
    }

    /**
     * COACH links open through ACTION_VIEW; every other category is routed through
     * DeeplinkActivity. Both cases are tracked as OTHER_CTA.
     */
    private fun onCtaClick(category: String, ctaLink: CTALink, view: View) {
        if (category == "COACH") {
            openUrl(ctaLink.link)
        } else {
            startActivity(
                DeeplinkActivity.createIntent(this, ctaLink.link, false),
            )
        }
        viewModel.trackCommodityAction(
            CommodityAction.OTHER_CTA,
            category,
            commodityProductId,
        )
    }

    private fun openTrackingPage(logistics: Logistics, category: String, view: View) {
        // This listener is set only when trackingUrl was non-null, so orEmpty only satisfies the
        // nullable type.
        startActivity(WebViewActivity.createIntent(this, logistics.trackingUrl.orEmpty()))
        viewModel.trackCommodityAction(
            CommodityAction.OTHER_CTA,
            category,
            commodityProductId,
        )
    }

    /**
     * While payment is in progress, the overlay is shown and the scroll view is made
     * non-clickable.
     */
    private fun setPaymentProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.show()
            binding.pbText.show()
            binding.nsv.isClickable = false
        } else {
            binding.pbLoading.hide()
            binding.pbText.hide()
            binding.nsv.isClickable = true
        }
    }

    /**
     * Swaps the button's price row for its spinner and blocks taps while the buy request runs.
     */
    private fun setBuyProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.clPrice.hide()
            binding.btnBuy.isClickable = false
            binding.pbBtn.show()
        } else {
            binding.clPrice.show()
            binding.btnBuy.isClickable = true
            binding.pbBtn.hide()
        }
    }

    /**
     * The loading half matches setBuyProgress. On completion, the buy button is hidden and the
     * commodity is fetched again, so handleCommodityLoaded and bindCommodity run once more with
     * fresh data.
     */
    private fun setBuyLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.clPrice.hide()
            binding.btnBuy.isClickable = false
            binding.pbBtn.show()
        } else {
            binding.btnBuy.hide()

            intent.getStringExtra("EXTRA_COMMODITY_ID")?.let { commodityId ->
                viewModel.fetchCommodity(commodityId)
            }
        }
    }

    /**
     * Closes the sheet, shows the success dialog and switches the CTA to the post-order state. For
     * merchandise this is the processing label; other categories only lose the buy and address
     * buttons.
     */
    private fun handlePaymentSuccess(paymentOrderData: PaymentOrderData) {
        paymentInfoBottomSheet?.dismiss()
        val title = getString(R.string.msg_order_successful)
        val subTitle = getString(R.string.desc_msg_order_successful)
        val okBtnText = getString(R.string.label_yay)

        showAlertDialog(
            title,
            subTitle,
            okBtnText,
            "",
            DialogAction.NONE,
            com.fendavo.R.raw.right,
        )

        updateCtaButtons(null, null, commodityCategory)
        // Tells listeners that the reward home page should refresh.
        rewardHomePageRefreshBroadcast.postValue(Event(true))
    }

    /**
     * Uses the order's product when an order exists, else the offer product. The chosen product
     * must have a price, or the !! throws before anything is bound. The category and id fall back
     * to empty strings.
     */
    private fun handleCommodityLoaded(commodityDetails: CommodityDetailsData) {

        val product =
            if (commodityDetails.order != null) {
                commodityDetails.order.product
            } else {
                commodityDetails.product
            }

        commodityCategory = product?.category.orEmpty()
        commodityProductId = product?.id.orEmpty()
        whatsAppNumber = product?.title.orEmpty()
        commodityPrice = product?.price!!

        bindCommodity(commodityDetails)
        // Posts a refresh on every load, including the reload triggered by setBuyLoadingState.
        rewardHomePageRefreshBroadcast.postValue(Event(true))
    }

    private fun showAlertDialog(
        title: String,
        subTitle: String,
        primaryBtnText: String,
        secondaryBtnText: String,
        dialogAction: DialogAction,
        animationResId: Int,
    ) {
        // A new fragment replaces the field on every call; onAlertConfirm dismisses whichever one
        // is stored at that moment.
        alertDialogFragment =
            AlertDialogFragment(
                title,
                subTitle,
                primaryBtnText,
                { onAlertConfirm(it) },
                secondaryBtnText,
                { onAlertDismiss(it) },
                dialogAction,
                animationResId,
                "RewardCommodityDetailActivity"
            )
        alertDialogFragment.showSafely(supportFragmentManager, "AlertDialogFragment")
    }
    /**
     * Dismisses the stored fragment rather than the dialog argument.
     */
    private fun onAlertConfirm(dialog: DialogFragment) {
        alertDialogFragment.dismiss()
    }

    private fun onAlertDismiss(dialog: DialogFragment) {
    }

    /**
     * Used when an order needs no Razorpay payment; the CTA then comes from the product's ctaLink,
     * if any.
     */
    private fun showPaymentSuccess(product: InitiateOrderProduct) {
        paymentInfoBottomSheet?.dismiss()
        val title = getString(R.string.msg_payment_successful)
        val subTitle = getString(R.string.desc_msg_payment_successful)
        val okBtnText = getString(R.string.label_yay)

        showAlertDialog(
            title,
            subTitle,
            okBtnText,
            "",
            DialogAction.NONE,
            com.fendavo.R.raw.right,
        )

        updateCtaButtons(null, product.ctaLink, commodityCategory)
    }

    /**
     * Events with null data are ignored. A Razorpay order id means payment must still happen;
     * without one, the order is treated as complete straight away.
     */
    private fun handleOrderInitiated(resource: Event<InitiateOrderData>) {
        resource.data?.let { data ->
            if (data.razorpayOrderId != null) {
                startRazorpayPayment(data)
            } else {
                showPaymentSuccess(data.product)
                rewardHomePageRefreshBroadcast.postValue(Event(true))
            }
        }
    }

    /**
     * Finishing the load always opens the payment info sheet in its normal, non-failed mode.
     */
    private fun setPaymentLoadingState(isLoading: Boolean) {
        if (isLoading) {
            val title = getString(R.string.label_please_wait)
            val subTitle = getString(R.string.msg_initiating_payment)
            showLoadingDialog(title, subTitle)
        } else {
            dismissLoadingDialog()
            showPaymentInfoSheet(false)
        }
    }

    /**
     * Stores the new price before opening the sheet, because showPaymentInfoSheet reads
     * commodityPrice.
     */
    private fun handlePriceUpdate(price: CommodityProductPrice) {
        commodityPrice = price
        dismissLoadingDialog()
        showPaymentInfoSheet(false)
    }

    /**
     * Non-cancelable, so the user cannot dismiss it while payment is being set up; the stored
     * reference is what dismissLoadingDialog closes.
     */
    private fun showLoadingDialog(title: String, subText: String) {
        loadingDialog =
            LoadingDialogFragment.create(
                title = title,
                subTitle = subText,
            ).apply { isCancelable = false }
        loadingDialog?.showSafely(supportFragmentManager, "LoadingDialogFragment")
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun openUrl(url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showPaymentInfoSheet(isUpdate: Boolean) {

        // The address is four lines: name, then building and locality, then PIN, then phone; a
        // null addressData passes null. isUpdate marks the sheet as a retry after a failed
        // payment.
        paymentInfoBottomSheet =
            PaymentInfoBottomSheet
                .newInstance(
                    name = whatsAppNumber,
                    price = commodityPrice,
                    productId = commodityProductId,
                    address =
                        addressData?.let { data ->
                            "${data.name}" +
                                "\n" +
                                "${data.buildingNumber}, ${data.locality}" +
                                "\n" +
                                "PIN: ${data.pincode}" +
                                "\n" +
                                "Phone: ${data.phone}"
                        },
                    paymentFailed = isUpdate,
                ).also {
                    it.showSafely(supportFragmentManager, "PaymentInfoBottomSheet")
                    // On a retry, the buy button's spinner is cleared, since no
                    // setBuyProgress(false) may follow a failed payment.
                    if (isUpdate) {
                        binding.pbBtn.hide()
                        binding.clPrice.show()
                    }
                }
    }

    // Request 1000 is the payment screen, request 5000 the address selection
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Result 1001 means the payment screen returned data. Both the Razorpay payment id and
            // signature must be non-blank to verify; otherwise the order is marked failed and the
            // sheet reopens in failed mode.
            requestCode == 1000 &&
                resultCode == 1001 -> {

                data?.getBundleExtra("PAYMENT_DATA")?.let {
                    val paymentId = it.getString("RAZORPAY_PAYMENT_ID")
                    val signature = it.getString("RAZORPAY_SIGNATURE")

                    if (paymentId.isNullOrBlank() || signature.isNullOrBlank()) {
                        viewModel.markPaymentFailed(commodityOrderId)
                        showPaymentInfoSheet(true)
                        val message = getString(R.string.err_msg_payment_err)
                        ToastHelper.show(this, message)

                        // Because let is inline, this return leaves onActivityResult, so
                        // verifyPayment is not called for a blank id or signature.
                        return
                    }

                    viewModel.verifyPayment(
                        commodityOrderId,
                        razorpayOrderId,
                        paymentId,
                        signature,
                    )
                } ?: run {
                    // This runs when the PAYMENT_DATA bundle is missing, with the same failure
                    // handling as a blank id.
                    viewModel.markPaymentFailed(commodityOrderId)
                    showPaymentInfoSheet(true)
                    val message = getString(R.string.err_msg_payment_err)
                    ToastHelper.show(this, message)
                }
            }
            // Result 1002 from the payment screen is treated as a failed payment.
            requestCode == 1000 &&
                resultCode == 1002 -> {
                viewModel.markPaymentFailed(commodityOrderId)
                showPaymentInfoSheet(true)
                val message = getString(R.string.err_msg_payment_err)
                ToastHelper.show(this, message)
            }
            // Once this branch matches, a missing ADDRESS_DATA bundle does nothing; the
            // stored-address branch below is not tried.
            requestCode == 5000 &&
                resultCode == 5001 -> {
                data?.getBundleExtra("ADDRESS_DATA")?.let { address ->

                    addressData = address.getParcelable("ADDRESS")

                    showPaymentInfoSheet(false)
                }
            }
            // Any other result from the address screen falls back to the stored address, if
            // addressHelper has one.
            requestCode == 5000 && addressHelper.hasAddress() -> {
                addressData = addressHelper.getAddress()
                showPaymentInfoSheet(false)
            }
        }
    }

    /**
     * Both ids must be stored before launching, because the request-1000 result handling needs
     * them for verify or failure calls. A null Razorpay order id becomes an empty string.
     */
    private fun startRazorpayPayment(data: InitiateOrderData) {
        commodityOrderId = data.id
        razorpayOrderId = data.razorpayOrderId.orEmpty()

        val intent =
            PaymentActivity.createIntent(
                context = this,
                orderId = data.id,
                razorpayKey = getString(R.string.RAZORPAY_KEY_ID),
                razorpayOrderId = data.razorpayOrderId.orEmpty(),
                userName = "",
                phoneNumber = data.userPhn,
                currency = data.currency,
                commodityName = whatsAppNumber,
                amount = data.amountDue,
                batchType = "",
            )

        // Request code 1000 must match the payment branches in onActivityResult.
        startActivityForResult(intent, 1000)

        // The sheet is dismissed after launching the payment screen; it is shown again only
        // through a failure branch or a new pay flow.
        paymentInfoBottomSheet?.dismiss()
    }
}
