/*
 * Binds one StreamInfoPreview row and turns a tap into a selection callback. observeViewModel
 * watches two LanraFenViewModel streams, using the holder itself as lifecycle owner: liveData
 * redraws the row through bindPreview, and the selected-preview stream calls the adapter's lambda
 * with the current adapterPosition. A click calls selectPreview, which republishes the row's
 * preview on that second stream. The callback therefore fires only after this round trip through
 * the view model.
 */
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

class LanraFenViewHolder(
    binding: StreamTitleItemBinding, fetchItemSize: () -> Int,
    private val itemSelectionListener: (position: Int, data: StreamInfoPreview) -> Unit
) : BaseViewHolder(
    binding, { fetchItemSize() }
) {
    private val itemBinding get() = binding as StreamTitleItemBinding
    // Captured once at construction, before any bind, so middle rows can be reset to the original
    // background after a recycled view was given a rounded first or last drawable.
    private val defaultBackground = itemBinding.clRoot.background

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LanraFenViewModel).liveData.observe(this) {
            onPreviewChanged(it as StreamInfoPreview)
        }

        (viewModel as LanraFenViewModel).getPreviewLiveData().observe(this) {
            notifySelection(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }


    private fun bindPreview(preview: StreamInfoPreview) {
        itemBinding.tvTitle.text = preview.title
        // Highlighted rows pick their shape from the position flags: first gets the left-rounded
        // drawable, last gets the right-rounded one, and any other gets the captured default. All
        // are then tinted orange10 and numbered.
        if (preview.isBgColorAvailable) {
            if (preview.isFirstRecommendedCourse) {
                itemBinding.clRoot.background = ContextCompat.getDrawable(
                    itemBinding.root.context,
                    R.drawable.background_with_20dp_left_top_bottom_radius
                )
            } else if (preview.isLastRecommendedCourse) {
                itemBinding.clRoot.background = ContextCompat.getDrawable(
                    itemBinding.root.context,
                    R.drawable.background_with_20dp_right_top_bottom_radius
                )
            } else {
                itemBinding.clRoot.background = defaultBackground
                itemBinding.clRoot.setBackgroundTint(
                    itemView.context, R.color.orange10
                )
            }

            itemBinding.clRoot.setBackgroundTint(
                itemView.context, R.color.orange10
            )
            itemBinding.tvNumber.show()
            itemBinding.ivBgColor.show()
            // The shown number is adapterPosition plus one, so an adapterPosition of 0 displays 1.
            itemBinding.tvNumber.text = (adapterPosition + 1).toString()
        } else {
            // Plain rows hide the number and its backing image and take a white tint.
            itemBinding.ivBgColor.hide()
            itemBinding.tvNumber.hide()
            itemBinding.clRoot.setBackgroundTint(itemView.context, R.color.white)
        }

        // The current item is drawn with an orange card, orange stroke and white title. Every
        // other item gets a white card, gray stroke and gray text, with ivBgColor tinted
        // lightGray.
        if (preview.isCurrent) {
            itemBinding.cvTitle.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.orange400))
            itemBinding.cvTitle.setStrokeColor(ContextCompat.getColor(itemBinding.root.context, R.color.orange300))
            itemBinding.tvTitle.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.white))
            itemBinding.tvNumber.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.orange))

        } else {
            itemBinding.cvTitle.setStrokeColor(ContextCompat.getColor(itemBinding.root.context, R.color.gray200))
            itemBinding.cvTitle.setCardBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.white))
            itemBinding.ivBgColor.setBackgroundTint(
                itemBinding.root.context,
                R.color.lightGray
            )
            itemBinding.tvNumber.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.gray300))
            itemBinding.tvTitle.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.gray300))
        }
    }

    private fun onPreviewChanged(preview: StreamInfoPreview) {
        bindPreview(preview)
    }

    private fun notifySelection(preview: StreamInfoPreview) {
        // Forwards to the lambda from the adapter, which passes it on to the adapter's optional
        // itemSelectionListener.
        itemSelectionListener(adapterPosition, preview)
    }

    private fun onItemClicked(view: View) {
        (viewModel as LanraFenViewModel).selectPreview(adapterPosition)
    }
}
