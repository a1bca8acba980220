/*
 * Creates RewardViewHolder rows over a list of Reward items and passes each row's reward and
 * position to an optional itemSelectionListener fixed at construction.
 */
package app.reward2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ReferralItemBinding
import com.fendavo.data.remote.response.Reward

class RewardAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Reward>,
    private val itemSelectionListener: ((position: Int, data: Reward) -> Unit)? = null
) : BaseAdapter(
    parentLifecycle,
    @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding: ReferralItemBinding =
            ReferralItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives a lambda into notifyRewardSelected, which does nothing while the
        // listener is null.
        return RewardViewHolder(binding) { position, data ->
            notifyRewardSelected(position, data)
        }
    }

    private fun notifyRewardSelected(position: Int, data: Reward) {
        itemSelectionListener?.let { itemClickListener ->
            itemClickListener(position, data)
        }
    }
}
