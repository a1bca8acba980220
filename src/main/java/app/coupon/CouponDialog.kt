/*
 * Shows an order's price breakdown in a bottom sheet and lets the user pick a listed coupon, type
 * a coupon code and toggle coin redemption, keeping the payable total and the buy button in step.
 * newInstance packs the order into arguments. setupViews attaches the coupon list, then reads the
 * arguments, which gives each coupon its discount and binds the order, either auto-applying a
 * coupon or showing the list. Typed codes go to the view model, and its loading and coupon results
 * come back through observeViewModel. The fields coinsUsed, couponApplied and appliedCoupon are
 * shared by every handler, and payment, cancel and close are reported to the shared payment view
 * model.
 */
package app.coupon

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Coupon
import com.fendavo.data.remote.response.common.CommodityProductPrice
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.ui.ToastHelper
import app.ui.binding.PaymentDialogBinding
import app.util.SimpleTextWatcher
import app.util.formatDecimal
import app.util.formatGrouped
import app.util.ViewHelper.currencySymbol
import app.util.makeGone
import app.util.makeVisible
import app.util.setUnderline
import coupon.CouponAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class CouponDialog : BaseBottomSheetFragment<CouponViewModel, PaymentDialogBinding>() {

    @Inject
    lateinit var sharedPaymentInfoViewModel: SharedPaymentInfoViewModel

    @Inject
    lateinit var couponAdapter: CouponAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private val binding get() = nonNullBinding

    /**
     * Set only in readArguments from the price parcel; updateTotal and the coupon price lines read
     * it, so they must not run before the arguments are read.
     */
    private lateinit var currency: String

    /**
     * The full price record kept for resetCoupon and onCouponReceived; being lateinit, reading it
     * before readArguments has found the parcel throws.
     */
    private lateinit var price: CommodityProductPrice

    /**
     * Coupons from the price data, each given amount and discountPct in readArguments; resetCoupon
     * reloads the adapter from this list.
     */
    private var coupons: List<Coupon>? = null

    /**
     * True while coins are redeemed; it picks between the after-coins and before-coins totals and
     * is sent with the payment click.
     */
    private var coinsUsed = false
    /**
     * Set by applyCouponToUi and cleared by resetCoupon; onCoinCheckChanged uses it to choose the
     * coupon's totals over the plain price.
     */
    private var couponApplied = false
    /**
     * The coupon currently shown as applied; its code goes out with the payment click, and it is
     * null when none is applied.
     */
    private var appliedCoupon: Coupon? = null

    companion object {
        private const val EXTRA_COMMODITY_NAME = "EXTRA_COMMODITY_NAME"
        private const val EXTRA_PRODUCT_PRICE = "EXTRA_PRODUCT_PRICE"
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        private const val EXTRA_FAILED = "EXTRA_FAILED"

        /**
         * The address may be null, in which case bindOrderDetails hides the address block.
         */
        fun newInstance(
            name: String,
            price: CommodityProductPrice,
            productId: String,
            address: String?,
            paymentFailed: Boolean
        ): CouponDialog {
            val bundle = Bundle().apply {
                putString(EXTRA_COMMODITY_NAME, name)
                putParcelable(EXTRA_PRODUCT_PRICE, price)
                putString(EXTRA_PRODUCT_ID, productId)
                putString(EXTRA_ADDRESS, address)
                putBoolean(EXTRA_FAILED, paymentFailed)
            }
            return CouponDialog().apply { arguments = bundle }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PaymentDialogBinding.inflate(inflater)

    /**
     * The adapter and layout manager are attached before readArguments, since binding the order
     * may fill the adapter with coupons.
     */
    override fun setupViews(view: View) = with(binding) {
        rvCoupon.run {
            adapter = couponAdapter
            layoutManager = linearLayoutManager
        }

        readArguments()
        setupListeners()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports emitCancel, while the close row reports emitSuccess, so the shared
        // view model gets two distinct signals.
        sharedPaymentInfoViewModel.emitCancel()
    }

    override fun injectComponent(fragmentComponent: AppInjector) = fragmentComponent.injectCouponDialog(this)

    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()

        // A true loading flag shows the progress bar, and false is handled as a failed validation
        // in onCouponValidated.
        loadingState.observe(this@CouponDialog) { isLoading ->
            onCouponValidated(isLoading)
        }

        // A returned coupon gets its discount computed against the stored price and is then
        // applied.
        couponResult.observe(this@CouponDialog) { coupon ->
            onCouponReceived(coupon)
        }
    }

    private fun setupListeners() = with(binding) {
        couponAdapter.setItemClickListener { _, coupon ->
            onCouponSelected(coupon)
        }

        btnBuy.setOnClickListener {
            onPaymentButtonClick()
        }

        clWA.setOnClickListener {
            onCloseClick()
        }

        ivDeleteCoupon.setOnClickListener {
            onDeleteCouponClick()
        }

        // Only restyles the apply label as the text changes; the length rule is enforced on click.
        etCouponCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence counts as empty, giving the dimmed, non-clickable state.
                val inputText = s ?: ""

                if (inputText.isEmpty()) {
                    tvApplyCoupon.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)
                    )
                    tvApplyCoupon.alpha = 0.5f
                    tvApplyCoupon.isClickable = false
                } else {
                    tvApplyCoupon.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.orange400)
                    )
                    tvApplyCoupon.alpha = 1f
                    tvApplyCoupon.isClickable = true
                }
            }
        })

        tvApplyCoupon.setOnClickListener {
            onApplyCouponClick()
        }
    }

    /**
     * Picking a listed coupon applies it directly, without a validation request.
     */
    private inline fun onCouponSelected(couponData: Coupon) {
        appliedCoupon = couponData
        applyCouponToUi()
    }

    private inline fun onPaymentButtonClick() {
        // Passes the coin choice and the applied code, which is null when no coupon is applied.
        sharedPaymentInfoViewModel.onPaymentBtnClick(coinsUsed, appliedCoupon?.code)
    }

    private inline fun onCloseClick() {
        sharedPaymentInfoViewModel.emitSuccess()
        dismiss()
    }

    private inline fun onDeleteCouponClick() {
        resetCoupon()
    }

    private inline fun onApplyCouponClick() {
        // Codes shorter than five characters get a toast and no request; for example "ABCD" is
        // rejected and "ABCDE" is sent.
        if (binding.etCouponCode.text?.length!! < 5) {
            ToastHelper.show(
                context = requireContext(),
                message = getString(R.string.msg_coupon_code_invalid_length)
            )
        } else {
            viewModel.applyCoupon(
                offerCode = binding.etCouponCode.text.toString(),
                productId = arguments?.getString(EXTRA_PRODUCT_ID) ?: ""
            )
            // The field stays disabled while the code is checked; only resetCoupon, reached
            // through the delete icon, enables it again.
            binding.etCouponCode.isEnabled = false
        }
    }

    private inline fun onCoinCheckChanged(view: View, priceData: CommodityProductPrice) {
        if (view is CheckBox) {
            val isChecked = view.isChecked
            // Only the coin checkbox is handled; a click from any other id changes nothing.
            when (view.id) {
                R.id.coinCheckBox -> {
                    coinsUsed = isChecked

                    // Checked uses the after-coins totals: with price.payable 200 and a coupon
                    // payableAfterCoinsRedeem of 150, the coupon line reads -50 and the total 150,
                    // or the total is 200 when no coupon is applied.
                    if (isChecked) {
                        val payable = if (couponApplied)
                            appliedCoupon?.payableAfterCoinsRedeem
                        else
                            priceData.payable

                        val discount = priceData.payable - (appliedCoupon?.payableAfterCoinsRedeem ?: 0.0)
                        binding.tvCouponPrice.text = "-" + getString(
                            R.string.label_price,
                            currencySymbol(currency),
                            formatDecimal(discount)
                        )
                        binding.tvExchangePrice.text = "-" + getString(
                            R.string.label_price,
                            currencySymbol(priceData.currency),
                            formatDecimal(priceData.redeemAmount)
                        )

                        // The total is only updated when a value is present.
                        payable?.let { updateTotal(it) }
                    } else {
                        // Unchecked uses the before-coins totals: with discounted 250 and a coupon
                        // payable of 210, the coupon line reads -40 and the total 210, and the
                        // coin line drops to zero.
                        val payable = if (couponApplied)
                            appliedCoupon?.payable
                        else
                            priceData.discounted

                        val discount = priceData.discounted - (appliedCoupon?.payable ?: 0.0)
                        binding.tvCouponPrice.text = "-" + getString(
                            R.string.label_price,
                            currencySymbol(currency),
                            formatDecimal(discount)
                        )
                        binding.tvExchangePrice.text = "-" + getString(
                            R.string.label_price,
                            currencySymbol(priceData.currency),
                            formatGrouped(0L)
                        )

                        payable?.let { updateTotal(it) }
                    }
                }
            }
        }
    }

    /**
     * Nothing is bound when the arguments or the price parcel are missing, which leaves currency
     * and price uninitialized.
     */
    private inline fun readArguments() {
        arguments
            ?.run {
                getParcelable<CommodityProductPrice>(EXTRA_PRODUCT_PRICE)
            }
            ?.let { priceData ->
                currency = priceData.currency
                coupons = priceData.coupons
                price = priceData

                // Each coupon's saving is measured on the after-coins price: payable 200 and
                // payableAfterCoinsRedeem 150 give amount 50 and discountPct 25.0, and a one-third
                // saving becomes 33.33 after rounding to two decimals.
                coupons?.forEach {
                    val discountedValue = priceData.payable - it.payableAfterCoinsRedeem
                    val discountedPercent = (discountedValue / priceData.payable) * 100
                    it.discountPct = (
                        DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(discountedPercent)
                            .toDouble()
                    )
                    it.amount = (discountedValue)
                }

                // Runs after every coupon has its amount, since auto-applying one reads that
                // amount.
                bindOrderDetails(
                    commodityName = arguments?.getString(EXTRA_COMMODITY_NAME) ?: "UNKNOWN",
                    priceData = priceData,
                    address = arguments?.getString(EXTRA_ADDRESS),
                    paymentFailed = arguments?.getBoolean(EXTRA_FAILED) ?: false
                )
            }
    }

    private inline fun resetCoupon() = with(binding) {
        couponApplied = false
        appliedCoupon = null

        // Falls back to the plain price; with the figures above that is 200 (payable) with coins
        // and 250 (discounted) without.
        val total = if (coinsUsed) price.payable else price.discounted
        updateTotal(total)

        // The full list is shown again so another coupon can be picked.
        coupons?.let { couponAdapter.setItems(it) }

        etCouponCode.text?.clear()
        etCouponCode.isEnabled = true
        tvPopular.makeVisible()
        rvCoupon.makeVisible()
        ivDeleteCoupon.makeGone()
        tvApplyCoupon.makeVisible()
        tvCouponCodeAppliedSuccessfully.makeGone()
        tvCouponPrice.makeGone()
        ivDiscount.makeGone()
        tvCouponDiscount.makeGone()
    }

    private inline fun applyCouponToUi() = with(binding) {
        // Requires appliedCoupon to be set and its amount filled, as onCouponSelected,
        // onCouponReceived and selectAutoCoupon do before calling; the !! reads throw otherwise.
        couponApplied = true
        tvCouponCodeAppliedSuccessfully.text = getString(
            R.string.msg_coupon_code_applied_successfully,
            appliedCoupon?.code
        )
        tvCouponPrice.text = "-" + getString(
            R.string.label_price,
            currencySymbol(currency),
            formatDecimal(appliedCoupon?.amount!!)
        )

        tvCouponCodeAppliedSuccessfully.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.green400
            )
        )
        etCouponCode.setText(appliedCoupon?.code)
        etCouponCode.isEnabled = false

        // The total follows the coin choice: payableAfterCoinsRedeem with coins, payable without.
        updateTotal(if (coinsUsed) appliedCoupon!!.payableAfterCoinsRedeem else appliedCoupon!!.payable)

        // Hiding the progress bar here ends the loading state that onCouponValidated showed.
        pbCoupon.makeGone()
        ivDeleteCoupon.makeVisible()
        tvApplyCoupon.makeGone()
        tvCouponCodeAppliedSuccessfully.makeVisible()
        tvCouponPrice.makeVisible()
        ivDiscount.makeVisible()
        tvCouponDiscount.makeVisible()
        tvPopular.makeGone()
        rvCoupon.makeGone()

        // Every application, whether picked, typed or auto-applied, ends with a checkout request,
        // and discountedPrice is the coupon's payable as text whatever coinsUsed is.
        appliedCoupon
            ?.run {
                viewModel.checkout(
                    productId = arguments?.getString(EXTRA_PRODUCT_ID) ?: "",
                    offerId = code,
                    discountedPrice = payable.toString()
                )
            }
    }

    /**
     * Writes the total to the price line and the buy button; for example 0.0 shows the place-order
     * label, while 149.5 shows the pay label with the currency symbol and the amount passed
     * through formatDecimal.
     */
    private inline fun updateTotal(total: Double) {
        binding.tvPayablePrice.text = getString(
            R.string.label_price,
            currencySymbol(currency),
            formatDecimal(total)
        )

        if (total == 0.0)
            binding.btnBuy.text = getString(R.string.label_place_order)
        else
            binding.btnBuy.text = getString(
                R.string.label_pay,
                currencySymbol(currency),
                formatDecimal(total)
            )
    }

    // Auto-applies a coupon only when exactly one coupon is flagged for it
    private inline fun selectAutoCoupon(coupons: List<Coupon>, payable: Double) {
        // This local shadows the field, and the field is written only when a single flagged coupon
        // is found.
        var appliedCoupon: Coupon? = null
        var isCouponSelected = false

        coupons.forEach { coupon ->
            if (coupon.applied == true) {
                // return@forEach only skips to the next coupon; isCouponSelected stays true, so a
                // third flagged coupon also leaves the result null.
                if (isCouponSelected) {
                    appliedCoupon = null
                    return@forEach
                } else {
                    isCouponSelected = true
                    appliedCoupon = coupon
                }
            }
        }

        if (appliedCoupon != null) {
            this.appliedCoupon = appliedCoupon
            applyCouponToUi()
        } else {
            // With no auto-applied coupon the plain payable is shown and the list is offered
            // instead.
            updateTotal(payable)
            couponAdapter.setItems(coupons)
            binding.tvPopular.makeVisible()
            binding.rvCoupon.makeVisible()
        }

        // The coupon section is made visible only here, so a null or empty coupon list leaves it
        // as the layout defines it.
        with(binding) {
            clCoupons.makeVisible()
            viewBelowCoupon.makeVisible()
        }
    }

    private inline fun bindOrderDetails(
        commodityName: String,
        priceData: CommodityProductPrice,
        address: String?,
        paymentFailed: Boolean
    ) = with(binding) {
        if (paymentFailed)
            clPaymentFailed.makeVisible()
        else
            clPaymentFailed.makeGone()

        // run returns the non-null result of setText, so the elvis branch runs only for a null
        // address.
        address?.run {
            clAddress.makeVisible()
            tvAddress.setText(this)
        } ?: clAddress.makeGone()

        tvName.setText(commodityName)
        tvDiscountedPrice.text = getString(
            R.string.label_price,
            currencySymbol(priceData.currency),
            formatDecimal(priceData.discounted)
        )

        // There are three coin cases: no coins held but a nonzero cap disables the unchecked box
        // with a no-coins message, a zero redeem amount hides every coin view, and otherwise the
        // label shows the redeemable coins.
        if (priceData.redeemCoins == 0.0 && priceData.maxRedeemCoins != 0.0) {
            coinCheckBox.isChecked = false
            coinCheckBox.isEnabled = false
            tvRedeemableCoins.text = getString(R.string.err_msg_no_coins)
        } else if (priceData.redeemAmount == 0.0) {
            tvExchangePrice.makeGone()
            coinCheckBox.makeGone()
            tvRedeemableCoins.makeGone()
            tvExchangeRate.makeGone()
            tvMaxRedeemCoins.makeGone()
        } else {
            tvRedeemableCoins.text = getString(
                R.string.label_use_coins,
                formatDecimal(priceData.redeemCoins)
            )
        }

        // Coins start as used whenever there is an amount to redeem, so later totals start from
        // the after-coins figures.
        if (priceData.redeemAmount > 0) {
            coinsUsed = true
        }

        // The first total is priceData.payable unless selectAutoCoupon applies a coupon, which
        // then shows that coupon's total instead.
        priceData.coupons
            ?.run {
                if (isEmpty())
                    updateTotal(priceData.payable)
                else
                    selectAutoCoupon(priceData.coupons.orEmpty(), priceData.payable)
            }
            ?: updateTotal(priceData.payable)

        tvExchangePrice.text = "-" + getString(
            R.string.label_price,
            currencySymbol(priceData.currency),
            formatDecimal(priceData.redeemAmount)
        )
        tvExchangeRate.text = getString(
            R.string.label_exchange_rate,
            currencySymbol(priceData.exchange.currency),
            formatDecimal(priceData.exchange.conversion)
        )
        tvMaxRedeemCoins.text = getString(
            R.string.label_max_redeem_coin,
            formatDecimal(priceData.maxRedeemCoins)
        )

        tvWA.setUnderline()

        // The listener captures this priceData, so coin toggles reuse the values bound here.
        coinCheckBox.setOnClickListener {
            onCoinCheckChanged(it, priceData)
        }
    }

    /**
     * Called with the loading flag: true swaps the apply label for a progress bar, and false shows
     * the invalid-code message in red with the delete icon; applyCouponToUi rewrites the same
     * view's text and color when a coupon is applied.
     */
    private inline fun onCouponValidated(it: Boolean) {
        with(binding) {
            if (it) {
                tvApplyCoupon.makeGone()
                ivDeleteCoupon.makeGone()
                pbCoupon.makeVisible()
            } else {
                ivDeleteCoupon.makeVisible()
                tvApplyCoupon.makeGone()
                tvPopular.makeGone()
                rvCoupon.makeGone()
                pbCoupon.makeGone()
                tvCouponCodeAppliedSuccessfully.text = getString(R.string.msg_invalid_coupon_code)
                tvCouponCodeAppliedSuccessfully.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red400
                    )
                )
                tvCouponCodeAppliedSuccessfully.makeVisible()
            }
        }
    }

    /**
     * Uses the same saving formula as readArguments against the stored price, so a typed coupon
     * gets amount and discountPct like a listed one.
     */
    private inline fun onCouponReceived(it: Coupon) {
        val discountedValue = price.payable - it.payableAfterCoinsRedeem
        val discountedPercent = (discountedValue / price.payable) * 100
        it.discountPct = (
            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(discountedPercent)
                .toDouble()
        )
        it.amount = (discountedValue)

        appliedCoupon = it
        applyCouponToUi()
    }
}
