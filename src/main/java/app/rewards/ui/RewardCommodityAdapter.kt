/*
 * Builds reward commodity rows and routes each row's selection to one replaceable callback. Every
 * view holder gets a lambda that calls dispatchSelection. That method reads selectionListener when
 * it is called, so a listener set later through setSelectionListener also reaches rows created
 * earlier.
 */
package app.rewards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.RewardCommodityItemBinding
import com.fendavo.data.remote.response.RewardCommodity

class RewardCommodityAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<RewardCommodity>,
    private var selectionListener: ((position: Int, commodity: RewardCommodity) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardCommodityViewHolder =
        RewardCommodityViewHolder(
            binding = RewardCommodityItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectionListener = { position, commodity ->
                dispatchSelection(position, commodity)
            })

    fun setSelectionListener(l: ((position: Int, commodity: RewardCommodity) -> Unit)?) {
        selectionListener = l
    }

    private fun dispatchSelection(position: Int, commodity: RewardCommodity) {
        // With no listener set, a selection is dropped.
        selectionListener?.invoke(position, commodity)
    }
}
