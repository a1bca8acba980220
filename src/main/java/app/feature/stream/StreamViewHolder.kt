/*
 * Draws one stream row and routes taps back through its view model. A tap asks StreamViewModel to
 * select; its selection LiveData then fires, and the holder reports its position and the emitted
 * StreamInfo to the adapter's callback. A change in the view model's item LiveData redraws the
 * row. Drawing has two independent parts: the background and number badge depend on whether a
 * background colour applies and where the item sits among recommended courses, and the card and
 * text colours depend on whether the item is current.
 */
package app.feature.stream

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.StreamTitleItemBinding
import app.util.hide
import app.util.setBackgroundTint
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamInfo

class StreamViewHolder(binding: StreamTitleItemBinding, fetchItemSize: () -> Int, private val itemSelectionListener: (Int, StreamInfo) -> Unit) :
    BaseViewHolder(binding, { fetchItemSize() }) {
    private val itemBinding get() = binding as StreamTitleItemBinding
    // This is captured at construction, before bind can replace it, so a middle item can get back
    // the layout's own background after the row showed a first or last item.
    private val defaultBackground = itemBinding.clRoot.background
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    // Both observers use this holder as lifecycle owner. Redrawing follows the item data, and the
    // selection callback fires when the selection LiveData emits, not on the click itself.
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamViewModel).liveData.observe(this) { streamInfo -> onInfoChanged(streamInfo as StreamInfo) }
        (viewModel as StreamViewModel).streamInfoLiveData.observe(this) { streamInfo -> notifySelection(streamInfo) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    private fun bind(info: StreamInfo) {
        itemBinding.tvTitle.setText(info.title)

        // Only background-coloured items show the number badge and ivBgColor; other items hide
        // both and get a white tint.
        if (info.isBgColorAvailable) {
            if (info.isFirstRecommendedCourse) {
                itemBinding.clRoot.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_with_20dp_left_top_bottom_radius,
                    )
            } else if (info.isLastRecommendedCourse) {
                itemBinding.clRoot.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_with_20dp_right_top_bottom_radius,
                    )
            } else {
                itemBinding.clRoot.background = defaultBackground
                itemBinding.clRoot.setBackgroundTint(itemView.context, R.color.orange10)
            }

            // This tint runs after all three branches above, so the rounded first and last
            // drawables are tinted orange10 as well, and the middle case gets the same tint a
            // second time.
            itemBinding.clRoot.setBackgroundTint(itemView.context, R.color.orange10)
            itemBinding.tvNumber.show()
            itemBinding.ivBgColor.show()
            // The number is one-based from the adapter position, read at bind time; for example,
            // position 0 shows 1.
            itemBinding.tvNumber.setText((adapterPosition + 1).toString())
        } else {
            itemBinding.ivBgColor.hide()
            itemBinding.tvNumber.hide()
            itemBinding.clRoot.setBackgroundTint(itemView.context, R.color.white)
        }

        if (info.isCurrent) {
            itemBinding.cvTitle.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.orange400))
            itemBinding.cvTitle.strokeColor = ContextCompat.getColor(binding.root.context, R.color.orange300)

            itemBinding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            itemBinding.tvNumber.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
        } else {
            itemBinding.cvTitle.strokeColor = ContextCompat.getColor(binding.root.context, R.color.gray200)
            itemBinding.cvTitle.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))

            // Only non-current items set a tint on ivBgColor; for a current item it keeps the tint
            // it last had.
            itemBinding.ivBgColor.setBackgroundTint(binding.root.context, R.color.lightGray)

            itemBinding.tvNumber.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray300))
            itemBinding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray300))
        }
    }

    private fun onInfoChanged(info: StreamInfo) {
        bind(info)
    }

    private fun notifySelection(info: StreamInfo) {
        // adapterPosition is read when the selection arrives, not when the tap happened.
        itemSelectionListener.invoke(adapterPosition, info)
    }

    // Selection is left to the view model, which emits only when it holds item data for this row.
    private fun onItemClicked(view: View) {
        (viewModel as StreamViewModel).selectStream(adapterPosition)
    }
}
