/*
 * Shows one video quality option with its size and a tick for the current one, and turns a tap
 * into a selection report. A tap calls selectQuality on the row's VideoQualityViewModel, which
 * republishes the item on selectedItem. The observer on selectedItem then passes the item and the
 * holder's adapter position to the listener supplied by the adapter. The row's text and tick come
 * from observing the view model's liveData.
 */
package app.videoquality

import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.VideoQuality
import app.ui.binding.ItemVideoOptionBinding
import com.fendavo.R

class VideoQualityViewHolder(
    binding: ItemVideoOptionBinding,
    private val itemSelectionListener: (Int, VideoQuality) -> Unit,
) : BaseViewHolder(binding) {
    /**
     * Captured at construction, before any bind, so bindItem can undo the orange colour when a
     * recycled row shows a non-current item.
     */
    private val defaultTextColors = binding.optionText.textColors

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) {
            bindItem(it as VideoQuality)
        }

        (viewModel as VideoQualityViewModel).selectedItem.observe(this) {
            notifySelection(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun bindItem(item: VideoQuality) {
        (binding as ItemVideoOptionBinding).apply {
            // Portrait shows the width, landscape the height
            optionText.setText(
                if (itemView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    itemView.resources.getString(
                        R.string.label_video_quality_in_pixel,
                        item.width,
                    )
                } else {
                    itemView.resources.getString(
                        R.string.label_video_quality_in_pixel,
                        item.height,
                    )
                },
            )
            if (item.isCurrent) {
                ivTick.visibility = View.VISIBLE
                optionText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.orange400,
                    ),
                )
            } else {
                // INVISIBLE rather than GONE keeps the tick's space in the layout.
                ivTick.visibility = View.INVISIBLE
                optionText.setTextColor(defaultTextColors)
            }
        }
    }

    private fun notifySelection(item: VideoQuality) {
        // adapterPosition is read when selectedItem emits, not when the row was tapped.
        itemSelectionListener(adapterPosition, item)
    }

    private fun onItemClicked(view: View) {
        (viewModel as VideoQualityViewModel).selectQuality(adapterPosition)
    }
}
