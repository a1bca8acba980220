/*
 * Renders one milestone row by observing its MilestonePresenter's liveData. Each emitted value is
 * cast to Milestones and written into the type and coins labels. A row click sends the adapter
 * position to the presenter's selectMilestone. The holder's view model must be a
 * MilestonePresenter, or the casts throw.
 */
package app.milestones

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.PathwayCoinInfoBinding
import com.fendavo.utils.common.PathwayCode as MilestoneType
import com.fendavo.R
import com.fendavo.data.remote.response.Milestones

class MilestoneViewHolder(
    binding: PathwayCoinInfoBinding,
    private val itemSelectionListener: ((Int, Milestones) -> Unit)) :
    BaseViewHolder(binding) {
    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    private fun bindMilestone(milestones: Milestones) {
        (binding as PathwayCoinInfoBinding).apply {
            // Picks the label format by code; for example, a STREAK milestone with count 7 formats
            // label_day with 7. A code matching no listed type falls back to label_unknown.
            typeText.text = when(milestones.code) {
                MilestoneType.STREAK.value -> itemView.resources.getString(R.string.label_day, milestones.count)
                MilestoneType.REFERRAL.value -> {
                    itemView.resources.getString(R.string.label_referral, milestones.count)
                    // Only this plural lookup becomes the text; its quantity is count converted to
                    // Int, while the format argument stays the original count.
                    itemView.resources.getQuantityString(R.plurals.label_referral, milestones.count.toInt(), milestones.count)
                }
                MilestoneType.COMPETITION.value -> itemView.resources.getString(R.string.label_competition_top, milestones.count)
                else -> itemView.resources.getString(R.string.label_unknown, milestones.count)
            }
            coinsCountText.text = itemView.resources.getString(R.string.label_coins_count, milestones.coins.toString())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MilestonePresenter).liveData.observe(this) {
            // Every emission rebinds the whole row.
            this.onMilestoneChanged(it as Milestones)
        }
    }

    private fun onMilestoneChanged(milestones: Milestones) {
        bindMilestone(milestones)
    }

    /**
     * adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to an item.
     */
    private fun onItemClicked(view: View) {
        (viewModel as MilestonePresenter).selectMilestone(adapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

}
