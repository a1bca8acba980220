/*
 * Binds one preview row of a task timeline from CompetitionItemState values sent through the
 * ModuleViewModel LiveData. Each state sets the icon, title and parsed start date, shows or hides
 * the connector lines at either end, and styles the card as current or done. A click on the row
 * calls the constructor listener with no position or data.
 */
package taskpreview

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.dashboard.ModuleViewModel
import app.home.model.CompetitionItemState
import app.ui.binding.ItemMasterclassActivityPreviewBinding
import app.util.DateUtils
import app.image.ImageLoader
import app.util.ViewHelper
import com.fendavo.R

class TaskPreviewViewHolder(
    binding: ItemMasterclassActivityPreviewBinding,
    masterclassItemClickListener: () -> Unit
) : BaseViewHolder(binding) {

    private val onItemClick = masterclassItemClickListener

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) {
            onStateChanged(it as CompetitionItemState)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(this::onItemClicked)
    }

    private fun onStateChanged(state: CompetitionItemState) {
        bindTaskPreview(state)
    }

    private fun bindTaskPreview(state: CompetitionItemState) = with(binding as ItemMasterclassActivityPreviewBinding) {
        // Icon and title are set only when a preview exists. Otherwise a recycled holder keeps the
        // values from its last item.
        state.preview?.let { info ->
            ImageLoader.with(itemView.context)
                .load(info.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivIcon)
            tvTitle.text = info.title
        }
        val info = state.preview
        // If the preview or its start is null, date is null and the start-date text is set to
        // null, which clears it.
        val date = info?.start?.let { DateUtils.parseDate(it) }

        tvStartDate.text = date?.let { DateUtils.formatDayMonthYear(it) }
        // The first row hides its top connector and the last hides its bottom one, so the line
        // does not run past the ends of the list.
        updateDividers(state.isFirst, state.isLast)
        // Selection styling is left as it was when there is no preview.
        info?.let { updateSelection(it.isCurrent) }
    }

    private fun updateSelection(isSelected: Boolean) = with(binding as ItemMasterclassActivityPreviewBinding) {
        // The current task gets an orange stroke, an orange arrow and the Lottie animation. Other
        // tasks get a gray stroke and a tick instead.
        if (isSelected) {
            cvDetail.setStrokeColor(ContextCompat.getColor(root.context, R.color.orange400))
            ivRight.setColorFilter(ContextCompat.getColor(root.context, R.color.orange400), PorterDuff.Mode.SRC_IN)
            ViewHelper.show(ivRight)
            ViewHelper.hide(ivTick)
            ViewHelper.show(currentTaskLottie)
        } else {
            cvDetail.setStrokeColor(ContextCompat.getColor(root.context, R.color.gray100))
            // Clears the tint so a recycled holder does not keep the orange filter from a current
            // item.
            ivRight.clearColorFilter()
            ViewHelper.hide(ivRight)
            ViewHelper.show(ivTick)
            ViewHelper.hide(currentTaskLottie)
        }

    }

    // A true flag hides the connector line on that side
    private fun updateDividers(isTopViewVisible: Boolean, isBottomViewVisible: Boolean) = with(binding as ItemMasterclassActivityPreviewBinding) {
        // For a single-item list, isFirst and isLast are both true, so both connectors are hidden.
        if (isTopViewVisible) ViewHelper.hide(viewTop) else ViewHelper.show(viewTop)
        if (isBottomViewVisible) ViewHelper.hide(viewBottom) else ViewHelper.show(viewBottom)
    }


    /**
     * The clicked view is ignored, so the listener cannot tell which row fired.
     */
    private fun onItemClicked(view: View) {
        onItemClick.invoke()
    }
}
