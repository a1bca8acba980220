package app.reportcard2

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.dashboard.ModuleViewModel
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.ReportCardItemBinding
import app.util.ViewHelper
import com.fendavo.AppResources

/**
 * Binds one report card item; the selected state recolours the card stroke, icon tint and title
 * together.
 */
class ReportCardViewHolder(
    binding: ReportCardItemBinding,
    private val onReportCardClick: () -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectReportCard2ViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).run {
            // Every new item emitted by the module view model rebinds this holder.
            liveData.observe(this@ReportCardViewHolder, ::onItemBound)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        onReportCardClick()
    }

    private fun applySelectionState(selected: Boolean) {
        with(binding as ReportCardItemBinding) {
            if (selected) {
                cardContainer.strokeColor =
                    ContextCompat.getColor(root.context, AppResources.color.orange400)
                // SRC_IN paints the icon in the tint colour while keeping the icon's own
                // transparency.
                imageIcon.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.orange400
                    ), PorterDuff.Mode.SRC_IN
                )
                textTitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.orange500
                    )
                )
            } else {
                cardContainer.strokeColor =
                    ContextCompat.getColor(root.context, AppResources.color.gray100)
                imageIcon.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.gray300
                    ), PorterDuff.Mode.SRC_IN
                )
                textTitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.blackHighEmphasis
                    )
                )
            }
        }
    }

    private fun setDividerVisibility(showTop: Boolean, showBottom: Boolean) {
        with(binding as ReportCardItemBinding) {
            if (showTop)
                ViewHelper.hide(viewTop)
            else
                ViewHelper.show(viewTop)

            if (showBottom)
                ViewHelper.hide(viewBottom)
            else
                ViewHelper.show(viewBottom)

        }
    }

    private fun bindPreview(item: CompetitionItemState) {
        with(binding as ReportCardItemBinding) {
            // With a null preview, the thumbnail and title keep their previous content.
            item.preview?.let { preview ->
                ImageLoader.with(itemView.context)
                    .load(preview.imageUrl)
                    .placeholder(AppResources.drawable.background_gray)
                    .error(AppResources.drawable.background_gray)
                    .into(imageThumbnail)

                textTitle.text = preview.title
            }

            // Colours change only when the preview and its isSelected flag are both non-null;
            // otherwise the holder keeps whatever colours it last had.
            item.preview?.isSelected?.let {
                applySelectionState(it)
            }
        }

        // Dividers are applied for every item, even when it has no preview.
        setDividerVisibility(item.showTopDivider, item.showBottomDivider)
    }

    private fun onItemBound(item: CompetitionItemState) {
        bindPreview(item)
    }
}
