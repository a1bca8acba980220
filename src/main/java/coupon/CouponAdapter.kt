/*
 * Shows coupon rows in a list. Each created holder gets a callback that sends its selection back
 * through this adapter's listener, which can be replaced or cleared later.
 */
package coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CouponItemBinding
import com.fendavo.data.remote.response.Coupon

class CouponAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Coupon>,
    private var itemClickListener: ((Int, Coupon) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun dispatchSelection(position: Int, data: Coupon) {
        itemClickListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // The lambda reads itemClickListener when it is invoked, so a listener set after a holder
        // is created still gets selections, and a null listener makes them no-ops.
        return CouponViewHolder(
            CouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position, data -> dispatchSelection(position, data) })
    }

    fun setItemClickListener(clickListener: ((Int, Coupon) -> Unit)?) {
        itemClickListener = clickListener
    }

}
