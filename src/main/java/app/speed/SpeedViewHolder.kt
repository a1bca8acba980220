/*
 * Displays one speed option and reports a tap as a selection. A click calls
 * SpeedViewModel.selectSpeed, whose selectedItem emission reaches notifySelected, and that
 * emission is what triggers the adapter's listener. The current option is marked with a visible
 * tick and orange text. Other options hide the tick and restore the text colors captured when the
 * holder was built.
 */
package app.speed

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.VideoSpeed as VideoSpeedOption
import app.ui.binding.ItemVideoOptionBinding
import com.fendavo.R

class SpeedViewHolder(
    binding: ItemVideoOptionBinding,
    private var itemSelectionListener: (Int, VideoSpeedOption) -> Unit
) :
    BaseViewHolder(binding) {

    /**
     * This is captured at construction so that a row which was previously current can return to
     * the layout's original color list when it is rebound as non-current.
     */
    private val defaultTextColors = binding.optionText.textColors

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { bindSpeedItem(it as VideoSpeedOption) }
        (viewModel as SpeedViewModel).selectedItem.observe(this) { notifySelected(it) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun bindSpeedItem(speedData: VideoSpeedOption) = with(binding as ItemVideoOptionBinding) {
        optionText.text = itemView.resources.getString(R.string.label_video_speed, speedData.speed.toString())
        if (speedData.isCurrent) {
            ivTick.visibility = View.VISIBLE
            optionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange400))
        } else {
            ivTick.visibility = View.INVISIBLE
            optionText.setTextColor(defaultTextColors)
        }
    }

    private fun notifySelected(videoSelectionData: VideoSpeedOption) {
        // The index passed to the listener is the holder's adapter position, paired with the emitted option.
        itemSelectionListener(bindingAdapterPosition, videoSelectionData)
    }

    private fun onItemClicked(view: View) {
        (viewModel as SpeedViewModel).selectSpeed(bindingAdapterPosition)
    }
}
