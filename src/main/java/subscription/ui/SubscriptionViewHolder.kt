/*
 * Renders one subscription price card and relays taps on it as a selection. A tap asks
 * SubscriptionViewModel to publish its current item through selectedSubscription. The observer in
 * observeViewModel then reports that item with this holder's position to the callback from
 * SubscriptionAdapter. Content is redrawn whenever the view model's liveData emits, and the
 * highlight, tick and labels follow isSelected and bestValue.
 */
package subscription.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.ItemSubscriptionPriceBinding
import app.util.DateUtils
import app.util.ViewHelper
import app.util.hide
import app.util.show
import app.util.formatDecimal
import com.fendavo.R
import com.fendavo.data.remote.response.common.CommodityProductSubscription

class SubscriptionViewHolder(
    binding: ItemSubscriptionPriceBinding,
    private val itemSelectionListener: (index: Int, subscription: CommodityProductSubscription) -> Unit
) :
    BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    private fun bindSubscription(
        subscription: CommodityProductSubscription
    ) {
        // first: duration label and count, second: per-duration label and price
        val durations = DateUtils.getDurationLabels(
            subscription.durationDays,
            subscription.price.payable
        )

        (binding as ItemSubscriptionPriceBinding).tvPricing.text =
            itemView.resources.getString(
                R.string.label_subscription_price,
                ViewHelper.currencySymbol(
                    subscription.price.currency
                ),
                formatDecimal(
                    subscription.price.payable
                )
            )
        (binding as ItemSubscriptionPriceBinding).duration.text =
            itemView.resources.getString(
                R.string.label_subscription_duration,
                durations.first.second.toLong().toString(),
                durations.first.first
            )
        (binding as ItemSubscriptionPriceBinding).freeDays.text =
            itemView.context.getString(
                R.string.msg_free_days
            )
        (binding as ItemSubscriptionPriceBinding).tvPerMonthPrice.text =
            itemView.resources.getString(
                R.string.label_subscription_price_per_duration,
                ViewHelper.currencySymbol(
                    subscription.price.currency
                ),
                durations.second.second.toDouble().toString(),
                durations.second.first
            )


        // A selected card grows to 1.05 by 1.1 over 200 ms and gets the green stroke and
        // background. It also shows the tick, shifted 10 px left and 10 px down.
        if (subscription.isSelected) {
            itemView.animate().scaleX(1.05f).scaleY(1.1f).setDuration(200).start()
            (binding as ItemSubscriptionPriceBinding).card.strokeColor =
                ContextCompat.getColor(itemView.context, R.color.green900)
            (binding as ItemSubscriptionPriceBinding).card.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.green10
                )
            )

            (binding as ItemSubscriptionPriceBinding).tick.show()

            (binding as ItemSubscriptionPriceBinding).tick.translationX = -10f
            (binding as ItemSubscriptionPriceBinding).tick.translationY = 10f

            // The best-value tag appears only on a selected best-value card, while the per-month
            // price shows for best-value items in both branches.
            if (subscription.bestValue) {
                (binding as ItemSubscriptionPriceBinding).tvPerMonthPrice.show()
                (binding as ItemSubscriptionPriceBinding).tvBestValue.show()
            }
        } else {
            (binding as ItemSubscriptionPriceBinding).card.strokeColor =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.whiteAlpha40
                )
            (binding as ItemSubscriptionPriceBinding).tick.hide()
            if (subscription.bestValue) {
                (binding as ItemSubscriptionPriceBinding).tvPerMonthPrice.show()
            } else {
                (binding as ItemSubscriptionPriceBinding).tvPerMonthPrice.hide()
            }
            (binding as ItemSubscriptionPriceBinding).tvBestValue.hide()
            (binding as ItemSubscriptionPriceBinding).card.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.whiteAlpha40
                )
            )

            // Scale returns to 1.0 over the same 200 ms, so a card that was enlarged shrinks back.
            itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
        }
    }

    /**
     * The !! throws NullPointerException if liveData emits null, and the cast in observeViewModel
     * throws if it holds another type.
     */
    private fun onSubscriptionChanged(subscription: CommodityProductSubscription?) {
        bindSubscription(subscription!!)
    }

    /**
     * Reports adapterPosition as read at notification time, paired with the item the view model
     * published.
     */
    private fun notifySelected(subscription: CommodityProductSubscription?) {
        itemSelectionListener.invoke(adapterPosition, subscription!!)
    }

    /**
     * Only asks the view model to select; the listener fires afterwards from the
     * selectedSubscription observer.
     */
    private fun onItemClicked(view: View) {
        (viewModel as SubscriptionViewModel).selectSubscription(adapterPosition)
    }

    /**
     * Both observers are bound to this holder's lifecycle, so LiveData only delivers updates while
     * that lifecycle is active.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as SubscriptionViewModel).liveData.observe(
            this
        ) { o: Any? -> onSubscriptionChanged(o as CommodityProductSubscription?) }
        (viewModel as SubscriptionViewModel).selectedSubscription.observe(
            this
        ) { o: Any? -> notifySelected(o as CommodityProductSubscription?) }
    }

    /**
     * A click anywhere on the item view counts as selecting the card.
     */
    override fun setupItemView(view: View) {
        view.setOnClickListener { v: View -> onItemClicked(v) }
    }
}
