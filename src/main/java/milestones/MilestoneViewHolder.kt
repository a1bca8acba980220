/*
 * Shows one milestone card in a list and reports taps on it. The view model's liveData drives
 * bindItem, which sets the title, the icon and the selected styling. A click calls
 * publishMilestone. Its milestonesData emission reaches notifySelected, which passes the holder's
 * current adapter position and the item to the listener supplied by the adapter. Both observers
 * use this holder as their lifecycle owner.
 */
package milestones

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.ui.binding.MilestoneItemBinding
import com.fendavo.R
import com.fendavo.data.remote.response.MilestonesInfo
import app.di.AppComponent
import app.image.ImageLoader
import app.util.hide
import app.util.show

class MilestoneViewHolder(
    binding: MilestoneItemBinding,
    private var itemSelectionListener: (Int, MilestonesInfo) -> Unit,
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as MilestonesViewModel).liveData.observe(this) { bindItem(it as MilestonesInfo) }
        (viewModel as MilestonesViewModel).milestonesData.observe(this, ::notifySelected)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClick(view) }
    }

    private fun bindItem(data: MilestonesInfo) {
        // Smart-casts binding so the following lines can reach the milestone views; a binding of
        // any other type would throw ClassCastException here.
        binding as MilestoneItemBinding
        binding.tvTitle.setText(data.title)
        ImageLoader.with(itemView.context)
            .load(data.icon)
            .placeholder(R.drawable.background_rasin_light)
            .into(binding.ivImage)

        // Achieved milestones get a green outline and a visible tick
        if (data.isSelected) {
            binding.cardMilestone.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.green900))
            binding.ivTick.show()
        } else {
            // The else branch resets the stroke and hides the tick, because a recycled holder may
            // still show the selected styling of an item it displayed before.
            binding.cardMilestone.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.whiteAlpha40))
            binding.ivTick.hide()
        }
    }

    private fun notifySelected(data: MilestonesInfo) {
        // Position is read when milestonesData fires rather than at click time; RecyclerView
        // reports NO_POSITION (-1) if the holder is no longer bound to an item.
        itemSelectionListener.invoke(bindingAdapterPosition, data)
    }

    private fun onItemClick(view: View) {
        (viewModel as MilestonesViewModel).publishMilestone(bindingAdapterPosition)
    }
}
