/*
 * Builds reward rows and hands each row's selection, with its position and reward, to an optional
 * outer listener.
 */
package app.rewards2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CompetitionRewardsItemBinding
import com.fendavo.data.remote.response.Rewards
import java.util.ArrayList

class RewardsAdapter(
    parentLifecycle: Lifecycle, data: ArrayList<Rewards>,
    private val rewardSelectionListener: ((Int, Rewards) -> Unit)? = null
) :
    BaseAdapter(
        parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder(
            CompetitionRewardsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), { position, rewards -> onRewardSelected(this, position, rewards) }
        )
    }


    private fun onRewardSelected(
        adapter: RewardsAdapter,
        position: Int,
        data: Rewards
    ) = with(adapter) {
        // With no listener given, selections are dropped.
        rewardSelectionListener?.invoke(position, data)
    }
}
