/*
 * Binds subscription price rows and forwards a row's selection to an optional callback. Each
 * created SubscriptionViewHolder gets a lambda that routes to onItemSelected. That method reads
 * whichever listener is current at call time, so setItemSelectionListener can replace it after
 * holders exist.
 */
package subscription.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ItemSubscriptionPriceBinding
import com.fendavo.data.remote.response.common.CommodityProductSubscription

class SubscriptionAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<CommodityProductSubscription>,
    listener: ((index: Int, subscription: CommodityProductSubscription) -> Unit)? = null
) :
    BaseAdapter(
        parentLifecycle.lifecycle,
        @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
    ) {

    /**
     * Property initializers and init blocks run in source order, so this null is overwritten by
     * the constructor's listener in the init block below. If init were placed above this line, the
     * listener would be reset to null.
     */
    private var listener: ((index: Int, subscription: CommodityProductSubscription) -> Unit)? = null

    fun setItemSelectionListener(listener: ((index: Int, subscription: CommodityProductSubscription) -> Unit)?) {
        this.listener = listener
    }

    init {
        this.listener = listener
    }

    private fun onItemSelected(index: Int, data: CommodityProductSubscription) {
        // Does nothing while no listener is set.
        listener?.invoke(index, data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = SubscriptionViewHolder(
            ItemSubscriptionPriceBinding.inflate(inflater, parent, false)
        )
        { index, data ->
            onItemSelected(index, data)
        }

        return viewHolder
    }
}
