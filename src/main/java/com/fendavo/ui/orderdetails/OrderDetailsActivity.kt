/*
 * Displays one purchase taken from the launching intent. The transaction's icon, title and amount
 * are always bound. When the transaction carries an order id, the view model loads the order, and
 * the result comes back through observeViewModel to fill in subscription dates and the order id.
 * Without an order id, the screen binds from the transaction alone. The transaction must be read
 * in initViews before any binding or click handling, because later steps use the lateinit field.
 */
package com.fendavo.ui.orderdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.OrderDetailsData
import com.fendavo.data.remote.response.TransactionHistoryData
import app.ui.binding.OrderDetailsBinding as ActivityOrderDetailsBinding
import app.di.ActivityInjector
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject
import app.util.DateUtils as DateFormatter
import utils.formatCoin
import utils.formatPrice
import app.util.hide
import app.util.show
import app.order.OrderDetailsViewModel

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {

    companion object {
        private const val EXTRA_TRANSACTION_DATA = "EXTRA_TRANSACTION_DATA"

        /**
         * Builds the launch intent. The transaction is required, because readTransactionData
         * dereferences the extra with !! and throws if it is absent.
         */
        fun createIntent(
            context: Context,
            transactionData: TransactionHistoryData,
        ) = Intent(context, OrderDetailsActivity::class.java).apply {
            putExtra(EXTRA_TRANSACTION_DATA, transactionData)
        }
    }

    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * Set once in readTransactionData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionData: TransactionHistoryData

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun readTransactionData() {
        transactionData = intent.getParcelableExtra(EXTRA_TRANSACTION_DATA)!!
        // An order id sends binding through the view model's asynchronous load, so the cards stay
        // hidden until orderDetailsState emits. Otherwise binding happens at once with no order
        // data.
        if (transactionData.orderId != null) {
            viewModel.loadOrder(transactionData.orderId!!)
        } else {
            bindOrderDetails()
        }
    }

    private fun bindTransactionInfo() {
        binding.apply {
            ImageLoader
                .with(this@OrderDetailsActivity)
                .load(glideHelper.toGlideUrl(transactionData.icon))
                .placeholder(R.drawable.background_rasin_light)
                .error(R.drawable.background_rasin_light)
                .into(ivThumbnail)
            tvProductName.text = transactionData.title
            // Coin transactions show the amount followed by the coins label, as in 50 followed by
            // that label. Any other medium, including null, uses the price label with the
            // formatted currency and amount.
            tvTransactionValue.text = transactionData.run {
                if (medium == "COIN") {
                    "$amount ${getString(R.string.label_coins)}"
                } else {
                    getString(R.string.label_price,
                        this.currency?.formatPrice(), amount.formatCoin())
                }
            }
        }
    }

    private fun bindOrderDetails(data: OrderDetailsData? = null) {
        binding.apply {
            bindTransactionInfo()
            if (data == null) {
                // Without order data, only the valid-till date is shown, in the shared tvCommon
                // line. If validTill is null, nothing here changes the layout.
                transactionData.validTill?.let {
                    tvCommon.text = getString(R.string.label_valid_till, DateFormatter.toDateString(it))
                    tvCommon.show()
                    view.hide()
                    tvSubscriptionStart.hide()
                    tvSubscriptionEnd.hide()
                    tvOrderId.hide()
                }
            } else {
                // Both dates must parse to give a day count. If either parse returns null, days is
                // null and neither the date lines nor tvCommon are touched, leaving only the order
                // id set.
                val days = DateFormatter.parseDate(data.subscription.end)?.let {
                    DateFormatter.parseDate(data.subscription.start)?.let { startDate ->
                        DateFormatter.daysBetween(it, startDate)
                    }
                }
                days?.let {
                    // Subscriptions shorter than a year show both start and end dates
                    if (days < 365L) {
                        tvSubscriptionStart.text = getString(R.string.label_start_at,
                            DateFormatter.toDateString(data.subscription.start))
                        tvSubscriptionEnd.text = getString(R.string.label_end_at,
                            DateFormatter.toDateString(data.subscription.end))
                    } else {
                        // A count of 365 or more collapses to a single end-date line in tvCommon
                        // and hides the separate start and end views.
                        tvCommon.text = getString(R.string.label_end_at,
                            DateFormatter.toDateString(data.subscription.end))
                        tvCommon.show()
                        view.hide()
                        tvSubscriptionStart.hide()
                        tvSubscriptionEnd.hide()
                    }
                }
                tvOrderId.text = getString(R.string.label_order_id, data.id)
            }
            // Both cards are revealed only after binding, on either path.
            cardOrderDetail.show()
            cardConnect.show()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                pbLoading.show()
                pbText.show()
            } else {
                pbLoading.hide()
                pbText.hide()
            }
        }
    }

    private fun handleOrderDetails(data: OrderDetailsData) {
        bindOrderDetails(data)
    }

    private fun onOrderLinkClicked(view: View) {
        // The URL is the view model's orderId string with the transaction id appended directly; no
        // separator is added here.
        openUrl(viewModel.orderId + transactionData.id)
        viewModel.trackOrder(transactionData.id)
    }

    override fun inflateBinding(): ActivityOrderDetailsBinding =
        ActivityOrderDetailsBinding.inflate(layoutInflater)

    override fun getScreenName(): String {
        return "OrderDetailsActivity"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            loadingState.observe(this@OrderDetailsActivity) { setLoadingState(it) }
            // This observer is the only route by which loaded order data reaches bindOrderDetails.
            orderDetailsState.observe(this@OrderDetailsActivity) { handleOrderDetails(it) }
        }
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectOrderDetails(this)
    }

    override fun getLayoutResId() = R.layout.activity_order_details

    override fun initViews(savedInstanceState: Bundle?) {
        readTransactionData()
        binding.cardConnect.setOnClickListener(::onOrderLinkClicked)
        binding.ivBack.setOnClickListener {
            // Calls the superclass back handling directly, so any onBackPressed override in this
            // class is bypassed.
            super.onBackPressed()
        }
    }
}
