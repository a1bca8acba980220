/*
 * Shows one reward commodity row and turns a tap into a selection callback. The holder observes a
 * RewardViewModel, and each liveData change rebinds the row. A tap calls emitSelectedCommodity,
 * which posts an Event; handleCommodityEvent unwraps it and passes it with the adapter position to
 * the listener. A commodity with no order shows its product image and prices. One with an order
 * shows the order's image, a subscription countdown and the paid panel.
 */
package app.rewards.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.RewardCommodityItemBinding
import app.util.DateUtils
import app.util.Event
import app.util.ViewHelper
import app.util.formatDecimal
import app.util.hide
import app.util.setStrikeThrough
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.RewardCommodity
import com.fendavo.data.remote.response.Subscription
import com.fendavo.data.remote.response.common.CommodityProductPrice

class RewardCommodityViewHolder(
    binding: RewardCommodityItemBinding,
    private val selectionListener: (position: Int, commodity: RewardCommodity) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as RewardViewModel).liveData.observe(this) {
            handleCommodityChanged(it)
        }

        (viewModel as RewardViewModel).commodityEvent.observe(this) {
            handleCommodityEvent(it)
        }


    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { handleViewClick(it) }
    }

    private fun bindCommodity(commodity: RewardCommodity) {
        val binding = this.binding as RewardCommodityItemBinding

        if (commodity.order == null) {
            ImageLoader.with(itemView)
                .load(commodity.product?.thumbnail)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivCommodity)

            // When product or price is null, both price bindings are skipped, and the price views
            // keep whatever a previous bind left on them.
            commodity.product?.price?.let { bindPrice(it) }

            commodity.product?.price?.let { bindDiscount(it) }

        } else {
            ImageLoader.with(itemView)
                .load(commodity.order.product?.thumbnail)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivCommodity)

            bindSubscription(commodity.order.subscription)

            showPaidState()
        }
    }


    private fun handleCommodityChanged(it: Any?) {
        val commodityChanged = it as RewardCommodity
        bindCommodity(commodityChanged)
    }

    private fun handleCommodityEvent(event: Event<*>) {
        // When getContentIfNotHandled returns null, no callback is made.
        event.getContentIfNotHandled()?.let {
            val commodity = it as RewardCommodity
            // adapterPosition is read when the event arrives, not when the tap happened.
            // RecyclerView reports NO_POSITION (-1) if the holder has no adapter position at that
            // moment.
            selectionListener(adapterPosition, commodity)
        }
    }

    private fun handleViewClick(it: View) {
        (viewModel as RewardViewModel).emitSelectedCommodity(adapterPosition)
    }

    private fun bindDiscount(price: CommodityProductPrice) {
        val binding = this.binding as RewardCommodityItemBinding

        if (price.original == price.discounted) {
            binding.tvDiscountPct.hide()
        } else {

            // The discount is a percentage of the original price, cut to a whole number by toInt.
            // For example, original 300.0 and discounted 200.0 give 100 / 300 * 100 ≈ 33.3, which
            // is shown as 33.
            val discount = (price.original - price.discounted) / (price.original) * 100
            binding.tvDiscountPct.text = itemView.resources.getString(
                R.string.msg_extra_discount_pct,
                discount.toInt().toString()
            )
            binding.tvDiscountPct.show()
        }
    }

    private fun bindSubscription(subscription: Subscription) {
        // parseToMillis can return null. An unparseable date then counts as 0 days, which falls
        // through to the branches that hide the label.
        val startTime = DateUtils.parseToMillis(subscription.start)
        val endTime = DateUtils.parseToMillis(subscription.end)

        // Day counts are measured from subscription.currentDateInMilli, so the result depends on
        // that value and not on the device clock.
        val startTimeDif = startTime?.let { atTime ->
            DateUtils.millisToDays(atTime - subscription.currentDateInMilli)
        } ?: 0L

        val endTimeDif = endTime?.let { atTime ->
            DateUtils.millisToDays(atTime - subscription.currentDateInMilli)
        } ?: 0L

        val binding = this.binding as RewardCommodityItemBinding

        // A start still in the future takes priority over the end date, and its label is always
        // tinted green.
        if (startTimeDif > 0) {
            // starts from

            binding.tvSubscriptionInfo.text =
                itemView.resources.getString(R.string.label_days_to_start, startTimeDif.toString())

            applySubscriptionTint(R.color.green)

        } else if (endTimeDif > 0) {

            // ends in
            binding.tvSubscriptionInfo.text =
                itemView.resources.getString(R.string.label_days_to_end, endTimeDif.toString())

            // The remaining days pick the tint: 1–7 red, 8–14 yellow, 15–365 green. Anything
            // beyond 365 hides the label. For example, an end 10 days away shows yellow.
            when {
                endTimeDif in 1L..7L -> {
                    applySubscriptionTint(R.color.red400)
                }

                endTimeDif in 8L..14L -> {
                    applySubscriptionTint(R.color.yellow400)
                }

                endTimeDif in 15L..365L -> {
                    applySubscriptionTint(R.color.green)
                }

                else -> binding.tvSubscriptionInfo.hide()
            }

        } else {
            binding.tvSubscriptionInfo.hide()
        }

    }

    private fun bindPrice(price: CommodityProductPrice) {
        // This is the cash part left after coins are applied. For example, discounted 100.0 with
        // 50 coins at conversion 1.5 gives 100 − 75 = 25 in currency plus 50 coins.
        val priceDif = (price.discounted - price.redeemCoins * price.exchange.conversion)
        val binding = this.binding as RewardCommodityItemBinding

        if (price.redeemCoins == .0) {
            binding.tvCoin.hide()
            binding.ivCoin.hide()
        } else {
            binding.tvCoin.text = formatDecimal(price.redeemCoins)
            binding.tvCoin.show()
            binding.ivCoin.show()
        }

        // Exact equality to zero marks a coin-only price, so the currency text and the plus sign
        // are hidden.
        if (priceDif == .0) {
            binding.tvCurrency.hide()
            binding.tvPlus.hide()
        } else {
            binding.tvCurrency.text = itemView.resources.getString(
                R.string.label_price,
                ViewHelper.currencySymbol(price.currency),
                formatDecimal(priceDif)
            )
            binding.tvCurrency.show()
            // The plus sign appears only when both a coin amount and a cash amount are shown.
            if (price.redeemCoins == .0) {
                binding.tvPlus.hide()
            } else {
                binding.tvPlus.show()
            }
        }

        // The original price is struck through and shown only when a discount exists.
        if (price.original == price.discounted) {
            binding.tvOriginalPrice.hide()
        } else {
            binding.tvOriginalPrice.text =
                itemView.resources.getString(
                    R.string.label_price,
                    ViewHelper.currencySymbol(price.currency),
                    formatDecimal(price.original)
                )
            binding.tvOriginalPrice.setStrikeThrough()
            binding.tvOriginalPrice.show()
        }

        // This is the reverse of showPaidState. Setting both panels on every bind lets a recycled
        // row switch correctly between the paid and unpaid layouts.
        binding.clPrice.show()
        binding.clPaid.hide()
    }

    private fun showPaidState() {
        val binding = this.binding as RewardCommodityItemBinding
        binding.clPaid.show()
        binding.clPrice.hide()
    }

    /**
     * color is a color resource id, resolved against the item's context. Showing the label here
     * undoes a hide left from an earlier bind.
     */
    private fun applySubscriptionTint(color: Int) {
        val binding = (binding as RewardCommodityItemBinding)
        binding.tvSubscriptionInfo.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context, color))
        binding.tvSubscriptionInfo.show()
    }
}
