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
    BaseViewHolder<StreamTitleItemBinding, StreamViewModel>(binding, fetchItemSize) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // liveData restyles the row. streamInfoLiveData only forwards a selection to the adapter's
        // listener, so selecting does not rebind the row.
        viewModel.liveData.j(this) { streamInfo -> onInfoChanged(streamInfo) }
        viewModel.streamInfoLiveData.j(this) { streamInfo -> notifySelection(streamInfo) }
    }

    override fun setupItemView(view: View) {
        // A click never calls the listener directly. It goes through selectStream, which emits the
        // item's current info on the selection stream.
        view.setOnClickListener { onItemClicked(it) }
    }

    /**
     * Text colours, card colour and stroke are set in both branches, so a recycled holder does not
     * keep a previous item's colours.
     */
    private fun bind(info: StreamInfo) {
        binding.tvTitle.setText(info.title)

        if (info.isCompleted) {
            // If an item is both first and last, isFirst wins and only the left-rounded drawable
            // is used.
            if (info.isFirst) {
                binding.clParent.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_with_20dp_left_top_bottom_radius,
                    )
            } else if (info.isLast) {
                binding.clParent.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_with_20dp_right_top_bottom_radius,
                    )
            } else {
                binding.clParent.setBackgroundTint(itemView.context, R.color.orange10)
            }

            binding.clParent.setBackgroundTint(itemView.context, R.color.orange10)
            binding.tvNumber.show()
            binding.ivBgColor.show()
            binding.tvNumber.setText((l() + 1).toString())
        } else {
            // Incomplete items hide the number and the background image, and use a white tint.
            binding.ivBgColor.hide()
            binding.tvNumber.hide()
            binding.clParent.setBackgroundTint(itemView.context, R.color.white)
        }

        // Selection styling is applied after, and independently of, completion styling. A
        // completed item can be either selected or unselected.
        if (info.isSelected) {
            binding.cvTitle.setCardBackgroundColor(ContextCompat.c(binding.root.context, R.color.orange400))
            binding.cvTitle.strokeColor = ContextCompat.c(binding.root.context, R.color.orange300)

            binding.tvTitle.setTextColor(ContextCompat.c(binding.root.context, R.color.white))
            binding.tvNumber.setTextColor(ContextCompat.c(binding.root.context, R.color.orange))
        } else {
            binding.cvTitle.strokeColor = ContextCompat.c(binding.root.context, R.color.gray200)
            binding.cvTitle.setCardBackgroundColor(ContextCompat.c(binding.root.context, R.color.white))

            binding.ivBgColor.setBackgroundTint(binding.root.context, R.color.lightGray)

            binding.tvNumber.setTextColor(ContextCompat.c(binding.root.context, R.color.gray300))
            binding.tvTitle.setTextColor(ContextCompat.c(binding.root.context, R.color.gray300))
        }
    }

    private fun onInfoChanged(info: StreamInfo) {
        bind(info)
    }

    private fun notifySelection(info: StreamInfo) {
        // l() is read when the selection arrives, not when the item was bound.
        itemSelectionListener.invoke(l(), info)
    }

    private fun onItemClicked(view: View) {
        viewModel.selectStream(l())
    }
}
