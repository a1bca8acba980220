/*
 * Shows one report card row. The row observes a ModuleViewModel's liveData, treats each value as a
 * CompetitionItemState, and binds the icon, title, highlight colors and dividers. A tap anywhere
 * on the row calls onReportCardClick with no item data.
 */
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

class ReportCardViewHolder(
    binding: ReportCardItemBinding,
    private val onReportCardClick: () -> Unit
) : BaseViewHolder(binding) {

    /**
     * Registers this holder with the app component so its dependencies are supplied.
     */
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectReportCard2ViewHolder(this)
    }

    /**
     * Both casts throw if the holder is given another view model type or the data emits something
     * other than CompetitionItemState.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).run {
            liveData.observe(this@ReportCardViewHolder) { onItemBound(it as CompetitionItemState) }
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    /**
     * The tapped view is ignored, and the callback takes no arguments, so the caller must know
     * which card it refers to.
     */
    private fun onItemClicked(view: View) {
        onReportCardClick()
    }

    /**
     * A current card gets an orange400 stroke and icon tint with an orange500 title. Any other
     * card gets a gray100 stroke, a gray300 icon and a high-emphasis black title. SRC_IN keeps the
     * icon's shape and alpha and replaces its color.
     */
    private fun applySelectionState(selected: Boolean) {
        with(binding as ReportCardItemBinding) {
            if (selected) {
                detailCard.strokeColor =
                    ContextCompat.getColor(root.context, AppResources.color.orange400)
                rightImage.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.orange400
                    ), PorterDuff.Mode.SRC_IN
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.orange500
                    )
                )
            } else {
                detailCard.strokeColor =
                    ContextCompat.getColor(root.context, AppResources.color.gray100)
                rightImage.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.gray300
                    ), PorterDuff.Mode.SRC_IN
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        AppResources.color.blackHighEmphasis
                    )
                )
            }
        }
    }

    /**
     * The flags work in reverse: true hides the divider. A list with one item, where isFirst and
     * isLast are both true, hides both the top and bottom dividers.
     */
    private fun setDividerVisibility(showTop: Boolean, showBottom: Boolean) {
        with(binding as ReportCardItemBinding) {
            if (showTop)
                ViewHelper.hide(topView)
            else
                ViewHelper.show(topView)

            if (showBottom)
                ViewHelper.hide(bottomView)
            else
                ViewHelper.show(bottomView)

        }
    }

    private fun bindPreview(item: CompetitionItemState) {
        with(binding as ReportCardItemBinding) {
            // When reportCard is null, the image and title are left as they are. The same holds
            // for the colors when isCurrent is null.
            item.reportCard?.let { preview ->
                ImageLoader.with(itemView.context)
                    .load(preview.icon)
                    .placeholder(AppResources.drawable.background_gray)
                    .error(AppResources.drawable.background_gray)
                    .into(iconImage)

                titleText.text = preview.title
            }

            item.reportCard?.isCurrent?.let {
                applySelectionState(it)
            }
        }

        // Dividers are set for every item, even one with no report card.
        setDividerVisibility(item.isFirst, item.isLast)
    }

    /**
     * The only path from the observer into binding.
     */
    private fun onItemBound(item: CompetitionItemState) {
        bindPreview(item)
    }
}
