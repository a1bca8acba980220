/*
 * Binds one coupon row and turns a click into a selection. A click asks the view model to select
 * the coupon. The view model publishes an Event on its coupon stream, which this holder observes
 * and forwards to itemSelectionListener with the current adapter position. Changes to the view
 * model's main liveData redraw the code and discount text.
 */
package coupon

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.CouponItemBinding
import app.util.Event
import com.fendavo.R
import com.fendavo.data.remote.response.Coupon

class CouponViewHolder(
        binding: CouponItemBinding,
        private var itemSelectionListener: ((Int, Coupon) -> Unit)
) : BaseViewHolder(binding) {

    private fun bindCoupon(coupon: Coupon) {
        (binding as CouponItemBinding).tvCouponCode.text = coupon.code
        (binding as CouponItemBinding).tvCouponDiscount.text = itemView.resources.getString(R.string.label_coupon_discount_pct, coupon.amount.toString())
    }

    private fun onCouponChanged(coupon: Coupon) {
        bindCoupon(coupon)
    }

    /**
     * A null payload is dropped, so no selection is forwarded when the Event carries no coupon.
     */
    private fun onCouponLoaded(resource: Event<*>) {
        (resource.data as Coupon?)?.let {
            itemSelectionListener.invoke(bindingAdapterPosition, it)
        }
    }

    /**
     * The click does not call the listener directly; the result comes back through
     * observeViewModel's coupon stream.
     */
    private fun onItemClicked(view: View) {
        (viewModel as CouponViewModel).selectCoupon(bindingAdapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * super runs first, before these observers are added on top of whatever the base class sets
     * up.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CouponViewModel).liveData.observe(this) { onCouponChanged(it as Coupon) }
        (viewModel as CouponViewModel).getCouponLiveData().observe(this, ::onCouponLoaded)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }
}
