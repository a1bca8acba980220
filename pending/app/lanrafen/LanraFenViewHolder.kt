package app.lanrafen

import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.StreamTitleItemBinding
import app.util.hide
import app.util.setBackgroundTint
import app.util.show
import android.view.View
import com.fendavo.R
import com.fendavo.data.remote.response.StreamInfoPreview

/**
 * Binds one StreamInfoPreview row. A click goes to the view model, and the selection reaches
 * itemSelectionListener through the observer below.
 */
class LanraFenViewHolder(
    binding: StreamTitleItemBinding, fetchItemSize: () -> Int,
    private val itemSelectionListener: (position: Int, data: StreamInfoPreview) -> Unit
) : BaseViewHolder<StreamInfoPreview, StreamTitleItemBinding, LanraFenViewModel>(
    binding, fetchItemSize
) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        // Keep the super call, or the base class's own observeViewModel is skipped.
        super.observeViewModel()
        viewModel.liveData.j(this) {
            onPreviewChanged(it)
        }

        // The listener is called from this observer, never directly from the click handler.
        viewModel.getPreviewLiveData().j(this) {
            notifySelection(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }


    private fun bindPreview(preview: StreamInfoPreview) {
        binding.tvTitle.text = preview.title
        // Highlighted rows show the number and background views with an orange tint. Other rows
        // hide both and use a white tint.
        if (preview.isHighlighted) {
            if (preview.isFirst) {
                binding.clParent.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_with_20dp_left_top_bottom_radius
                )
            } else if (preview.isLast) {
                binding.clParent.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_with_20dp_right_top_bottom_radius
                )
            } else {
                binding.clParent.setBackgroundTint(
                    itemView.context, R.color.orange10
                )
            }

            binding.clParent.setBackgroundTint(
                itemView.context, R.color.orange10
            )
            binding.tvNumber.show()
            binding.ivBgColor.show()
            // The shown number is l() plus one, so an l() of 0 displays 1.
            binding.tvNumber.text = (l() + 1).toString()
        } else {
            binding.ivBgColor.hide()
            binding.tvNumber.hide()
            binding.clParent.setBackgroundTint(itemView.context, R.color.white)
        }

        // Both branches set the card, stroke and text colours, so a reused view never keeps the
        // previous row's selection look for those.
        if (preview.isSelected) {
            binding.cvTitle.setCardBackgroundColor(ContextCompat.c(binding.root.context, R.color.orange400))
            binding.cvTitle.setStrokeColor(ContextCompat.c(binding.root.context, R.color.orange300))
            binding.tvTitle.setTextColor(ContextCompat.c(binding.root.context, R.color.white))
            binding.tvNumber.setTextColor(ContextCompat.c(binding.root.context, R.color.orange))

        } else {
            binding.cvTitle.setStrokeColor(ContextCompat.c(binding.root.context, R.color.gray200))
            binding.cvTitle.setCardBackgroundColor(ContextCompat.c(binding.root.context, R.color.white))
            binding.ivBgColor.setBackgroundTint(
                binding.root.context,
                R.color.lightGray
            )
            binding.tvNumber.setTextColor(ContextCompat.c(binding.root.context, R.color.gray300))
            binding.tvTitle.setTextColor(ContextCompat.c(binding.root.context, R.color.gray300))
        }
    }

    private fun onPreviewChanged(preview: StreamInfoPreview) {
        bindPreview(preview)
    }

    private fun notifySelection(preview: StreamInfoPreview) {
        itemSelectionListener(l(), preview)
    }

    private fun onItemClicked(view: View) {
        // A click only informs the view model. The listener fires later from the selection
        // observer.
        viewModel.selectPreview(l())
    }
}
