/*
 * Shows one report card task row by observing the item's view model and redrawing on each emitted
 * CompetitionItemState. Each bind sets the icon and title from the optional header and reapplies
 * fixed colors. It also hides the current-task animation view and shows or hides the start and end
 * edge views from the item's first and last flags. A tap on the row only invokes the click
 * callback passed in by the owner and hands it no item data.
 */
package app.reportcard

import android.graphics.PorterDuff
import android.view.View
import adapter.StreamModuleViewModel
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.ItemHomeReportCardTaskBinding
import app.util.ViewHelper
import com.fendavo.R

class ReportCardViewHolder(binding: ItemHomeReportCardTaskBinding,
                           private var reportCardItemClickListener: () -> Unit
) : BaseViewHolder<ItemHomeReportCardTaskBinding>(binding) {

  /**
   * Both views are set on every call, never left as they were, so a recycled holder can't keep the
   * visibility of an earlier row.
   */
  private fun updateEdgeViews(hideStart: Boolean, hideEnd: Boolean) {
    if (hideStart) {
      ViewHelper.hide(binding.viewStart)
    } else {
      ViewHelper.show(binding.viewStart)
    }

    if (hideEnd) {
      ViewHelper.hide(binding.viewEnd)
    } else {
      ViewHelper.show(binding.viewEnd)
    }
  }

  /**
   * With a null header the icon and title are reset so nothing from the recycled view remains.
   */
  private fun bindItem(state: CompetitionItemState) {
    state.header?.let {
      ImageLoader.with(itemView)
        .load(it.url)
        .placeholder(R.drawable.background_gray)
        .error(R.drawable.background_gray)
        .into(binding.ivIcon)
      binding.tvTitle.text = it.title
    } ?: run {
      binding.ivIcon.setImageResource(R.drawable.background_gray)
      binding.tvTitle.text = null
    }

    // Stroke, tint and subtitle colors are set on every emission, so each bind leaves these views
    // in the same state whatever they showed before.
    binding.cvDetail.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.gray100))
    binding.ivRight.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray300), PorterDuff.Mode.SRC_IN)
    binding.tvSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.blackHighEmphasis))
    ViewHelper.hide(binding.currentTaskLottie)
    updateEdgeViews(state.isFirst, state.isLast)
  }

  override fun injectComponent(viewHolderComponent: AppComponent) {
    viewHolderComponent.inject(this)
  }

  /**
   * The cast throws a ClassCastException if the bound view model is not a StreamModuleViewModel.
   */
  override fun observeViewModel() {
    super.observeViewModel()
    (viewModel as StreamModuleViewModel).competitionItemLiveData.observe(this) {
      bindItem(it)
    }
  }

  override fun setupItemView(view: View) {
    // The callback takes no arguments, so the owner gets no position or state from this holder.
    view.setOnClickListener { reportCardItemClickListener.invoke() }
  }

}
