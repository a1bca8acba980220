/*
 * Displays one reward row and turns a click into a selection callback. A click asks the view model
 * to select. The view model then publishes its current reward in an Event, and this holder's
 * observer unwraps it and passes it, with the adapter position, to the listener supplied by the
 * adapter.
 */
package app.rewards2

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.CompetitionRewardsItemBinding
import app.util.Event
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Rewards

class RewardViewHolder(
    binding: CompetitionRewardsItemBinding,
    private val itemSelectionListener: (Int, Rewards) -> Unit
) :
    BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as RewardsViewModel).liveData.observe(this) {
            onRewardChanged(this, it as Rewards)
        }

        (viewModel as RewardsViewModel).getRewardsLiveData().observe(this) {
            onRewardResult(this, it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onRewardClicked(
                this, it
            )
        }
    }


    private fun bindReward(rewards: Rewards) = with(binding as CompetitionRewardsItemBinding) {
        cvRewards.show()

        tvWinnersRange.text = rewards.title
        // texts must hold at least two entries: index 0 fills the prize and index 1 the coins.
        tvPrize.text = rewards.texts[0]
        tvCoins.text = rewards.texts[1]
        // A gray background stands in while the image loads and when loading fails.
        ImageLoader.with(itemView.context).load(rewards.image).placeholder(
            R.drawable.background_gray
        ).error(R.drawable.background_gray).into(ivPrize)
    }

    private fun onRewardChanged(viewHolder: RewardViewHolder, rewards: Rewards) = with(viewHolder) {
        bindReward(rewards)
    }

    private fun onRewardResult(viewHolder: RewardViewHolder, result: Event<*>) = with(viewHolder) {
        (result.data as Rewards?)?.let {
            itemSelectionListener.invoke(adapterPosition, it)
        }
    }

    private fun onRewardClicked(viewHolder: RewardViewHolder, view: View) = with(viewHolder) {
        (viewModel as RewardsViewModel).selectReward(adapterPosition)
    }
}
