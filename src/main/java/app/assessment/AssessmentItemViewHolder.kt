/*
 * Shows one assessment entry from a CompetitionItemState emitted by ModuleViewModel. The icon,
 * title and start date come from its preview, and the visibility of viewTop and viewBottom comes
 * from its place in the list. The entry gets a highlighted or plain look depending on whether the
 * preview is current. A tap only invokes the click callback, which takes no arguments.
 */
package app.assessment

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.dashboard.ModuleViewModel
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.AssessmentPreviewBinding as ItemAssessmentBinding
import app.util.DateUtils
import app.util.ViewHelper.hide
import app.util.ViewHelper.show
import com.fendavo.R

class AssessmentItemViewHolder(
    binding: ItemAssessmentBinding, private val assessmentItemClickListener: () -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { assessmentItemState ->
            onPreviewChanged(
                assessmentItemState as CompetitionItemState
            )
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    private fun onPreviewChanged(assessmentItemState: CompetitionItemState) {
        bindPreview(assessmentItemState)
    }

    private fun onItemClicked(view: View) {
        assessmentItemClickListener.invoke()
    }

    private fun bindPreview(assessmentItemState: CompetitionItemState) {
        with(binding as ItemAssessmentBinding) {
            // With no preview, the icon and title are left as they were, and the selection look at
            // the end is not updated either.
            assessmentItemState.preview?.let { assessmentItemPreview ->
                ImageLoader.with(itemView.context)
                    .load(assessmentItemPreview.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray).into(ivIcon)
                tvTitle.text = assessmentItemPreview.title
            }
            // Like the blocks around it, this tolerates a missing preview or start date, which
            // leaves the text null. An unparseable date leaves the text null too.
            tvStartDate.text = assessmentItemState.preview?.start?.let { DateUtils.parseDate(it) }?.let {
                DateUtils.formatDayMonthYear(it)
            }
            // Edge visibility is applied even without a preview, since isFirst and isLast live on
            // the state itself.
            updateEdgeVisibility(assessmentItemState.isFirst, assessmentItemState.isLast)
            assessmentItemState.preview?.let { bindSelectionState(it.isCurrent) }
        }
    }

    private fun ItemAssessmentBinding.bindSelectionState(isSelected: Boolean) {
        // When selected, the card gets an orange stroke and a tinted ivRight, the tick is hidden
        // and the lottie animation is shown. Otherwise the stroke is gray, ivRight is untinted,
        // the tick is shown and the animation is hidden.
        if (isSelected) {
            cvDetail.setStrokeColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.orange400
                )
            )
            // SRC_IN keeps the image's alpha shape and replaces its colors with orange400.
            ivRight.setColorFilter(
                ContextCompat.getColor(
                    root.context,
                    R.color.orange400
                ), PorterDuff.Mode.SRC_IN
            )
            show(ivRight)
            hide(ivTick)
            show(currentTaskLottie)
        } else {
            cvDetail.setStrokeColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.gray100
                )
            )
            ivRight.clearColorFilter()
            show(ivTick)
            hide(currentTaskLottie)
        }
    }

    private fun ItemAssessmentBinding.updateEdgeVisibility(
        isFirst: Boolean, isLast: Boolean
    ) {
        // For a single-entry list both flags are true, so viewTop and viewBottom are both hidden,
        // while an entry in the middle shows both.
        if (isFirst) {
            hide(viewTop)
        } else {
            show(viewTop)
        }
        if (isLast) {
            hide(viewBottom)
        } else {
            show(viewBottom)
        }
    }
}
